/*
 * Restarts positioning when the locate control is tapped. It hides the info window and clears the
 * address button, then stops the activity's main location service and discards any earlier
 * secondary service. Next it builds a fresh LocationHelper with a new LocationReceiveListener and
 * asks it for a fix. Results arrive later through that listener, not from this method.
 */
package com.talviren.kitchen.order;

import android.view.View;

import com.talviren.kitchen.R;
import com.talviren.kitchen.location.LocationHelper;

/**
 * 定位之点击事件
 */
class LocateClickListener implements View.OnClickListener {
  private final DetermineLocationActivity target;

  LocateClickListener(DetermineLocationActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.baiduMap.hideInfoWindow();
    target.addressButton = null;

    // Without a network the tap ends here, after the info window has already been hidden.
    if (!target.isNetworkAvailable(target)) {
      target.showToastById(R.string.res_network_not_available);
      return;
    }

    target.locationService.unregisterListener(target.locationListener); //注销掉监听
    target.locationService.release(); //释放定位SDK
    if (target.secondaryLocationService != null) {
      target.secondaryLocationService.unregisterListener(target.locationListener);
      target.secondaryLocationService.release();
    }
    target.secondaryLocationService = new LocationHelper(target.getApplicationContext());
    target.locationListener = new LocationReceiveListener(target);
    target.secondaryLocationService.registerListener(target.locationListener);
    target.secondaryLocationService.start();
    target.secondaryLocationService.requestLocation();

  }
}
