/*
 * Binds the fragment's list view from a layout root and wires up its item clicks. bind looks up
 * the required view, casts it into the target's listview field and attaches an
 * AreaItemClickListener, and unbind clears the field.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AreaFragment$$ViewBinder<T extends AreaFragment> implements ViewBinder<T> {
    public AreaFragment$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131165285, "field \'listview\' and method \'listview\'");
        target.listview = (ListView) finder.castView(view, 2131165285, "field \'listview\'");
        ((AdapterView)view).setOnItemClickListener(new AreaItemClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
    }
}
