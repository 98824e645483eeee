/*
 * Sends a debounced tap on icon_back to OpenKitchenActivity.backButton, which calls goBack; only
 * the activity is kept, not the binder argument.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    private final OpenKitchenActivity activity;

    BackClickListener(OpenKitchenActivity$$ViewBinder binder, OpenKitchenActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.backButton();
    }
  }
