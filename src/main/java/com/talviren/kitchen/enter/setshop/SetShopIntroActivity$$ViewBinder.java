/*
 * Wires a SetShopIntroActivity to its inflated layout. bind looks up each view by id and stores
 * five of them in the activity's fields. It also attaches a debouncing click listener to six
 * views, and every one of them forwards to the activity's single onClick, which tells them apart
 * by switching on the view id. unbind clears only the stored fields and leaves the listeners
 * attached to the views.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talviren.kitchen.R;

public class SetShopIntroActivity$$ViewBinder<T extends SetShopIntroActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, so the layout must contain every
    // id used here. castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.et_personal_introduce_real, "field 'etPersonalIntroduceReal'");
    target.etPersonalIntroduceReal = finder.castView(view, R.id.et_personal_introduce_real, "field 'etPersonalIntroduceReal'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'onClick'");
    target.layout = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address_real, "field 'tvAddressReal'");
    target.tvAddressReal = finder.castView(view, R.id.tv_address_real, "field 'tvAddressReal'");
    view = finder.findRequiredView(source, R.id.tv_name_real, "field 'tvNameReal'");
    target.tvNameReal = finder.castView(view, R.id.tv_name_real, "field 'tvNameReal'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_Head' and method 'onClick'");
    target.iv_Head = finder.castView(view, R.id.iv_head, "field 'iv_Head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get a listener but no field, so the activity keeps no reference to them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_other, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the five fields set in bind so the activity stops referencing the views. The
   * click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.etPersonalIntroduceReal = null;
    target.layout = null;
    target.tvAddressReal = null;
    target.tvNameReal = null;
    target.iv_Head = null;
  }
}
