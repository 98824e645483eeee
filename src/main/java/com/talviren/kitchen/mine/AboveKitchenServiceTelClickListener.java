/*
 * Forwards a click bound by AboveKitchenActivity$$ViewBinder to AboveKitchenActivity.serviceTel,
 * while the DebouncingOnClickListener base drops any click that arrives before the re-enable it
 * posts after a handled click.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboveKitchenServiceTelClickListener extends DebouncingOnClickListener {
    final AboveKitchenActivity$$ViewBinder binder;
    private final AboveKitchenActivity activity;

    AboveKitchenServiceTelClickListener(AboveKitchenActivity$$ViewBinder binder, AboveKitchenActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.serviceTel();
    }

}
