/*
 * Forwards a debounced tap on the private chef card to OpenKitchenActivity.onClick, which
 * highlights that card and sets shopType to 1.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateChefClickListener extends DebouncingOnClickListener {
    private final OpenKitchenActivity activity;

    PrivateChefClickListener(OpenKitchenActivity$$ViewBinder binder, OpenKitchenActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
