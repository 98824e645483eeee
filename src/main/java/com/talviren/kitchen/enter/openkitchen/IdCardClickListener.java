package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ID photo taps go to onClick, which opens the camera/gallery picker.
 */
class IdCardClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    IdCardClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
