/*
 * Forwards a tap on OrderFragment's grid to the fragment's gridview method with the tapped
 * position; the view binder reference is stored but not used.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;
import android.widget.AdapterView;

class OrderGridItemClickListener implements AdapterView.OnItemClickListener {
    final OrderFragment$$ViewBinder binder;
    private final OrderFragment fragment;

    OrderGridItemClickListener(OrderFragment$$ViewBinder binder, OrderFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.gridview(position);
    }
}
