/*
 * Binds SetShopOtherActivity's layout to its fields and click handlers. bind looks up each
 * required view by id in the source, casting where the field is typed narrower than View. It then
 * attaches three debounced click listeners, one described as saveButton and two as onClick. unbind
 * clears the eleven view fields but leaves the listeners on their views.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class SetShopOtherActivity$$ViewBinder<T extends SetShopOtherActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout, so a layout that drops any of these ids breaks bind when the screen opens.
    view = finder.findRequiredView(source, R.id.activity_set_shop_call_real, "field 'tvCallReal'");
    target.tvCallReal = finder.castView(view, R.id.activity_set_shop_call_real, "field 'tvCallReal'");
    view = finder.findRequiredView(source, R.id.activity_set_shop_call_layout, "field 'layout_4'");
    target.layout_4 = finder.castView(view, R.id.activity_set_shop_call_layout, "field 'layout_4'");
    view = finder.findRequiredView(source, R.id.set_shop_ann_real, "field 'tvAnn'");
    target.tvAnn = finder.castView(view, R.id.set_shop_ann_real, "field 'tvAnn'");
    // layout_1, layout_2 and layout_3 are declared as plain View, so they are assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.layout_3, "field 'layout_3'");
    target.layout_3 = view;
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout_2'");
    target.layout_2 = view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.set_shop_phone, "field 'mStorePhone'");
    target.mStorePhone = finder.castView(view, R.id.set_shop_phone, "field 'mStorePhone'");
    view = finder.findRequiredView(source, R.id.layout_1, "field 'layout_1'");
    target.layout_1 = view;
    view = finder.findRequiredView(source, R.id.layout_all, "field 'layout_all'");
    target.layout_all = finder.castView(view, R.id.layout_all, "field 'layout_all'");
    view = finder.findRequiredView(source, R.id.set_shop_ann, "field 'etAnn'");
    target.etAnn = finder.castView(view, R.id.set_shop_ann, "field 'etAnn'");
    view = finder.findRequiredView(source, R.id.set_shop_name, "field 'mStoreName'");
    target.mStoreName = finder.castView(view, R.id.set_shop_name, "field 'mStoreName'");
    view = finder.findRequiredView(source, R.id.activity_set_shop_save, "method 'saveButton'");
    view.setOnClickListener(new OtherSaveClickListener(this, target));
    // Both of these are described as method 'onClick'; that method tells the back and left bar
    // buttons apart by view id.
    view = finder.findRequiredView(source, R.id.activity_set_shop_back, "method 'onClick'");
    view.setOnClickListener(new OtherBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.home_bar_left_btn, "method 'onClick'");
    view.setOnClickListener(new OtherLeftButtonClickListener(this, target));
  }

  /**
   * Only the field references are dropped; the click listeners set in bind remain attached.
   */
  @Override public void unbind(T target) {
    target.tvCallReal = null;
    target.layout_4 = null;
    target.tvAnn = null;
    target.layout_3 = null;
    target.layout_2 = null;
    target.tvTitle = null;
    target.mStorePhone = null;
    target.layout_1 = null;
    target.layout_all = null;
    target.etAnn = null;
    target.mStoreName = null;
  }
}
