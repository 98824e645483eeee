/*
 * Sends a debounced back tap on the password screen to ModifyPsdActivity.backButton, so a quick
 * double tap does not trigger it twice.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPsdBackListener extends DebouncingOnClickListener {

        final ModifyPsdActivity$$ViewBinder binder;
        private final ModifyPsdActivity activity;

        ModifyPsdBackListener(ModifyPsdActivity$$ViewBinder modifyPsdActivity$$ViewBinder, ModifyPsdActivity modifyPsdActivity) {
            binder = modifyPsdActivity$$ViewBinder;
            activity = modifyPsdActivity;
        }

        @Override
        public void doClick(final View p0) {
            // Each handled tap makes one call to the activity that was passed in at construction.
            activity.backButton();
        }
    }
