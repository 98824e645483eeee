/*
 * Copies the province and city picked in the activity's popup into the activity's fields, shows
 * them joined in the address view, and closes the popup.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

class AddressConfirmListener implements View.OnClickListener {
    final SetShopIntroActivity activity;

    AddressConfirmListener(SetShopIntroActivity setShopIntroActivity) {
        this.activity = setShopIntroActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.province = this.activity.popupWindow.selectedProvince;
        this.activity.city = this.activity.popupWindow.selectedCity;
        // The parts are joined with no separator, so province "A" and city "B" show as "AB", and a
        // null part is written as "null".
        this.activity.tvAddressReal.setText(new StringBuilder(String.valueOf(this.activity.province)).append(this.activity.city).toString());
        this.activity.popupWindow.dismiss();
    }
}
