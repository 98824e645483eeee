/*
 * Confirms a choice in the address picker by copying the selected province, city and area onto
 * PersonalActivity. It then shows the three space-separated in the address field and dismisses the
 * picker.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

class SelectAddressClickListener implements View.OnClickListener {

    final PersonalActivity activity;

    SelectAddressClickListener(PersonalActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        activity.province = activity.addressPicker.selectedProvince;
        activity.city = activity.addressPicker.selectedCity;
        activity.district = activity.addressPicker.selectedArea;
        activity.mAddress.setText(activity.province + " " + activity.city
                + " " + activity.district);
        activity.addressPicker.dismiss();
    }
}
