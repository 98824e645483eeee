/*
 * Tracks drags of the position marker. Starting a drag hides the info window and clears the
 * address button. Dropping the marker moves the stored current location to the new point and runs
 * reverse geocoding again.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.baidu.mapapi.map.BaiduMap.OnMarkerDragListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 定位标注点拖拽监听器
 * 
 */
class MarkerDragListener implements OnMarkerDragListener {
  private final DetermineLocationActivity target;

  MarkerDragListener(DetermineLocationActivity activity) {
    this.target = activity;
  }

  public void onMarkerDrag(Marker marker) {
  }

  public void onMarkerDragEnd(Marker marker) {
    target.dragged = true;
    LatLng latLng = marker.getPosition(); 
    Log.d("DetermineLocationActivity","纬度=="+latLng.latitude+"  经度=="+ latLng.longitude);
    // Assumes currentLocation was already set by an earlier location fix.
    target.currentLocation.setLatitude(latLng.latitude);
    target.currentLocation.setLongitude(latLng.longitude);
    target.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng)); // 移动后逆向解析
   
  }

  public void onMarkerDragStart(Marker marker) {
    target.baiduMap.hideInfoWindow();
    target.addressButton = null;
  }

}
