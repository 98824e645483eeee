/*
 * Sends a click on the view wired up by SetShopAccountActivity$$ViewBinder to the activity's
 * backButton(). ButterKnife's DebouncingOnClickListener calls doClick and drops quick repeated
 * clicks.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountBackButtonListener extends DebouncingOnClickListener {
    final SetShopAccountActivity$$ViewBinder binder;
    private final SetShopAccountActivity target;

    AccountBackButtonListener(SetShopAccountActivity$$ViewBinder setShopAccountActivity$$ViewBinder, SetShopAccountActivity setShopAccountActivity) {
        this.binder = setShopAccountActivity$$ViewBinder;
        this.target = setShopAccountActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.backButton();
    }
}
