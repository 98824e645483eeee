/*
 * Forwards a debounced tap on personal_agree_textview to PersonalActivity.onClick, which toggles
 * the agreement that step one requires.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalAgreeClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    PersonalAgreeClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
