/*
 * Sends a debounced tap on the confirm control to ModifyPsdActivity.confirmButton, so repeated
 * fast taps produce one confirm.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPsdConfirmListener extends DebouncingOnClickListener {

        final ModifyPsdActivity$$ViewBinder binder;
        private final ModifyPsdActivity activity;

        ModifyPsdConfirmListener(ModifyPsdActivity$$ViewBinder binder, ModifyPsdActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(final View p0) {
            // All checks and requests happen inside the activity's confirmButton; this listener
            // only forwards the tap.
            activity.confirmButton();
        }
    }
