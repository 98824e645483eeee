/*
 * Forwards a click bound by NewPhoneActivity$$ViewBinder to NewPhoneActivity.gainAuthCode. The
 * DebouncingOnClickListener base ignores clicks until the re-enable it posts after a handled click
 * has run.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewPhoneAuthCodeClickListener extends DebouncingOnClickListener {
    final NewPhoneActivity$$ViewBinder binder;
    private final NewPhoneActivity activity;

    NewPhoneAuthCodeClickListener(NewPhoneActivity$$ViewBinder binder, NewPhoneActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.gainAuthCode();
    }

}
