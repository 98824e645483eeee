/*
 * Receives up and down scroll directions from the floating action button library on behalf of
 * HomeFragment; neither handler takes any action.
 */
package com.talviren.kitchen.main.fragment;

import com.melnykov.fab.ScrollDirectionListener;

class HomeFabScrollListener implements ScrollDirectionListener {
    final HomeFragment fragment;

    HomeFabScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollDown() {
    }

    @Override
    public void onScrollUp() {
    }

}
