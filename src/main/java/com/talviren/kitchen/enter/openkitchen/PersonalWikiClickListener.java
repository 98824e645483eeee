/*
 * Forwards a debounced tap on item_wiki to PersonalActivity.onClick, which opens WikiActivity
 * tagged with the shared action string.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalWikiClickListener extends DebouncingOnClickListener {
    private final PersonalActivity activity;

    PersonalWikiClickListener(PersonalActivity$$ViewBinder binder, PersonalActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onClick(view);
    }
  }
