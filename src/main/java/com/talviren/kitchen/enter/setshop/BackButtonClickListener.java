/*
 * Sends a click on the view wired up by SetShopKitingActivity$$ViewBinder to the activity's
 * backButton(). ButterKnife's debouncing base class calls doClick and drops quick repeated clicks.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {
    final SetShopKitingActivity$$ViewBinder binder;
    private final SetShopKitingActivity target;

    BackButtonClickListener(SetShopKitingActivity$$ViewBinder setShopKitingActivity$$ViewBinder, SetShopKitingActivity setShopKitingActivity) {
        this.binder = setShopKitingActivity$$ViewBinder;
        this.target = setShopKitingActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.backButton();
    }
}
