/*
 * Forwards a click bound by MyProfileActivity$$ViewBinder to MyProfileActivity.modifyGender. The
 * DebouncingOnClickListener base ignores clicks until the re-enable it posts after a handled click
 * has run.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileModifyGenderClickListener extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder binder;
    private final MyProfileActivity activity;

    ProfileModifyGenderClickListener(MyProfileActivity$$ViewBinder binder, MyProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.modifyGender();
    }

}
