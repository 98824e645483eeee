/*
 * Forwards a debounced tap on the agreement text to OpenKitchenActivity.onClick, which flips its
 * selected state; the binder argument is not stored.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreeClickListener extends DebouncingOnClickListener {
    private final OpenKitchenActivity activity;

    AgreeClickListener(OpenKitchenActivity$$ViewBinder binder, OpenKitchenActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
