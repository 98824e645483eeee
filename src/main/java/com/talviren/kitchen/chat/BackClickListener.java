/*
 * Forwards a debounced click in the message center to the activity's back() method. It stores the
 * view binder that creates this listener next to the target activity.
 */
package com.talviren.kitchen.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final MessageCenterActivity$$ViewBinder binder;
    private final MessageCenterActivity target;

    BackClickListener(MessageCenterActivity$$ViewBinder messageCenterActivity$$ViewBinder, MessageCenterActivity messageCenterActivity) {
        super();
        binder = messageCenterActivity$$ViewBinder;
        target = messageCenterActivity;
    }

    @Override
    public void doClick(View view) {
        target.back();
    }
}
