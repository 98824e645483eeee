/*
 * Shows details for a tapped merchant marker. It reads the merchant index stored in the marker's
 * extra bundle and passes that merchant and the marker position to the activity.
 */
package com.talviren.kitchen.order;

import android.os.Bundle;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;
import com.talviren.kitchen.dto.MerchantDto;

/**
 * 商户标注物点击监听器
 * 
 */
class MerchantMarkerClickListener implements OnMarkerClickListener {
  private final DetermineLocationActivity target;

  MerchantMarkerClickListener(DetermineLocationActivity activity) {
    this.target = activity;
  }

  public boolean onMarkerClick(Marker marker) {
    Bundle bundle = marker.getExtraInfo();
    // Returning false leaves the click unhandled, so the map's other handling can still run for
    // markers without the index key.
    if (bundle == null
        || !bundle.containsKey("com.talviren.ktichen.EXTRAS_MERCHANT_POSITION")) {
      Log.w("DetermineLocationActivity", "点击标注点无信息1");
      return false;
    }
    int position = bundle.getInt("com.talviren.ktichen.EXTRAS_MERCHANT_POSITION");

    // The index must lie in 0..size-1; for example, position 3 with 3 merchants is rejected.
    if (target.merchants != null && target.merchants.size() > position
        && position >= 0) {
      MerchantDto merchant = target.merchants.get(position);
      Log.i("DetermineLocationActivity", "点击标注点：" + merchant.getMerchantName());
      target.showMerchantMarker(merchant, marker.getPosition());
    } else {
      Log.w("DetermineLocationActivity", "点击标注点无信息2");
      return false;
    }
    return true;
  }
}
