/*
 * Sends a debounced click to OrderDetailActivity.jumpMerchant, so quick repeated taps on the
 * merchant view produce one call.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailMerchantClickListener extends DebouncingOnClickListener {

    private final OrderDetailActivity activity;

    OrderDetailMerchantClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.jumpMerchant();
    }
}
