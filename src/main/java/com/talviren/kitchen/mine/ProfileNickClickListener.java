/*
 * Forwards a click bound by MyProfileActivity$$ViewBinder to MyProfileActivity.setNick, with the
 * DebouncingOnClickListener base dropping clicks until its posted re-enable has run.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileNickClickListener extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder binder;
    private final MyProfileActivity activity;

    ProfileNickClickListener(MyProfileActivity$$ViewBinder binder, MyProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.setNick();
    }

}
