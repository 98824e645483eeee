/*
 * Looks up the views of one goods row in the order screen's list and stores them in the row's
 * ViewHolder fields, then clears those fields again on unbind. The string passed with each lookup
 * names the target field and is used only in the failure message.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class PlaceOrderActivity$GoodsOrderAdapter$ViewHolder$$ViewBinder<T extends PlaceOrderActivity.GoodsOrderAdapter.ViewHolder> implements ViewBinder<T> {
        /**
         * Each findRequiredView call fails with an error naming the field when the id is missing
         * from source; castView then converts the found view to the field's type, so a layout
         * whose view type does not match also fails here.
         */
        @Override
        public void bind(final Finder finder, final T target, Object source) {
                View view;
                view = finder.findRequiredView(source, R.id.price1, "field 'mPrice'");
                target.mPrice = finder.castView(view, R.id.price1, "field 'mPrice'");
                view = finder.findRequiredView(source, R.id.goods_logo, "field 'mImage'");
                target.mImage = finder.castView(view, R.id.goods_logo, "field 'mImage'");
                view = finder.findRequiredView(source, R.id.add, "field 'mAdd'");
                target.mAdd = finder.castView(view, R.id.add, "field 'mAdd'");
                view = finder.findRequiredView(source, R.id.num, "field 'mBuyCount'");
                target.mBuyCount = finder.castView(view, R.id.num, "field 'mBuyCount'");
                view = finder.findRequiredView(source, R.id.addressType, "field 'mAddressType'");
                target.mAddressType = finder.castView(view, R.id.addressType, "field 'mAddressType'");
                view = finder.findRequiredView(source, R.id.goodsName, "field 'mGoodsName'");
                target.mGoodsName = finder.castView(view, R.id.goodsName, "field 'mGoodsName'");
                // This field takes the found view as it is, with no castView step.
                view = finder.findRequiredView(source, R.id.above_view, "field 'mAboveView'");
                target.mAboveView = view;
                view = finder.findRequiredView(source, R.id.reduce, "field 'mReduce'");
                target.mReduce = finder.castView(view, R.id.reduce, "field 'mReduce'");
        }

        /**
         * Sets all eight fields filled in bind back to null, so the holder stops referring to the
         * row's views; the holder must be bound again before they are read.
         */
        @Override
        public void unbind(final T target) {
                target.mPrice = null;
                target.mImage = null;
                target.mAdd = null;
                target.mBuyCount = null;
                target.mAddressType = null;
                target.mGoodsName = null;
                target.mAboveView = null;
                target.mReduce = null;
        }
}
