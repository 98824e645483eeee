/*
 * Connects AddNewAddressActivity to its layout. bind looks up each required view by its id, casts
 * it to the field's type and stores it. For views that also have a click method, bind attaches a
 * listener built with this binder and the target. unbind clears the nine view fields and leaves
 * the listeners on the views. The quoted text names the field or method and appears in the error
 * raised when a required view is missing or has the wrong type.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddNewAddressActivity$$ViewBinder<T extends AddNewAddressActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165308, "field 'go2' and method 'go2'");
    target.go2 = finder.<ImageView>castView(view, 2131165308, "field 'go2'");
    view.setOnClickListener(new AddNewAddressClickListener(this, target));
    // Views without a click method are found and cast in one expression, so the shared view
    // variable still holds the last view that needs a listener.
    target.tittle = finder.<TextView>castView(finder.<View>findRequiredView(source, 2131165300, "field 'tittle'"), 2131165300, "field 'tittle'");
    view = finder.findRequiredView(source, 2131165301, "field 'save' and method 'save'");
    target.save = finder.<TextView>castView(view, 2131165301, "field 'save'");
    view.setOnClickListener(new AddAddressSaveClickListener(this, target));
    target.consignee_real = finder.<EditText>castView(finder.<View>findRequiredView(source, 2131165306, "field 'consignee_real'"), 2131165306, "field 'consignee_real'");
    target.phone_real = finder.<EditText>castView(finder.<View>findRequiredView(source, 2131165309, "field 'phone_real'"), 2131165309, "field 'phone_real'");
    view = finder.findRequiredView(source, 2131165310, "field 'gps_location' and method 'gps_location'");
    target.gps_location = finder.<RelativeLayout>castView(view, 2131165310, "field 'gps_location'");
    view.setOnClickListener(new AddAddressGpsClickListener(this, target));
    view = finder.findRequiredView(source, 2131165274, "field 'back_iv' and method 'back_iv'");
    target.back_iv = finder.<ImageView>castView(view, 2131165274, "field 'back_iv'");
    view.setOnClickListener(new AddressBackClickListener(this, target));
    target.address_real = finder.<TextView>castView(finder.<View>findRequiredView(source, 2131165304, "field 'address_real'"), 2131165304, "field 'address_real'");
    target.address = finder.<TextView>castView(finder.<View>findRequiredView(source, 2131165303, "field 'address'"), 2131165303, "field 'address'");
    // This view is bound only for its click method, so no field is set and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131165302, "method 'address'");
    view.setOnClickListener(new AddAddressClickListener(this, target));
  }
  
  @Override
  public void unbind(final T target) {
    target.go2 = null;
    target.tittle = null;
    target.save = null;
    target.consignee_real = null;
    target.phone_real = null;
    target.gps_location = null;
    target.back_iv = null;
    target.address_real = null;
    target.address = null;
  }
}
