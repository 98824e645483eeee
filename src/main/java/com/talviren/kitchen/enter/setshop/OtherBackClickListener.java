/*
 * Forwards a debounced tap on its view to SetShopOtherActivity.onClick, passing the tapped view so
 * the activity can tell which control fired.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherBackClickListener extends DebouncingOnClickListener {
    /**
     * Kept beside the target; doClick only reads the target.
     */
    final SetShopOtherActivity$$ViewBinder binder;
    private final SetShopOtherActivity target;

    OtherBackClickListener(SetShopOtherActivity$$ViewBinder setShopOtherActivity$$ViewBinder, SetShopOtherActivity setShopOtherActivity) {
        this.binder = setShopOtherActivity$$ViewBinder;
        this.target = setShopOtherActivity;
    }

    /**
     * Runs only for taps the ButterKnife base class accepts, so quick repeats are dropped.
     */
    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
