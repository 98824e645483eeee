/*
 * Passes a tap on HomeFragment's main list to the fragment's listview method with the tapped
 * position; the binder reference is held but is not used by the click.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;
import android.widget.AdapterView;

class HomeListItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment$$ViewBinder binder;
    private final HomeFragment fragment;

    HomeListItemClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.listview(position);
    }
}
