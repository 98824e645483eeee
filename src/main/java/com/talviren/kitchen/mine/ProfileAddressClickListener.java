/*
 * Forwards a click bound by MyProfileActivity$$ViewBinder to MyProfileActivity.setShoppingAddress.
 * The DebouncingOnClickListener base ignores clicks until its posted re-enable has run.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileAddressClickListener extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder binder;
    private final MyProfileActivity activity;

    ProfileAddressClickListener(MyProfileActivity$$ViewBinder binder, MyProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.setShoppingAddress();
    }

}
