/*
 * Binds a ModifyNickActivity: it stores the nickname input in inputNick, and puts back and confirm
 * click listeners on their views, each holding this binder and the activity. unbind clears
 * inputNick only.
 */
package com.talviren.kitchen.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class ModifyNickActivity$$ViewBinder<T extends ModifyNickActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.modify_nickname_input, "field 'inputNick'");
        // castView throws, naming inputNick, if the found view is not an EditText.
        target.inputNick = (EditText) finder.castView(view, R.id.modify_nickname_input, "field 'inputNick'");
        ((View) finder.findRequiredView(source, R.id.activity_about_title_back, "method 'backButton'")).setOnClickListener(new ModifyNickBackClickListener(this,target));
        ((View) finder.findRequiredView(source, R.id.modify_nickname_confirm, "method 'confirmButton'")).setOnClickListener(new ModifyNickConfirmClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        // After unbinding, confirmButton would fail reading the null input.
        target.inputNick = null;
    }
}
