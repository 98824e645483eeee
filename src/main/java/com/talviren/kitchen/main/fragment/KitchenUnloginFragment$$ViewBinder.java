/*
 * Wires the views of KitchenUnloginFragment's layout into that fragment's fields and click
 * listeners. bind looks up each id in the source view, casts the view to the field's declared type
 * and assigns it. For the four buttons and the m_enter_to_sale view, it then attaches a listener
 * built from this binder and the target. unbind later clears the fields.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class KitchenUnloginFragment$$ViewBinder<T extends KitchenUnloginFragment>
    implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception, whose message includes the quoted description,
   * if the id is absent from the source, so every listed id must exist in the layout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.galleryview, "field 'galleryview'");
    target.galleryview = finder.castView(view, R.id.galleryview, "field 'galleryview'");
    view = finder.findRequiredView(source, R.id.tv_regsit, "field 'tvRegsit' and method 'OnClick'");
    target.tvRegsit = finder.castView(view, R.id.tv_regsit, "field 'tvRegsit'");
    view.setOnClickListener(new KitchenUnloginFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.dot_layout, "field 'dotLayout'");
    target.dotLayout = finder.castView(view, R.id.dot_layout, "field 'dotLayout'");
    view = finder.findRequiredView(source, R.id.tv_open_kitchen, "field 'tvOpenKitchen' and method 'OnClick'");
    target.tvOpenKitchen = finder.castView(view, R.id.tv_open_kitchen, "field 'tvOpenKitchen'");
    view.setOnClickListener(new KitchenUnloginSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new KitchenUnloginThirdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_enterprise, "field 'tvEnterprise' and method 'OnClick'");
    target.tvEnterprise = finder.castView(view, R.id.tv_enterprise, "field 'tvEnterprise'");
    view.setOnClickListener(new KitchenUnloginFourthClickListener(this, target));
    view = finder.findRequiredView(source, R.id.m_describe, "field 'mDescribe'");
    target.mDescribe = finder.castView(view, R.id.m_describe, "field 'mDescribe'");
    // m_enter_to_sale gets only a listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.m_enter_to_sale, "method 'OnClick'");
    view.setOnClickListener(new KitchenUnloginFifthClickListener(this, target));
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.galleryview = null;
    target.tvRegsit = null;
    target.dotLayout = null;
    target.tvOpenKitchen = null;
    target.tvLogin = null;
    target.tvEnterprise = null;
    target.mDescribe = null;
  }
}
