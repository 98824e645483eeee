/*
 * Binds KitchenLoginFragment's views. bind looks up each view by id in source and assigns four
 * fields. It attaches a separate listener object to each of nine clickable views, and each
 * listener is built with this binder and the target. findRequiredView takes a description string
 * that names the field or method the view serves. unbind clears only the four fields; the
 * listeners stay on their views.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class KitchenLoginFragment$$ViewBinder<T extends KitchenLoginFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in setShop and given a click listener.
    view = finder.findRequiredView(source, 2131165784, "field 'setShop' and method 'onClick'");
    target.setShop = view;
    view.setOnClickListener(new FirstLoginClickListener(this, target));
    view = finder.findRequiredView(source, 2131165468, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, 2131165468, "field 'mHeadImg'");
    view = finder.findRequiredView(source, 2131165783, "field 'mAddress'");
    target.mAddress = finder.castView(view, 2131165783, "field 'mAddress'");
    view = finder.findRequiredView(source, 2131165606, "field 'mStoreName'");
    target.mStoreName = finder.castView(view, 2131165606, "field 'mStoreName'");
    // From here on, the views are looked up only to attach listeners and are not stored in fields.
    view = finder.findRequiredView(source, 2131165780, "method 'onClick'");
    view.setOnClickListener(new SecondLoginClickListener(this, target));
    view = finder.findRequiredView(source, 2131165785, "method 'onClick'");
    view.setOnClickListener(new ThirdLoginClickListener(this, target));
    view = finder.findRequiredView(source, 2131165787, "method 'onClick'");
    view.setOnClickListener(new FourthLoginClickListener(this, target));
    view = finder.findRequiredView(source, 2131165786, "method 'onClick'");
    view.setOnClickListener(new KitchenLoginFirstClickListener(this, target));
    view = finder.findRequiredView(source, 2131165788, "method 'onClick'");
    view.setOnClickListener(new KitchenLoginSecondClickListener(this, target));
    view = finder.findRequiredView(source, 2131165781, "method 'onClick'");
    view.setOnClickListener(new KitchenLoginThirdClickListener(this, target));
    view = finder.findRequiredView(source, 2131165789, "method 'onClick'");
    view.setOnClickListener(new KitchenLoginFourthClickListener(this, target));
    // The description shows this view goes to selfStoreFly, not onClick.
    view = finder.findRequiredView(source, 2131165782, "method 'selfStoreFly'");
    view.setOnClickListener(new SelfStoreClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.setShop = null;
    target.mHeadImg = null;
    target.mAddress = null;
    target.mStoreName = null;
  }
}
