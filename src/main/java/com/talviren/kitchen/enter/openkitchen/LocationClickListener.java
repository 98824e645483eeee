/*
 * Passes a debounced tap on personal_location_focus to PersonalActivity.onClick, which starts
 * LocationActivity for a result with request code 1.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    LocationClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
