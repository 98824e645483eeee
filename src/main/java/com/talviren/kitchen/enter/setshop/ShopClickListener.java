/*
 * Sends debounced clicks from the views this listener is set on to SetShopActivity's onClick,
 * passing the clicked view along unchanged. ButterKnife's base class calls doClick.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopClickListener extends DebouncingOnClickListener {
    final SetShopActivity$$ViewBinder binder;
    private final SetShopActivity target;

    ShopClickListener(SetShopActivity$$ViewBinder setShopActivity$$ViewBinder, SetShopActivity setShopActivity) {
        this.binder = setShopActivity$$ViewBinder;
        this.target = setShopActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
