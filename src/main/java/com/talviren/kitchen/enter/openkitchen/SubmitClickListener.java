/*
 * Forwards a debounced tap on personal_camera_button to PersonalActivity.onClick, which checks the
 * address and sends the registration request.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    SubmitClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
