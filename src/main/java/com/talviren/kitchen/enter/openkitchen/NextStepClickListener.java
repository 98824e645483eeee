/*
 * Relays a debounced tap on shop_next_button to OpenKitchenActivity.onClick, which checks
 * agreement and shopType before starting the next screen.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener extends DebouncingOnClickListener {
    private final OpenKitchenActivity activity;

    NextStepClickListener(OpenKitchenActivity$$ViewBinder binder, OpenKitchenActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
