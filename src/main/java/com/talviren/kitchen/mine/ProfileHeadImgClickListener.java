/*
 * Forwards a click bound by MyProfileActivity$$ViewBinder to MyProfileActivity.setHeadImg. The
 * DebouncingOnClickListener base ignores clicks until the re-enable it posts after a handled click
 * has run.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileHeadImgClickListener extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder binder;
    private final MyProfileActivity activity;

    ProfileHeadImgClickListener(MyProfileActivity$$ViewBinder binder, MyProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.setHeadImg();
    }

}
