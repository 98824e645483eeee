/*
 * Sends a debounced tap on its view straight to SetShopOtherActivity.saveButton rather than
 * through the activity's shared onClick.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherSaveClickListener extends DebouncingOnClickListener {
    final SetShopOtherActivity$$ViewBinder binder;
    private final SetShopOtherActivity target;

    OtherSaveClickListener(SetShopOtherActivity$$ViewBinder setShopOtherActivity$$ViewBinder, SetShopOtherActivity setShopOtherActivity) {
        this.binder = setShopOtherActivity$$ViewBinder;
        this.target = setShopOtherActivity;
    }

    /**
     * The view is ignored, so changing saveButton changes what this tap does; onClick never sees
     * it.
     */
    @Override
    public void doClick(View view) {
        this.target.saveButton();
    }
}
