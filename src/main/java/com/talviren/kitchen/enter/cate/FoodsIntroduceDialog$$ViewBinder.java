/*
 * Binds the six detail text views of the food introduction screen into its fields, and attaches a
 * debounced listener that calls cancelButton to the cancel view. unbind nulls the six fields.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife;

public class FoodsIntroduceDialog$$ViewBinder<T extends com.talviren.kitchen.enter.cate.FoodsIntroduceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with a message naming the field if the layout lacks that view, so
    // the layout must contain all seven ids.
    view = finder.findRequiredView(source, 2131165762, "field 'mSample'");
    target.mSample = finder.castView(view, 2131165762, "field 'mSample'");
    view = finder.findRequiredView(source, 2131165764, "field 'mDate'");
    target.mDate = finder.castView(view, 2131165764, "field 'mDate'");
    view = finder.findRequiredView(source, 2131165763, "field 'mHold'");
    target.mHold = finder.castView(view, 2131165763, "field 'mHold'");
    view = finder.findRequiredView(source, 2131165759, "field 'mInstruction'");
    target.mInstruction = finder.castView(view, 2131165759, "field 'mInstruction'");
    view = finder.findRequiredView(source, 2131165760, "field 'mMake'");
    target.mMake = finder.castView(view, 2131165760, "field 'mMake'");
    view = finder.findRequiredView(source, 2131165761, "field 'mTaste'");
    target.mTaste = finder.castView(view, 2131165761, "field 'mTaste'");
    // Only a listener is attached here; the cancel view is not stored in a field.
    view = finder.findRequiredView(source, 2131165765, "method 'cancelButton'");
    view.setOnClickListener(new FoodsCancelClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mSample = null;
    target.mDate = null;
    target.mHold = null;
    target.mInstruction = null;
    target.mMake = null;
    target.mTaste = null;
  }
}
