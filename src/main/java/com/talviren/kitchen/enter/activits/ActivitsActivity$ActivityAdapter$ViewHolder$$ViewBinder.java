/*
 * Fills an activity row holder from a row view: bind finds each of the three required views by id,
 * casts it to the field's type and assigns it, and unbind nulls them again so the holder drops its
 * view references.
 */
package com.talviren.kitchen.enter.activits;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class ActivitsActivity$ActivityAdapter$ViewHolder$$ViewBinder<T extends ActivitsActivity$ActivityAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted text names the field in the error raised when the id is missing from the row.
    target.riv_pic = finder.castView(finder.findRequiredView(source, R.id.riv_pic, "field 'riv_pic'"), R.id.riv_pic, "field 'riv_pic'");
    target.tv_name = finder.castView(finder.findRequiredView(source, 2131165657, "field 'tv_name'"), 2131165657, "field 'tv_name'");
    target.tv_description = finder.castView(finder.findRequiredView(source, 2131165816, "field 'tv_description'"), 2131165816, "field 'tv_description'");
  }

  @Override public void unbind(T target) {
    target.riv_pic = null;
    target.tv_name = null;
    target.tv_description = null;
  }
}
