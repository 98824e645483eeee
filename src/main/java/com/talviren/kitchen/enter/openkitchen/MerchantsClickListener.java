/*
 * Relays a debounced tap on the merchant card to OpenKitchenActivity.onClick, which highlights
 * that card and sets shopType to 2.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MerchantsClickListener extends DebouncingOnClickListener {
    private final OpenKitchenActivity activity;

    MerchantsClickListener(OpenKitchenActivity$$ViewBinder binder, OpenKitchenActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
