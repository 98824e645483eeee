/*
 * Binds the views of a CateOtherActivity. bind finds each view by numeric id in source, then casts
 * and stores fourteen of them into the target's fields. It also attaches click listeners, each
 * built from this binder and the target, to five views. unbind sets the fourteen fields back to
 * null. A missing id or a view of the wrong type makes bind throw before the activity uses any
 * field.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CateOtherActivity$$ViewBinder<T extends com.talviren.kitchen.enter.cate.CateOtherActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView converts the view to the field's declared type, for example the switch view for
    // mExpress. It throws if the found view is of another class, naming the field in the message.
    view = finder.findRequiredView(source, 2131165365, "field 'mExpress'");
    target.mExpress = finder.castView(view, 2131165365, "field 'mExpress'");
    view = finder.findRequiredView(source, 2131165337, "field 'mDelMoney'");
    target.mDelMoney = finder.castView(view, 2131165337, "field 'mDelMoney'");
    view = finder.findRequiredView(source, 2131165370, "field 'mWays'");
    target.mWays = finder.castView(view, 2131165370, "field 'mWays'");
    view = finder.findRequiredView(source, 2131165358, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, 2131165358, "field 'mSpinner'");
    // mSaveWay is declared as a plain View, so it is stored without a cast; it is both a field and
    // a click target.
    view = finder.findRequiredView(source, 2131165369, "field 'mSaveWay' and method 'onClick'");
    target.mSaveWay = view;
    view.setOnClickListener(
      new OtherSaveWayClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165289, "field 'mCount'");
    target.mCount = finder.castView(view, 2131165289, "field 'mCount'");
    view = finder.findRequiredView(source, 2131165372, "field 'mTasteDays'");
    target.mTasteDays = finder.castView(view, 2131165372, "field 'mTasteDays'");
    view = finder.findRequiredView(source, 2131165371, "field 'mShelfDays'");
    target.mShelfDays = finder.castView(view, 2131165371, "field 'mShelfDays'");
    view = finder.findRequiredView(source, 2131165276, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131165276, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131165338, "field 'mExpMoney'");
    target.mExpMoney = finder.castView(view, 2131165338, "field 'mExpMoney'");
    view = finder.findRequiredView(source, 2131165335, "field 'mAddress'");
    target.mAddress = finder.castView(view, 2131165335, "field 'mAddress'");
    view = finder.findRequiredView(source, 2131165356, "field 'layout_1'");
    target.layout_1 = view;
    view = finder.findRequiredView(source, 2131165336, "field 'mDistance'");
    target.mDistance = finder.castView(view, 2131165336, "field 'mDistance'");
    view = finder.findRequiredView(source, 2131165368, "field 'layout_2'");
    target.layout_2 = view;
    // The save, title and back views only receive listeners and have no fields, so unbind does not
    // touch them.
    view = finder.findRequiredView(source, 2131165333, "method 'saveButton'");
    view.setOnClickListener(
      new OtherSaveClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165334, "method 'titleLayout'");
    view.setOnClickListener(
      new OtherTitleLayoutClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165274, "method 'onClick'");
    view.setOnClickListener(
      new OtherBackClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131165357, "method 'onClick'");
    view.setOnClickListener(
      new OtherReserveWayClickListener(this, target)
    );
  }

  /**
   * Only the fourteen stored fields are cleared; the target must not use them again until bind
   * runs.
   */
  @Override public void unbind(T target) {
    target.mExpress = null;
    target.mDelMoney = null;
    target.mWays = null;
    target.mSpinner = null;
    target.mSaveWay = null;
    target.mCount = null;
    target.mTasteDays = null;
    target.mShelfDays = null;
    target.tvTitle = null;
    target.mExpMoney = null;
    target.mAddress = null;
    target.layout_1 = null;
    target.mDistance = null;
    target.layout_2 = null;
  }
}
