/*
 * Connects OpenKitchenActivity to its layout. bind looks up six required views in source, keeps
 * three in the activity's fields, and gives each view a debouncing listener that calls onClick or,
 * for icon_back, backButton. findRequiredView throws when an id is absent, so the layout set in
 * onCreate must contain all six ids before ButterKnife.bind runs.
 */
package com.talviren.kitchen.enter.openkitchen;

import android.view.View;

import com.talviren.kitchen.R;

public class OpenKitchenActivity$$ViewBinder<T extends com.talviren.kitchen.enter.openkitchen.OpenKitchenActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_private_chef, "field 'privateChef' and method 'onClick'");
    target.privateChef = view;
    view.setOnClickListener(new PrivateChefClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_agree_textview, "field 'mAgree' and method 'onClick'");
    target.mAgree = finder.castView(view, R.id.item_agree_textview, "field 'mAgree'");
    view.setOnClickListener(new AgreeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.shop_merchants_settled, "field 'merchantsSettled' and method 'onClick'");
    target.merchantsSettled = view;
    view.setOnClickListener(new MerchantsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.shop_next_button, "method 'onClick'");
    view.setOnClickListener(new NextStepClickListener(this, target));
    view = finder.findRequiredView(source, R.id.shop_chef_wiki, "method 'onClick'");
    view.setOnClickListener(new WikiClickListener(this, target));
    view = finder.findRequiredView(source, R.id.icon_back, "method 'backButton'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  /**
   * Only the three stored view references are cleared; listeners set in bind stay on their views
   * and shopType keeps its value.
   */
  @Override public void unbind(T target) {
    target.privateChef = null;
    target.mAgree = null;
    target.merchantsSettled = null;
  }
}
