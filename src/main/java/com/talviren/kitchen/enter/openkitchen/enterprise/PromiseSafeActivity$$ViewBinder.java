/*
 * Binds PromiseSafeActivity's title and content text views. Clicks on the submit button and back
 * button layout go to onClick and backButton, and the clicked view is dropped. Those two buttons
 * have no fields, so unbind only clears the two text views.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.talviren.kitchen.R;

public class PromiseSafeActivity$$ViewBinder<T extends com.talviren.kitchen.enter.openkitchen.enterprise.PromiseSafeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        target.mContent = finder.castView((View) finder.findRequiredView(source, R.id.mContent, "field 'mContent'"), R.id.mContent, "field 'mContent'");
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'"), R.id.mTitle, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.mSubmit, "method 'onClick'");
        // Debounced listener: taps arriving before the previous one has been handled are ignored,
        // so a quick double tap calls onClick only once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick();
            }
            });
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
        target.mContent = null;
        target.mTitle = null;
    }
}
