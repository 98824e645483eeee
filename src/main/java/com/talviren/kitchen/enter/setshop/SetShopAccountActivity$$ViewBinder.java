/*
 * Connects SetShopAccountActivity's widgets by id. bind finds each required view in the source,
 * casts it to the field's type, assigns it and then attaches click listeners, while unbind nulls
 * the three fields. The description strings name the field or method in the error raised for a
 * missing view.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class SetShopAccountActivity$$ViewBinder<T extends SetShopAccountActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shop_name, "field 'mName'"), R.id.shop_name, "field 'mName'");
        target.mPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.verify_phone, "field 'mPhone'"), R.id.verify_phone, "field 'mPhone'");
        // One lookup serves both the mConfirmBtn field and its click handler, so the listener is
        // attached to exactly the view that field holds.
        View view = (View) finder.findRequiredView(source, R.id.button, "field 'mConfirmBtn' and method 'confirmButton'");
        target.mConfirmBtn = (Button) finder.castView(view, R.id.button, "field 'mConfirmBtn'");
        view.setOnClickListener(new AccountConfirmClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.title_left, "method 'backButton'")).setOnClickListener(new AccountBackButtonListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mName = null;
        target.mPhone = null;
        target.mConfirmBtn = null;
    }
}
