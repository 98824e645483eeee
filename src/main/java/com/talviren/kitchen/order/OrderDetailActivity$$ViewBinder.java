/*
 * Wires the order detail screen to its layout. bind looks each view up by resource id in source,
 * casts it to the declared type of the matching field on target and stores it. For the merchant
 * image, cancel, chat, pay and back views it also attaches a click listener built from this binder
 * and target. Each lookup is required, so a missing view or a wrong type fails with the quoted
 * description. unbind sets the same 26 fields back to null, so bind must run before any of them
 * are read and unbind only after they are no longer used.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderDetailActivity$$ViewBinder<T extends com.talviren.kitchen.order.OrderDetailActivity> implements ViewBinder<T> {
  /**
   * The one local view is reused for every lookup, so each setOnClickListener must come right
   * after its own findRequiredView and before view is reassigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds error text. For views that also get a click handler, it
    // names both the field and the handler method, as on the merchant image below.
    view = finder.findRequiredView(source, 2131165585, "field 'mDeliveryDate'");
    target.mDeliveryDate = finder.castView(view, 2131165585, "field 'mDeliveryDate'");
    view = finder.findRequiredView(source, 2131165573, "field 'mHeadImg' and method 'jumpMerchant'");
    target.mHeadImg = finder.castView(view, 2131165573, "field 'mHeadImg'");
    // Per its description, this view's handler is jumpMerchant, the same method the activity's
    // @OnClick on merchant_item_img names.
    view.setOnClickListener(new OrderDetailMerchantClickListener(this, target));
    view = finder.findRequiredView(source, 2131165578, "field 'mAllCount'");
    target.mAllCount = finder.castView(view, 2131165578, "field 'mAllCount'");
    view = finder.findRequiredView(source, 2131165570, "field 'order_state'");
    target.order_state = finder.castView(view, 2131165570, "field 'order_state'");
    view = finder.findRequiredView(source, 2131165581, "field 'mCost'");
    target.mCost = finder.castView(view, 2131165581, "field 'mCost'");
    view = finder.findRequiredView(source, 2131165588, "field 'mMerPhone'");
    target.mMerPhone = finder.castView(view, 2131165588, "field 'mMerPhone'");
    view = finder.findRequiredView(source, 2131165589, "field 'mName'");
    target.mName = finder.castView(view, 2131165589, "field 'mName'");
    view = finder.findRequiredView(source, 2131165572, "field 'evaluation'");
    target.evaluation = finder.castView(view, 2131165572, "field 'evaluation'");
    view = finder.findRequiredView(source, 2131165577, "field 'complaint'");
    target.complaint = finder.castView(view, 2131165577, "field 'complaint'");
    view = finder.findRequiredView(source, 2131165592, "field 'cancel' and method 'cacel'");
    target.cancel = finder.castView(view, 2131165592, "field 'cancel'");
    view.setOnClickListener(new OrderDetailCancelClickListener(this, target));
    view = finder.findRequiredView(source, 2131165586, "field 'mPayStatus'");
    target.mPayStatus = finder.castView(view, 2131165586, "field 'mPayStatus'");
    view = finder.findRequiredView(source, 2131165584, "field 'mDate'");
    target.mDate = finder.castView(view, 2131165584, "field 'mDate'");
    view = finder.findRequiredView(source, 2131165587, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, 2131165587, "field 'mNameTv'");
    view = finder.findRequiredView(source, 2131165335, "field 'mAddress'");
    target.mAddress = finder.castView(view, 2131165335, "field 'mAddress'");
    view = finder.findRequiredView(source, 2131165591, "field 'mifan'");
    target.mifan = finder.castView(view, 2131165591, "field 'mifan'");
    view = finder.findRequiredView(source, 2131165569, "field 'mChat' and method 'chatButton'");
    target.mChat = finder.castView(view, 2131165569, "field 'mChat'");
    view.setOnClickListener(new OrderDetailChatClickListener(this, target));
    view = finder.findRequiredView(source, 2131165580, "field 'mShipFee'");
    // mShipFee is declared as a plain View, so the found view is stored without castView and no
    // type check happens.
    target.mShipFee = view;
    view = finder.findRequiredView(source, 2131165590, "field 'mNoteTv'");
    target.mNoteTv = finder.castView(view, 2131165590, "field 'mNoteTv'");
    view = finder.findRequiredView(source, 2131165582, "field 'mDelPrice'");
    target.mDelPrice = finder.castView(view, 2131165582, "field 'mDelPrice'");
    view = finder.findRequiredView(source, 2131165576, "field 'mPlaceOrder'");
    target.mPlaceOrder = finder.castView(view, 2131165576, "field 'mPlaceOrder'");
    view = finder.findRequiredView(source, 2131165583, "field 'mModeAddress'");
    target.mModeAddress = finder.castView(view, 2131165583, "field 'mModeAddress'");
    view = finder.findRequiredView(source, 2131165571, "field 'state_msg'");
    target.state_msg = finder.castView(view, 2131165571, "field 'state_msg'");
    view = finder.findRequiredView(source, 2131165593, "field 'pay' and method 'pay'");
    target.pay = finder.castView(view, 2131165593, "field 'pay'");
    view.setOnClickListener(new OrderDetailPayClickListener(this, target));
    view = finder.findRequiredView(source, 2131165579, "field 'mAllPrice'");
    target.mAllPrice = finder.castView(view, 2131165579, "field 'mAllPrice'");
    view = finder.findRequiredView(source, 2131165554, "field 'mListView'");
    target.mListView = finder.castView(view, 2131165554, "field 'mListView'");
    view = finder.findRequiredView(source, 2131165575, "field 'mMerName'");
    target.mMerName = finder.castView(view, 2131165575, "field 'mMerName'");
    // The back button has no field on the target. It is looked up only to attach its click
    // listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(new OrderDetailBackClickListener(this, target));
  }

  /**
   * Clears exactly the fields set in bind; the click listeners attached there stay on their views.
   */
  @Override public void unbind(T target) {
    target.mDeliveryDate = null;
    target.mHeadImg = null;
    target.mAllCount = null;
    target.order_state = null;
    target.mCost = null;
    target.mMerPhone = null;
    target.mName = null;
    target.evaluation = null;
    target.complaint = null;
    target.cancel = null;
    target.mPayStatus = null;
    target.mDate = null;
    target.mNameTv = null;
    target.mAddress = null;
    target.mifan = null;
    target.mChat = null;
    target.mShipFee = null;
    target.mNoteTv = null;
    target.mDelPrice = null;
    target.mPlaceOrder = null;
    target.mModeAddress = null;
    target.state_msg = null;
    target.pay = null;
    target.mAllPrice = null;
    target.mListView = null;
    target.mMerName = null;
  }
}
