/*
 * Looks up the shop page's required views by id and stores five of them in the activity's fields.
 * It gives five other views click listeners, each holding this binder and the activity. bind must
 * run before the activity reads listview, mName, mTotalCount or mTotalPrice. unbind later clears
 * only those fields, so the click listeners stay on their views.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

/**
 * Binds the shop page's views; the five click targets use the debounced listeners of this package.
 */
public class ShopHomeActivity$$ViewBinder<T extends ShopHomeActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and its last argument names the field in that
    // error message.
    view = finder.findRequiredView(source, R.id.merchant_detail_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.merchant_detail_listview, "field 'listview'");
    // The top bar is kept as a plain View without castView, so any view type at this id fits.
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = view;
    view = finder.findRequiredView(source, R.id.mer_name_tv, "field 'mName'");
    target.mName = finder.castView(view, R.id.mer_name_tv, "field 'mName'");
    view = finder.findRequiredView(source, R.id.buy_count, "field 'mTotalCount'");
    target.mTotalCount = finder.castView(view, R.id.buy_count, "field 'mTotalCount'");
    view = finder.findRequiredView(source, R.id.count_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.count_price, "field 'mTotalPrice'");
    // The five views from here on get only listeners and no field, which is why unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'back_iv'");
    view.setOnClickListener(new ShopBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.chat_one, "method 'chat_one'");
    view.setOnClickListener(new ChatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.msg_center, "method 'msg_center'");
    view.setOnClickListener(new ShopHomeMsgCenterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.share, "method 'share'");
    view.setOnClickListener(new ShopHomeShareClickListener(this, target));
    view = finder.findRequiredView(source, R.id.palace_order, "method 'palace_order'");
    view.setOnClickListener(new PalaceOrderClickListener(this, target));
  }

  /**
   * Only the five fields set in bind are nulled.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.mTopBar = null;
    target.mName = null;
    target.mTotalCount = null;
    target.mTotalPrice = null;
  }
}
