/*
 * Forwards a debounced tap on this screen's icon_back to PersonalActivity.onClick, whose back case
 * calls goBack; the binder argument is dropped.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalBackClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    PersonalBackClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
