/*
 * Wires a DeliverActivity's views once its layout is inflated. For each stored field it looks up a
 * required view by numeric id in the source, casts it and writes it into the target's field. For
 * each clickable view it attaches a listener object built with this binder and the target. The
 * description string passed with each lookup names the field or method involved, so a missing view
 * can be reported. unbind clears the same view fields; it does not touch the listeners already set
 * on the views.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * The bound T extends DeliverActivity lets this binder, in the same package, assign the activity's
 * package-visible view fields directly on any subclass.
 */
public class DeliverActivity$$ViewBinder<T extends DeliverActivity> implements ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when a view is absent, naming the field from the
   * description, so every id looked up here must exist in the layout the source holds.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165423, "field 'tvFreePostCondition'");
    target.tvFreePostCondition = finder.castView(view, 2131165423, "field 'tvFreePostCondition'");
    view = finder.findRequiredView(source, 2131165421, "field 'tvShippingRateCity'");
    target.tvShippingRateCity = finder.castView(view, 2131165421, "field 'tvShippingRateCity'");
    view = finder.findRequiredView(source, 2131165413, "field 'tvTimeState'");
    target.tvTimeState = finder.castView(view, 2131165413, "field 'tvTimeState'");
    view = finder.findRequiredView(source, 2131165407, "field 'tvPickUpCoupon'");
    target.tvPickUpCoupon = finder.castView(view, 2131165407, "field 'tvPickUpCoupon'");
    view = finder.findRequiredView(source, 2131165411, "field 'tvScopeState'");
    target.tvScopeState = finder.castView(view, 2131165411, "field 'tvScopeState'");
    // The save view is both stored as tvSave and given a click listener, so a single lookup serves
    // both uses, and its description mentions both.
    view = finder.findRequiredView(source, 2131165333, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, 2131165333, "field 'tvSave'");
    view.setOnClickListener(new DeliverActivitySaveClickListener(this, target));
    view = finder.findRequiredView(source, 2131165419, "field 'tvShippingRateFree'");
    target.tvShippingRateFree = finder.castView(view, 2131165419, "field 'tvShippingRateFree'");
    view = finder.findRequiredView(source, 2131165409, "field 'tvScope'");
    target.tvScope = finder.castView(view, 2131165409, "field 'tvScope'");
    view = finder.findRequiredView(source, 2131165405, "field 'tvPickUpAddress'");
    target.tvPickUpAddress = finder.castView(view, 2131165405, "field 'tvPickUpAddress'");
    view = finder.findRequiredView(source, 2131165417, "field 'tvInitialPrice'");
    target.tvInitialPrice = finder.castView(view, 2131165417, "field 'tvInitialPrice'");
    view = finder.findRequiredView(source, 2131165415, "field 'tvShippingRate'");
    target.tvShippingRate = finder.castView(view, 2131165415, "field 'tvShippingRate'");
    // From here on, views are looked up only to receive click listeners and none is kept in a
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, 2131165274, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityBackClickListener(this, target));
    view = finder.findRequiredView(source, 2131165404, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityPickUpAddressClickListener(this, target));
    view = finder.findRequiredView(source, 2131165406, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityPickUpCouponClickListener(this, target));
    view = finder.findRequiredView(source, 2131165408, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityScopeClickListener(this, target));
    view = finder.findRequiredView(source, 2131165410, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityScopeStateClickListener(this, target));
    view = finder.findRequiredView(source, 2131165412, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityTimeStateClickListener(this, target));
    view = finder.findRequiredView(source, 2131165414, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityShippingRateClickListener(this, target));
    view = finder.findRequiredView(source, 2131165416, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityInitialPriceClickListener(this, target));
    view = finder.findRequiredView(source, 2131165418, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityShippingRateFreeClickListener(this, target));
    view = finder.findRequiredView(source, 2131165420, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityShippingRateCityClickListener(this, target));
    view = finder.findRequiredView(source, 2131165422, "method 'onClick'");
    view.setOnClickListener(new DeliverActivityFreePostConditionClickListener(this, target));
  }

  /**
   * Nulls exactly the eleven fields assigned in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvFreePostCondition = null;
    target.tvShippingRateCity = null;
    target.tvTimeState = null;
    target.tvPickUpCoupon = null;
    target.tvScopeState = null;
    target.tvSave = null;
    target.tvShippingRateFree = null;
    target.tvScope = null;
    target.tvPickUpAddress = null;
    target.tvInitialPrice = null;
    target.tvShippingRate = null;
  }
}
