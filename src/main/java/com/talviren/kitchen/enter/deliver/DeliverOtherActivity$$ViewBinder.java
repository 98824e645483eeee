/*
 * Wires a DeliverOtherActivity. It stores the title, confirm, input and state views in the
 * target's fields, gives the confirm view and the back view click listeners built with this binder
 * and the target, and clears the four fields in unbind.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DeliverOtherActivity$$ViewBinder<T extends DeliverOtherActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165276, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131165276, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131165424, "field 'tvSure' and method 'sureClick'");
    target.tvSure = finder.castView(view, 2131165424, "field 'tvSure'");
    view.setOnClickListener(new DeliverOtherSureClickListener(this, target));
    view = finder.findRequiredView(source, 2131165425, "field 'et'");
    target.et = finder.castView(view, 2131165425, "field 'et'");
    view = finder.findRequiredView(source, 2131165426, "field 'tvState'");
    target.tvState = finder.castView(view, 2131165426, "field 'tvState'");
    // The back view is looked up only to receive its listener and is not kept.
    view = finder.findRequiredView(source, 2131165274, "method 'back'");
    view.setOnClickListener(new DeliverOtherBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvSure = null;
    target.et = null;
    target.tvState = null;
  }
}
