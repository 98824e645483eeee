/*
 * Debounced click handler: a tap on the bound view calls backButton() on the evaluation activity,
 * after the base class has filtered out repeat taps.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllEvalBackListener extends DebouncingOnClickListener {
    final AllEvaluationActivity$$ViewBinder binder;
    private final AllEvaluationActivity activity;

    AllEvalBackListener(AllEvaluationActivity$$ViewBinder binder, AllEvaluationActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backButton();
    }
}
