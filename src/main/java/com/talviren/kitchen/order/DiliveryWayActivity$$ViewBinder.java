/*
 * Wires DiliveryWayActivity's views for ButterKnife. bind looks up each required view in source by
 * id and stores it in the activity field named in its description string, casting to the field's
 * widget type where needed. Where the string also names a method, bind attaches a click listener
 * built from this binder and the target. unbind clears the same fourteen fields; the back view
 * only gets a listener and is never stored, so there is nothing to clear for it.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DiliveryWayActivity$$ViewBinder<T extends DiliveryWayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id and puts the description string
    // in the message, so a layout missing any of these views fails here at bind time rather than
    // later.
    view = finder.findRequiredView(source, 2131165447, "field 'mDelLayout' and method 'deliveryLayout'");
    target.mDelLayout = view;
    view.setOnClickListener(new DeliveryLayoutClickListener(this, target));
    view = finder.findRequiredView(source, 2131165450, "field 'delivery_check'");
    // castView converts the found view to the field's declared widget type; the plain View fields
    // above are assigned without it.
    target.delivery_check = finder.castView(view, 2131165450, "field 'delivery_check'");
    view = finder.findRequiredView(source, 2131165441, "field 'mSendSelect' and method 'get1'");
    target.mSendSelect = view;
    view.setOnClickListener(new DeliveryNextClickListener(this, target));
    view = finder.findRequiredView(source, 2131165444, "field 'mExpressSelect' and method 'get2'");
    target.mExpressSelect = view;
    view.setOnClickListener(new DiliveryWayGet2ClickListener(this, target));
    view = finder.findRequiredView(source, 2131165433, "field 'mSelfGetView' and method 'll_self_get'");
    target.mSelfGetView = view;
    view.setOnClickListener(new SelfGetClickListener(this, target));
    view = finder.findRequiredView(source, 2131165435, "field 'mSelfAddress'");
    target.mSelfAddress = finder.castView(view, 2131165435, "field 'mSelfAddress'");
    view = finder.findRequiredView(source, 2131165439, "field 'mEatAddress'");
    target.mEatAddress = finder.castView(view, 2131165439, "field 'mEatAddress'");
    view = finder.findRequiredView(source, 2131165436, "field 'self_get_check'");
    target.self_get_check = finder.castView(view, 2131165436, "field 'self_get_check'");
    view = finder.findRequiredView(source, 2131165453, "field 'mExpressAddress'");
    target.mExpressAddress = finder.castView(view, 2131165453, "field 'mExpressAddress'");
    view = finder.findRequiredView(source, 2131165451, "field 'mExpLayout' and method 'expressLayout'");
    target.mExpLayout = view;
    view.setOnClickListener(new ExpressLayoutClickListener(this, target));
    view = finder.findRequiredView(source, 2131165449, "field 'mDeliveryAddress'");
    target.mDeliveryAddress = finder.castView(view, 2131165449, "field 'mDeliveryAddress'");
    view = finder.findRequiredView(source, 2131165454, "field 'express_check'");
    target.express_check = finder.castView(view, 2131165454, "field 'express_check'");
    view = finder.findRequiredView(source, 2131165437, "field 'mGotoEatView' and method 'goToEat'");
    target.mGotoEatView = view;
    view.setOnClickListener(new GoToEatClickListener(this, target));
    view = finder.findRequiredView(source, 2131165440, "field 'go_to_eat_check'");
    target.go_to_eat_check = finder.castView(view, 2131165440, "field 'go_to_eat_check'");
    // Only a listener is attached to this view; no field keeps it.
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(new BackButtonClickListener(this, target));
  }

  /**
   * Only the activity's references are dropped; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mDelLayout = null;
    target.delivery_check = null;
    target.mSendSelect = null;
    target.mExpressSelect = null;
    target.mSelfGetView = null;
    target.mSelfAddress = null;
    target.mEatAddress = null;
    target.self_get_check = null;
    target.mExpressAddress = null;
    target.mExpLayout = null;
    target.mDeliveryAddress = null;
    target.express_check = null;
    target.mGotoEatView = null;
    target.go_to_eat_check = null;
  }
}
