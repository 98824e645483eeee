/*
 * Toggles the address info window when the position marker is tapped; returning true marks the
 * click as handled, so the map skips its default handling.
 */
package com.talviren.kitchen.order;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;

/**
 * 地图标注点点击事件
 * 
 */
class MarkerClickListener implements OnMarkerClickListener {
  private final DetermineLocationActivity target;

  MarkerClickListener(DetermineLocationActivity activity) {
    this.target = activity;
  }

  public boolean onMarkerClick(Marker marker) {
    target.toggleAddressInfoWindow();
    return true;
  }
}
