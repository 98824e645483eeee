/*
 * Forwards a debounced click in the message settings screen to the activity's back() method. It
 * stores the view binder that creates this listener next to the target activity.
 */
package com.talviren.kitchen.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageSetBackClickListener extends DebouncingOnClickListener {
    final MessageSetActivity$$ViewBinder binder;
    private final MessageSetActivity target;

    MessageSetBackClickListener(MessageSetActivity$$ViewBinder messageSetActivity$$ViewBinder, MessageSetActivity messageSetActivity) {
        super();
        binder = messageSetActivity$$ViewBinder;
        target = messageSetActivity;
    }

    @Override
    public void doClick(View view) {
        target.back();
    }
}
