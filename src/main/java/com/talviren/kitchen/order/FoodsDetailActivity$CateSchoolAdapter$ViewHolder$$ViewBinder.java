/*
 * Binds the img and content views of one school-picture row to a CateSchoolAdapter.ViewHolder. The
 * adapter's getView reaches it through ButterKnife.bind(holder, root) once per newly inflated row,
 * and unbind clears both fields.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class FoodsDetailActivity$CateSchoolAdapter$ViewHolder$$ViewBinder<T extends FoodsDetailActivity.CateSchoolAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    target.mImg = null;
    target.mContent = null;
  }
}
