/*
 * Connects the single category-name TextView of a horizontal category item to its ViewHolder and
 * clears it on unbind. It runs when the ViewHolder constructor calls ButterKnife.bind on a
 * horiz_layout_item row; that row must contain foods_type_name or bind fails.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class FoodsListActivity$HorizontalListviewAdapter$ViewHolder$$ViewBinder<T extends FoodsListActivity$HorizontalListviewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.foods_type_name, "field 'foods_type_name'");
    target.foods_type_name = finder.castView(view, R.id.foods_type_name, "field 'foods_type_name'");
  }

  @Override public void unbind(T target) {
    target.foods_type_name = null;
  }
}
