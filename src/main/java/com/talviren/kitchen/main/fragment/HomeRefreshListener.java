/*
 * Handles a pull-to-refresh on the home screen. With no network it shows an error and stops the
 * spinner. With no usable location it tears down the current location helper, starts a new one
 * with a new HomeLocationListener and arms a five-second timeout. Otherwise it loads nearby data
 * for the stored coordinates.
 */
package com.talviren.kitchen.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.location.LocationHelper;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!fragment.isNetworkAvailable(fragment.getContext())) {
            fragment.showMessage(R.string.network_error);
            fragment.refreshLayout.setRefreshing(false);
            return;
        }

        // a missing location or location type 167 means locating has to start over
        if (fragment.currentLocation == null || fragment.currentLocation.getLocType() == 167) {
            fragment.locationHelper.unregisterListener(fragment.locationListener);
            fragment.locationHelper.release();

            // Each pass through this branch creates a new helper on the application context, and
            // the fix it delivers goes to the HomeLocationListener created next.
            fragment.secondaryLocationHelper = new LocationHelper(fragment.getActivity().getApplicationContext());
            fragment.locationListener = new HomeLocationListener(fragment);
            fragment.secondaryLocationHelper.registerListener(fragment.locationListener);
            fragment.secondaryLocationHelper.start();
            fragment.secondaryLocationHelper.requestLocation();
            fragment.hasLocation = true;
            fragment.messageHandler.removeMessages(0);
            // Removing any earlier message 0 first keeps a single timeout pending. It fires after
            // 5000 ms unless HomeLocationListener or HomeDataCallback removes it first.
            fragment.messageHandler.sendEmptyMessageDelayed(0, 5 * 1000);
            Log.d("HomeFragment", "定位刷新");
        } else {
            fragment.loadNearby(fragment.currentLocation.getLatitude(), fragment.currentLocation.getLongitude(), true);
        }
    }
}
