/*
 * Connects CertificationActivity's layout to its fields and its single click handler. bind looks
 * up each view by id and stores it in the matching field, casting where the field is narrower than
 * View. It also attaches listeners that send taps on the five clickable views to OnClick, which
 * tells them apart by view id. unbind clears the stored fields afterwards.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.talviren.kitchen.R;

public class CertificationActivity$$ViewBinder<T extends com.talviren.kitchen.enter.openkitchen.enterprise.CertificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id. mPlace,
        // mPromise and mRealName are plain View fields, so they are assigned without a cast.
        view = finder.findRequiredView(source, R.id.mPlace, "field 'mPlace' and method 'OnClick'");
        target.mPlace = view;
        // The debouncing listener ignores taps that arrive before the previous tap's handling has
        // re-enabled clicks on the main thread. This keeps a quick double tap from opening the
        // same child page twice.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.OnClick(
                p0
                );
            }
            });
        target.tvPlaceStatus = finder.castView((View) finder.findRequiredView(source, R.id.tvPlaceStatus, "field 'tvPlaceStatus'"), R.id.tvPlaceStatus, "field 'tvPlaceStatus'");
        target.mContent = finder.castView((View) finder.findRequiredView(source, R.id.mContent, "field 'mContent'"), R.id.mContent, "field 'mContent'");
        target.tvNameStatus = finder.castView((View) finder.findRequiredView(source, R.id.tvNameStatus, "field 'tvNameStatus'"), R.id.tvNameStatus, "field 'tvNameStatus'");
        // view keeps the raw View so the listener can be set on it after mSave is stored as a cast
        // TextView.
        view = finder.findRequiredView(source, R.id.mSave, "field 'mSave' and method 'OnClick'");
        target.mSave = finder.castView(view, R.id.mSave, "field 'mSave'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.OnClick(
                p0
                );
            }
            });
        view = finder.findRequiredView(source, R.id.mPromise, "field 'mPromise' and method 'OnClick'");
        target.mPromise = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.OnClick(
                p0
                );
            }
            });
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'"), R.id.mTitle, "field 'mTitle'");
        target.tvPromiseStatus = finder.castView((View) finder.findRequiredView(source, R.id.tvPromiseStatus, "field 'tvPromiseStatus'"), R.id.tvPromiseStatus, "field 'tvPromiseStatus'");
        view = finder.findRequiredView(source, R.id.mRealName, "field 'mRealName' and method 'OnClick'");
        target.mRealName = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.OnClick(
                p0
                );
            }
            });
        // The back button layout gets only a listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.back_button_layout, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.OnClick(
                p0
                );
            }
            });
    }

    /**
     * Nulls every bound field so the activity stops holding its views. The click listeners stay
     * attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.mPlace = null;
        target.tvPlaceStatus = null;
        target.mContent = null;
        target.tvNameStatus = null;
        target.mSave = null;
        target.mPromise = null;
        target.mTitle = null;
        target.tvPromiseStatus = null;
        target.mRealName = null;
    }
}
