/*
 * Forwards a debounced tap on the home control of the collection screen to
 * MyCollectionActivity.homeButton, so rapid taps count once.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCollectionHomeListener extends DebouncingOnClickListener {

    final MyCollectionActivity$$ViewBinder binder;
    private final MyCollectionActivity activity;

    MyCollectionHomeListener(MyCollectionActivity$$ViewBinder myCollectionActivity$$ViewBinder, MyCollectionActivity myCollectionActivity) {
        this.binder = myCollectionActivity$$ViewBinder;
        this.activity = myCollectionActivity;
    }

    @Override
    public void doClick(final View p0) {
        // What "home" does is decided in the activity; this listener only forwards the tap.
        activity.homeButton();
    }

}
