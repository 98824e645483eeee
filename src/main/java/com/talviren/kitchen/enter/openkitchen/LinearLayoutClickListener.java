/*
 * Passes a debounced tap on personal_linearLayout_3 to PersonalActivity.linearLayout, which only
 * hides the soft keyboard; the binder argument is not kept.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LinearLayoutClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    LinearLayoutClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.linearLayout(view);
    }
  }
