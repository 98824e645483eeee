/*
 * Looks up six required views in one step row and stores them in the row holder's fields. The
 * add-step view also gets a click listener. unbind nulls the same six fields so the holder lets go
 * of its views.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife;

public class CateSchoolActivity$ViewHolder$$ViewBinder<T extends com.talviren.kitchen.enter.cate.CateSchoolActivity$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165824, "field 'mImg'");
    target.mImg = finder.castView(view, 2131165824, "field 'mImg'");
    // One lookup serves both the field and the click method, so the same view is cast into addStep
    // and given HolderAddStepClickListener.
    view = finder.findRequiredView(source, 2131165821, "field 'addStep' and method 'addStep'");
    target.addStep = finder.castView(view, 2131165821, "field 'addStep'");
    view.setOnClickListener(new HolderAddStepClickListener(this, target));
    view = finder.findRequiredView(source, 2131165825, "field 'mAddImg'");
    target.mAddImg = finder.castView(view, 2131165825, "field 'mAddImg'");
    view = finder.findRequiredView(source, 2131165826, "field 'mSet'");
    target.mSet = finder.castView(view, 2131165826, "field 'mSet'");
    view = finder.findRequiredView(source, 2131165823, "field 'layout'");
    target.layout = finder.castView(view, 2131165823, "field 'layout'");
    view = finder.findRequiredView(source, 2131165822, "field 'mStep'");
    target.mStep = finder.castView(view, 2131165822, "field 'mStep'");
  }

  /**
   * Every field bound above is cleared here, but the click listener stays attached to the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.mImg = null;
    target.addStep = null;
    target.mAddImg = null;
    target.mSet = null;
    target.layout = null;
    target.mStep = null;
  }
}
