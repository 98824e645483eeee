/*
 * Forwards a click bound by MyOrderActivity$$ViewBinder to MyOrderActivity.backButton, with the
 * DebouncingOnClickListener base dropping clicks until its posted re-enable has run.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderBackClickListener extends DebouncingOnClickListener {
    final MyOrderActivity$$ViewBinder binder;
    private final MyOrderActivity activity;

    OrderBackClickListener(MyOrderActivity$$ViewBinder binder, MyOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.backButton();
    }

}
