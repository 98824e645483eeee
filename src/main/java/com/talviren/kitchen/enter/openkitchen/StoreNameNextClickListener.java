/*
 * Forwards a debounced tap on personal_shopname_next to PersonalActivity.onClick, which saves the
 * shop name and reveals the address step.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreNameNextClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    StoreNameNextClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
