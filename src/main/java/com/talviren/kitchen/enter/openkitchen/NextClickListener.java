/*
 * Relays a debounced tap on personal_gender_next to PersonalActivity.onClick, which validates step
 * one before revealing the shop name step.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    NextClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
