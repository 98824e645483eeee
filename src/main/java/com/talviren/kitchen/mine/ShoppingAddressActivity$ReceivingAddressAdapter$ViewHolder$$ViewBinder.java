/*
 * Fills the seven view fields of one address-row holder from a row view, using findRequiredView
 * for each. mView is stored without a cast, and the others are cast to their field types. No click
 * handlers are attached here. unbind sets all seven fields back to null.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ShoppingAddressActivity$ReceivingAddressAdapter$ViewHolder$$ViewBinder<T extends com.talviren.kitchen.mine.ShoppingAddressActivity$ReceivingAddressAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165887, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, 2131165887, "field 'mCheckBox'");
    view = finder.findRequiredView(source, 2131165303, "field 'address'");
    target.address = finder.castView(view, 2131165303, "field 'address'");
    view = finder.findRequiredView(source, 2131165886, "field 'mView'");
    // mView is a plain View field, so it is assigned directly without castView.
    target.mView = view;
    view = finder.findRequiredView(source, 2131165888, "field 'telephone'");
    target.telephone = finder.castView(view, 2131165888, "field 'telephone'");
    view = finder.findRequiredView(source, 2131165657, "field 'name'");
    target.name = finder.castView(view, 2131165657, "field 'name'");
    view = finder.findRequiredView(source, 2131165730, "field 'city'");
    target.city = finder.castView(view, 2131165730, "field 'city'");
    view = finder.findRequiredView(source, 2131165732, "field 'area'");
    target.area = finder.castView(view, 2131165732, "field 'area'");
  }

  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.address = null;
    target.mView = null;
    target.telephone = null;
    target.name = null;
    target.city = null;
    target.area = null;
  }
}
