/*
 * Fills a row holder's foods_type_tv field from a row view. bind fetches the required view by id
 * and casts it to TextView, and unbind sets the field back to null so the holder no longer keeps
 * the view.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AreaFragment$ListViewAreaAdapter$ViewHolder$$ViewBinder<T extends AreaFragment$ListViewAreaAdapter$ViewHolder> implements ViewBinder<T> {
    public AreaFragment$ListViewAreaAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131165847, "field \'foods_type_tv\'");
        target.foods_type_tv = (TextView) finder.castView(view, 2131165847, "field \'foods_type_tv\'");
    }

    @Override
    public void unbind(T target) {
        target.foods_type_tv = null;
    }
}
