/*
 * Receives location fixes and stores the coordinates and the fix itself on the
 * DetermineLocationActivity. It then starts a reverse geocode for that point and hands the fix to
 * the activity for display.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 定位接收监听器
 * 
 */
class LocationReceiveListener implements BDLocationListener {
  private final DetermineLocationActivity target;

  LocationReceiveListener(DetermineLocationActivity activity) {
    this.target = activity;
  }

  @Override
  public void onReceiveLocation(BDLocation location) {

    // A null fix or a server-error fix leaves the stored coordinates unchanged and skips
    // geocoding.
    if (location != null && location.getLocType() != BDLocation.TypeServerError) {
      target.longitude = location.getLongitude();
      target.latitude = location.getLatitude();
      LatLng latlng = new LatLng(target.latitude, target.longitude);
      target.currentLocation = location;
      target.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
          .location(latlng));// 请求逆地理编码

    }
    Log.d("DetermineLocationActivity", "location==" + location);
    // showLocation receives the fix in every case, even when it is null or a server error.
    target.showLocation(location);
  }
}
