/*
 * Binds an EditorAddressActivity by putting a back-click listener on the view with the title-back
 * id; no fields are set.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class EditorAddressActivity$$ViewBinder<T extends EditorAddressActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.activity_about_title_back, "method 'backButton'")).setOnClickListener(new EditorAddressBackClickListener(this,target));
    }

    /**
     * Nothing to clear, because bind stores no view references on the target.
     */
    @Override
    public void unbind(T target) {
    }
}
