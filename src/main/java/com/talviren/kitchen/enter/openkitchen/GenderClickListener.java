/*
 * Relays a debounced tap on item_gender to PersonalActivity.onClick, which opens the gender dialog
 * through showGenderDialog; the binder argument is ignored.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    GenderClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
