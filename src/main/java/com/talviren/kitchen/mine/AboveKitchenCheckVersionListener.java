/*
 * Forwards a tap on the check-version control to the activity's checkVersion, with ButterKnife's
 * debouncing so a burst of rapid taps yields one call.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboveKitchenCheckVersionListener extends DebouncingOnClickListener {
        AboveKitchenCheckVersionListener(AboveKitchenActivity$$ViewBinder binder, AboveKitchenActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        final AboveKitchenActivity$$ViewBinder binder;
        private final AboveKitchenActivity activity;

        @Override
        public void doClick(final View p0) {
            // Only the activity is used here; the stored binder plays no part in the click.
            activity.checkVersion();
        }
    }
