/*
 * ButterKnife ViewBinder for PlaceOrderActivity. bind looks up thirteen ids in source and stores
 * twelve of the found views in fields. It attaches seven click listeners that forward to the
 * activity methods named in the description strings. Every lookup is required, so a layout missing
 * any of these ids fails at bind time instead of leaving a null field. unbind clears the same
 * twelve fields that bind fills.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

/**
 * Binds the activity's views and click handlers. findRequiredView fails when the layout lacks an
 * id. The description string names the field or method in that error.
 */
public class PlaceOrderActivity$$ViewBinder<T extends PlaceOrderActivity> implements ViewBinder<T> {
        @Override
        public void bind(final Finder finder, final T target, Object source) {
                // view is reused for each lookup, so each setOnClickListener must come right after
                // the lookup of its own view.
                View view;
                view = finder.findRequiredView(source, R.id.expressLayout, "field 'mLocationLyt'");
                // Stored as a plain View with no castView call, so any view class with this id is
                // accepted.
                target.mLocationLyt = view;
                view = finder.findRequiredView(source, R.id.delivWay, "field 'mDeliWay'");
                target.mDeliWay = finder.castView(view, R.id.delivWay, "field 'mDeliWay'");
                // date_pick is both a field and a handler; the listener goes on the same view
                // stored in the field.
                view = finder.findRequiredView(source, R.id.date_pick, "field 'date_pick' and method 'date_pick'");
                target.date_pick = finder.castView(view, R.id.date_pick, "field 'date_pick'");
                // Each click listener forwards to the activity method named in the description
                // string, here date_pick().
                view.setOnClickListener(new DatePickClickListener(this,target));
                view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
                target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
                view = finder.findRequiredView(source, R.id.myRequest, "field 'mMyRequest'");
                target.mMyRequest = finder.castView(view, R.id.myRequest, "field 'mMyRequest'");
                // R.id.selfAddress fills mSelfGetAdd, and its clicks reach selfGet.
                view = finder.findRequiredView(source, R.id.selfAddress, "field 'mSelfGetAdd' and method 'selfGet'");
                target.mSelfGetAdd = finder.castView(view, R.id.selfAddress, "field 'mSelfGetAdd'");
                view.setOnClickListener(new PlaceOrderSelfGetClickListener(this,target));
                view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'sure'");
                target.sure = finder.castView(view, R.id.sure, "field 'sure'");
                view.setOnClickListener(new SureClickListener(this,target));
                view = finder.findRequiredView(source, R.id.goodsList, "field 'mListView'");
                target.mListView = finder.castView(view, R.id.goodsList, "field 'mListView'");
                view = finder.findRequiredView(source, R.id.totalPrice, "field 'mTotalPrice'");
                target.mTotalPrice = finder.castView(view, R.id.totalPrice, "field 'mTotalPrice'");
                // Ids and fields differ here: R.id.left fills location and its clicks go to
                // deliveryWay, so search by id, not field name, when changing the layout.
                view = finder.findRequiredView(source, R.id.left, "field 'location' and method 'deliveryWay'");
                target.location = finder.castView(view, R.id.left, "field 'location'");
                view.setOnClickListener(new DeliveryWayClickListener(this,target));
                view = finder.findRequiredView(source, R.id.expressInst, "field 'mExpressInst' and method 'express'");
                target.mExpressInst = finder.castView(view, R.id.expressInst, "field 'mExpressInst'");
                view.setOnClickListener(new ExpressClickListener(this,target));
                // R.id.delivAddress fills mDelInstruction, while R.id.address fills mAddress; they
                // are separate views.
                view = finder.findRequiredView(source, R.id.delivAddress, "field 'mDelInstruction' and method 'delivery'");
                target.mDelInstruction = finder.castView(view, R.id.delivAddress, "field 'mDelInstruction'");
                view.setOnClickListener(new DeliveryClickListener(this,target));
                // The back view is bound only for its click, so it has no field and unbind has
                // nothing to clear for it.
                view = finder.findRequiredView(source, R.id.back, "method 'backButton'");
                view.setOnClickListener(new BackClickListener(this,target));
        }

        @Override
        public void unbind(final T target) {
                // Clearing the fields drops the references to the views. Click listeners stay
                // attached to the views.
                target.mLocationLyt = null;
                target.mDeliWay = null;
                target.date_pick = null;
                target.mAddress = null;
                target.mMyRequest = null;
                target.mSelfGetAdd = null;
                target.sure = null;
                target.mListView = null;
                target.mTotalPrice = null;
                target.location = null;
                target.mExpressInst = null;
                target.mDelInstruction = null;
        }
}
