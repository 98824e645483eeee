/*
 * Connects an AboveKitchenActivity to its layout. bind looks up the version text view and stores
 * it in mVersion, then puts a click listener on each of four views, and every listener holds this
 * binder and the activity. unbind clears only mVersion; the listeners stay on their views.
 */
package com.talviren.kitchen.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class AboveKitchenActivity$$ViewBinder<T extends AboveKitchenActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field or method, when the id is missing, so a
        // layout without any of these views stops binding.
        view = (View) finder.findRequiredView(source, R.id.activity_about_title_version, "field 'mVersion'");
        target.mVersion = (TextView) finder.castView(view, R.id.activity_about_title_version, "field 'mVersion'");
        ((View) finder.findRequiredView(source, R.id.above_kitchen_layout_version, "method 'checkVersion'")).setOnClickListener(new AboveKitchenCheckVersionListener(this,target));
        ((View) finder.findRequiredView(source, R.id.activity_my_service_tel, "method 'serviceTel'")).setOnClickListener(new AboveKitchenServiceTelClickListener(this,target));
        ((View) finder.findRequiredView(source, R.id.activity_about_title_introduce, "method 'introduceKc'")).setOnClickListener(new IntroduceKcClickListener(this,target));
        ((View) finder.findRequiredView(source, R.id.activity_about_title_back, "method 'backButton'")).setOnClickListener(new AboveKitchenBackClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        // Dropping the text view reference lets the view be collected; code that reads mVersion
        // after this gets null.
        target.mVersion = null;
    }
}
