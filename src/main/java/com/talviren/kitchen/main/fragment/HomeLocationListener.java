/*
 * Receives a location fix for HomeFragment. It ends the pending locate timeout, detaches the
 * fragment's listener from locationHelper and stores the fix on the fragment. It then saves the
 * latitude and longitude as strings in the fragment's preferences and passes the fix to
 * updateLocation.
 */
package com.talviren.kitchen.main.fragment;

import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class HomeLocationListener implements BDLocationListener {

    final HomeFragment fragment;

    HomeLocationListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        Log.d("HomeFragment", "经纬度回调：location=" + location);
        fragment.hasLocation = false;
        fragment.messageHandler.removeMessages(0);
        fragment.locationHelper.unregisterListener(fragment.locationListener);
        fragment.currentLocation = location;
        SharedPreferences.Editor edit = fragment.preferences.edit();
        edit.putString("com.talviren.kitchen.EXTRA_LATITUDE", new StringBuilder(String.valueOf(fragment.currentLocation.getLatitude())).toString());
        edit.putString("com.talviren.kitchen.EXTRA_LONGTITUDE", new StringBuilder(String.valueOf(fragment.currentLocation.getLongitude())).toString());
        // commit writes synchronously, so the saved coordinates are in place before updateLocation
        // runs.
        edit.commit();

        fragment.updateLocation(location);
    }

}
