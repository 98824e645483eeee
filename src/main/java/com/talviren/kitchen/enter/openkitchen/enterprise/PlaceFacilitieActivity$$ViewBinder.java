/*
 * Attaches PlaceFacilitieActivity's views to its fields and wires two click handlers: the confirm
 * button to onClick and the back button layout to backButton. Both handlers take no arguments, so
 * the clicked view is dropped when forwarding. unbind clears the five view fields.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.talviren.kitchen.R;

public class PlaceFacilitieActivity$$ViewBinder<T extends com.talviren.kitchen.enter.openkitchen.enterprise.PlaceFacilitieActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        target.mAddress = finder.castView((View) finder.findRequiredView(source, R.id.mAddress, "field 'mAddress'"), R.id.mAddress, "field 'mAddress'");
        // The raw view is kept so the listener can be set after the cast to the button field. The
        // quoted text names the field and method in the error raised if the id is absent.
        view = finder.findRequiredView(source, R.id.mOk, "field 'mOk' and method 'onClick'");
        target.mOk = finder.castView(view, R.id.mOk, "field 'mOk'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick();
            }
            });
        target.mPlace = finder.castView((View) finder.findRequiredView(source, R.id.mPlace, "field 'mPlace'"), R.id.mPlace, "field 'mPlace'");
        target.mSize = finder.castView((View) finder.findRequiredView(source, R.id.mSize, "field 'mSize'"), R.id.mSize, "field 'mSize'");
        target.etType = finder.castView((View) finder.findRequiredView(source, R.id.etType, "field 'etType'"), R.id.etType, "field 'etType'");
        // back_button_layout only gets a listener, which is why unbind has no field for it.
        view = finder.findRequiredView(source, R.id.back_button_layout, "method 'backButton'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.backButton();
            }
            });
    }

    @Override public void unbind(T target) {
        target.mAddress = null;
        target.mOk = null;
        target.mPlace = null;
        target.mSize = null;
        target.etType = null;
    }
}
