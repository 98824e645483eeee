/*
 * Opens the shop home screen for one merchant when its map info window is tapped, starting
 * ShopHomeActivity from the location activity with the merchant DTO as an intent extra.
 */
package com.talviren.kitchen.order;

import android.content.Intent;

import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.talviren.kitchen.dto.MerchantDto;

/**
 * infoWindow点击事件
 * 
 */
class InfoWindowClickListener implements OnInfoWindowClickListener {
  private final MerchantDto merchant;
  private final DetermineLocationActivity target;

  InfoWindowClickListener(DetermineLocationActivity activity, MerchantDto merchant) {
    this.target = activity;
    this.merchant = merchant;
  }

  @Override
  public void onInfoWindowClick() {
    // A null merchant makes the tap do nothing.
    if (merchant != null) {
      target.startActivity(new Intent(target, ShopHomeActivity.class)
            .putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO", merchant));
    }
  }
}
