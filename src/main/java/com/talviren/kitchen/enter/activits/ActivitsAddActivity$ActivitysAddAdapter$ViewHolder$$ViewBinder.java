/*
 * Fills a goods row holder from a row view: bind finds the price, checkbox, picture and name views
 * by id, casts each to its field's type and assigns it, and unbind nulls all four so the holder
 * releases them.
 */
package com.talviren.kitchen.enter.activits;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class ActivitsAddActivity$ActivitysAddAdapter$ViewHolder$$ViewBinder<T extends ActivitsAddActivity$ActivitysAddAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted text names the field in the error raised when the id is missing from the row.
    target.tvPrice = finder.castView(finder.findRequiredView(source, 2131165287, "field 'tvPrice'"), 2131165287, "field 'tvPrice'");
    target.checkbox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
    target.rivPic = finder.castView(finder.findRequiredView(source, R.id.riv_pic, "field 'rivPic'"), R.id.riv_pic, "field 'rivPic'");
    target.tvName = finder.castView(finder.findRequiredView(source, 2131165657, "field 'tvName'"), 2131165657, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvPrice = null;
    target.checkbox = null;
    target.rivPic = null;
    target.tvName = null;
  }
}
