/*
 * Relays a debounced tap on item_address to PersonalActivity.onClick, whose case for that id opens
 * a new city picker at the window bottom.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DialogClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    DialogClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
