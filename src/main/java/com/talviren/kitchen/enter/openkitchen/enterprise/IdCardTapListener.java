/*
 * Hands a debounced click and its view to RealNameActivity.idCardButton, the same target as the
 * press and select listeners. The binder and the activity are set once, at construction.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdCardTapListener extends DebouncingOnClickListener {
    final RealNameActivity$$ViewBinder binder;
    private final RealNameActivity activity;

    IdCardTapListener(RealNameActivity$$ViewBinder viewBinder, RealNameActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.idCardButton(view);
    }
}
