/*
 * Forwards a debounced back tap on the advice screen to MyAdviceActivity.backButton, so a rapid
 * double tap does not trigger it twice.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyAdviceBackListener extends DebouncingOnClickListener {

    final MyAdviceActivity$$ViewBinder binder;

    MyAdviceBackListener(MyAdviceActivity$$ViewBinder adViceActivity$$ViewBinder, MyAdviceActivity myAdviceActivity) {
        this.binder = adViceActivity$$ViewBinder;
        this.activity = myAdviceActivity;
    }

    private final MyAdviceActivity activity;

    @Override
    public void doClick(final View p0) {
        // The activity decides how to leave; this listener only passes the tap on.
        activity.backButton();
    }
}
