/*
 * Forwards a tap on an item in HomeFragment's header list to that list's multi_function_menu with
 * the tapped position; the stored view binder is not read by the click.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;
import android.widget.AdapterView;

class HeadViewListItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment$HeadViewList$$ViewBinder binder;
    private final HomeFragment.HeadViewList list;

    HeadViewListItemClickListener(HomeFragment$HeadViewList$$ViewBinder binder, HomeFragment.HeadViewList list) {
        this.binder = binder;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        list.multi_function_menu(position);
    }
}
