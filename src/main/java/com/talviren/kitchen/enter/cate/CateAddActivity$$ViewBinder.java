/*
 * Binds CateAddActivity's annotated fields and click handlers to the views of its inflated layout.
 * ButterKnife.bind finds this class by the activity's name and calls bind, so the call must follow
 * setContentView: every lookup uses findRequiredView, which fails when an id is absent. Fields are
 * filled first, then one listener object is attached per clickable id, each holding this binder
 * and the target. unbind clears only the view fields and leaves the listeners on their views.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class CateAddActivity$$ViewBinder<T extends CateAddActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // Each field pairs findRequiredView, which throws when the id is missing from the layout,
        // with castView, which casts to the field's declared type; the quoted description names
        // the field in either error message.
        target.mIntroduce = finder.castView
                ((View) finder.findRequiredView(source,
                        R.id.cate_foods_introduce, "field 'mIntroduce'"),
                        R.id.cate_foods_introduce, "field 'mIntroduce'");

        target.mDelivery = finder.castView
                ((View) finder.findRequiredView(source,
                        R.id.cate_foods_delivery, "field 'mDelivery'"),
                        R.id.cate_foods_delivery, "field 'mDelivery'");

        target.mCategory = finder.castView
                ((View) finder.findRequiredView(source,
                        R.id.cate_foods_category, "field 'mCategory'"),
                        R.id.cate_foods_category, "field 'mCategory'");

        target.mPrice = finder.castView
                ((View) finder.findRequiredView(source, R.id.cate_foods_price,
                        "field 'mPrice'"), R.id.cate_foods_price, "field " +
                        "'mPrice'");

        target.mShelf = finder.castView
                ((View) finder.findRequiredView(source, R.id.cate_foods_shelf,
                        "field 'mShelf'"), R.id.cate_foods_shelf, "field " +
                        "'mShelf'");

        // mNormal is declared as an ImageView, so the view behind this layout id must be an
        // ImageView for the cast to pass.
        target.mNormal = finder.castView
                ((View) finder.findRequiredView(source,
                        R.id.cate_add_normal_layout, "field 'mNormal'"),
                        R.id.cate_add_normal_layout, "field 'mNormal'");

        target.mReserve = finder.castView
                ((View) finder.findRequiredView(source,
                        R.id.cate_foods_reserve, "field 'mReserve'"),
                        R.id.cate_foods_reserve, "field 'mReserve'");

        target.noScrollgridview = finder.castView
                ((View) finder.findRequiredView(source,
                        R.id.cate_add_noScrollgridview,
                        "field 'noScrollgridview'"),
                        R.id.cate_add_noScrollgridview,
                        "field 'noScrollgridview'");

        target.mFoodsName = finder.castView
                ((View) finder.findRequiredView(source,
                        R.id.cate_foods_name, "field 'mFoodsName'"),
                        R.id.cate_foods_name, "field 'mFoodsName'");

        // One local is reused for each clickable id; the description names the target method, so a
        // missing id reports which handler could not be wired.
        View view;
        view = finder.findRequiredView(source, R.id.pop_back,
                "method 'onClick'");
        view.setOnClickListener(new CateAddBackClickListener(this,target));
        view= finder.findRequiredView(source, R.id.cate_foods_category_layout,
                "method 'onClick'");
        view.setOnClickListener(new CateAddCategoryClickListener(this,target));
        view = finder.findRequiredView(source, R.id.cate_foods_reserve_layout,
                "method 'onClick'");
        view.setOnClickListener(new CateAddReserveClickListener(this,target));
        view = finder.findRequiredView(source, R.id.cate_foods_delivery_layout,
                "method 'onClick'");
        view.setOnClickListener(new CateAddDeliveryClickListener(this,target));
        view = finder
                .findRequiredView(source, R.id.cate_foods_shelf_layout, "method " +
                        "'onClick'");
        view.setOnClickListener(new CateAddShelfClickListener(this,target));
        view = finder.findRequiredView(source, R.id.cate_foods_introduce_layout,
                "method 'onClick'");
        view.setOnClickListener(new CateAddIntroduceClickListener(this,target));
        // The save button gets its own listener and description, matching the separate saveButton
        // handler rather than the shared onClick switch.
        view = finder.findRequiredView(source, R.id.cate_add_save_button, "method 'saveButton'");
        view.setOnClickListener(new CateAddSaveClickListener(this,target));

    }

    /**
     * Nulls each bound field so the activity drops its view references; the click listeners set in
     * bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {

        target.mIntroduce = null;

        target.mDelivery = null;

        target.mCategory = null;

        target.mPrice = null;

        target.mShelf = null;

        target.mNormal = null;

        target.mReserve = null;

        target.noScrollgridview = null;

        target.mFoodsName = null;

    }
}
