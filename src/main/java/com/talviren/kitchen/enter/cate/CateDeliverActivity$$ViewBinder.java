/*
 * Wires CateDeliverActivity's four merchant text fields and its save, back and title handlers to
 * the layout ids, throwing through findRequiredView when an id is missing. Fields are bound before
 * listeners, and unbind clears only the fields.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class CateDeliverActivity$$ViewBinder<T extends CateDeliverActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // castView casts to each field's declared type, so each of these ids must be a TextView in
        // the layout.
        target.mDistance = finder.castView
                ((View) finder.findRequiredView(source,
                        R.id.merchant_distance, "field 'mDistance'"),
                        R.id.merchant_distance, "field 'mDistance'");

        target.mAddress = finder.castView
                ((View) finder.findRequiredView(source,
                        R.id.merchant_address, "field 'mAddress'"),
                        R.id.merchant_address, "field 'mAddress'");

        target.mExpMoney = finder.castView
                ((View) finder.findRequiredView(source,
                        R.id.exp_money, "field 'mExpMoney'"),
                        R.id.exp_money, "field 'mExpMoney'");

        target.mDelMoney = finder.castView
                ((View) finder.findRequiredView(source, R.id.del_money,
                        "field 'mDelMoney'"), R.id.del_money,
                        "field 'mDelMoney'");

        // Each listener gets this binder and the target; the description string names the handler
        // in the missing-view error.
        View view;

        view = finder.findRequiredView(source, R.id.cate_deliver_save_button, "method 'saveButton'");
        view.setOnClickListener(new CateDeliverSaveClickListener(this,target));
        view = finder.findRequiredView(source, R.id.pop_back,
                "method 'backButton'");
        view.setOnClickListener(new CateDeliverBackClickListener(this,target));
        view = finder.findRequiredView(source, R.id.cate_deliver_title_layout, "method 'titleLayout'");
        view.setOnClickListener(new CateDeliverTitleClickListener(this,target));

    }

    /**
     * Drops the field references; the listeners stay on their views.
     */
    @Override
    public void unbind(T target) {

        target.mDistance = null;

        target.mAddress = null;

        target.mExpMoney = null;

        target.mDelMoney = null;

    }

}
