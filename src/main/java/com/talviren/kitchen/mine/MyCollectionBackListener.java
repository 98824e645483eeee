/*
 * Forwards a debounced back tap on the collection screen to MyCollectionActivity.backButton, so a
 * rapid double tap counts once.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCollectionBackListener extends DebouncingOnClickListener {

    final MyCollectionActivity$$ViewBinder binder;
    private final MyCollectionActivity activity;

    MyCollectionBackListener(MyCollectionActivity$$ViewBinder myCollectionActivity$$ViewBinder, MyCollectionActivity myCollectionActivity) {
        this.binder = myCollectionActivity$$ViewBinder;
        this.activity = myCollectionActivity;
    }

    @Override
    public void doClick(final View p0) {
        // A single call goes to the activity that was given to the constructor.
        activity.backButton();
    }
}
