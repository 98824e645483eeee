/*
 * Forwards a debounced tap on shop_chef_wiki to OpenKitchenActivity.onClick, which opens
 * WikiActivity with this screen's action string.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WikiClickListener extends DebouncingOnClickListener {
    private final OpenKitchenActivity activity;

    WikiClickListener(OpenKitchenActivity$$ViewBinder binder, OpenKitchenActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
