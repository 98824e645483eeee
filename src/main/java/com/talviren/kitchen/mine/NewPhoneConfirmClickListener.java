/*
 * Forwards a click bound by NewPhoneActivity$$ViewBinder to NewPhoneActivity.confirmButton. The
 * DebouncingOnClickListener base drops repeated clicks that arrive before its posted re-enable
 * runs.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewPhoneConfirmClickListener extends DebouncingOnClickListener {
    final NewPhoneActivity$$ViewBinder binder;
    private final NewPhoneActivity activity;

    NewPhoneConfirmClickListener(NewPhoneActivity$$ViewBinder binder, NewPhoneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.confirmButton();
    }

}
