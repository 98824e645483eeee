/*
 * Sends a debounced tap on the submit control to MyAdviceActivity.submitAdvice, so fast repeated
 * taps do not submit twice.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAdviceSubmitListener extends DebouncingOnClickListener {
    final MyAdviceActivity$$ViewBinder binder;

    MyAdviceSubmitListener(MyAdviceActivity$$ViewBinder adViceActivity$$ViewBinder, MyAdviceActivity myAdviceActivity) {
        this.binder = adViceActivity$$ViewBinder;
        this.activity = myAdviceActivity;
    }

    private final MyAdviceActivity activity;

    @Override
    public void doClick(final View p0) {
        // Input checks and the request itself are left to the activity's submitAdvice.
        activity.submitAdvice();
    }
}
