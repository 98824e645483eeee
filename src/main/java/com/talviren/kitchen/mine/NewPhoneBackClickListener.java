/*
 * Forwards a click bound by NewPhoneActivity$$ViewBinder to NewPhoneActivity.backButton, with the
 * DebouncingOnClickListener base dropping clicks until its posted re-enable has run.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewPhoneBackClickListener extends DebouncingOnClickListener {
    final NewPhoneActivity$$ViewBinder binder;
    private final NewPhoneActivity activity;

    NewPhoneBackClickListener(NewPhoneActivity$$ViewBinder binder, NewPhoneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.backButton();
    }

}
