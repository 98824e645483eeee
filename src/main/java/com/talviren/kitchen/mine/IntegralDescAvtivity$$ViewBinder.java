/*
 * Binds an IntegralDescAvtivity: it stores the big-rice and rice text views in mBigRice and mRice.
 * It also adds back and exchange click listeners, each holding this binder and the activity.
 * unbind clears the two fields only.
 */
package com.talviren.kitchen.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class IntegralDescAvtivity$$ViewBinder<T extends IntegralDescAvtivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.kitchen_integral_bigrice, "field 'mBigRice'");
        // castView throws, naming the field, if the view found is not a TextView.
        target.mBigRice = (TextView) finder.castView(view, R.id.kitchen_integral_bigrice, "field 'mBigRice'");
        view = (View) finder.findRequiredView(source, R.id.kitchen_integral_rice, "field 'mRice'");
        target.mRice = (TextView) finder.castView(view, R.id.kitchen_integral_rice, "field 'mRice'");
        ((View) finder.findRequiredView(source, R.id.activity_about_title_back, "method 'backButton'")).setOnClickListener(new IntegralDescBackClickListener(this,target));
        ((View) finder.findRequiredView(source, R.id.integral_exchenge, "method 'exchengeButton'")).setOnClickListener(new ExchangeClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.mBigRice = null;
        // Clears the references after unbinding; updateRiceText would fail on these nulls.
        target.mRice = null;
    }
}
