/*
 * Connects RealNameActivity's fields to the views of its inflated layout and attaches a separate
 * debounced click listener to each of the five image slots, the confirm button and the back
 * button. bind must run after the layout is set, and unbind clears the same fields again.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

@SuppressWarnings("JavaDoc")
public class RealNameActivity$$ViewBinder<T extends RealNameActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a view missing from the layout stops binding with an
   * error; the description string names the field and handler for that error message. castView
   * then casts the view to the field's type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mIdCardIv, "field 'mIdCardIv' and method 'idCardButton'");
    target.mIdCardIv = finder.castView(view, R.id.mIdCardIv, "field 'mIdCardIv'");
    view.setOnClickListener(new RealNameIdCardClickListener(this, target));

    view = finder.findRequiredView(source, R.id.mOk, "field 'mOk' and method 'onClick'");
    target.mOk = finder.castView(view, R.id.mOk, "field 'mOk'");
    view.setOnClickListener(new RealNameOnClickListener(this, target));

    view = finder.findRequiredView(source, R.id.mHandCardIv, "field 'mHandCardIv' and method 'idCardButton'");
    target.mHandCardIv = finder.castView(view, R.id.mHandCardIv, "field 'mHandCardIv'");
    view.setOnClickListener(new RealNameHandCardClickListener(this, target));

    view = finder.findRequiredView(source, R.id.mBusinessIv, "field 'mBusinessIv' and method 'idCardButton'");
    target.mBusinessIv = finder.castView(view, R.id.mBusinessIv, "field 'mBusinessIv'");
    view.setOnClickListener(new IdCardTapListener(this, target));

    // layout_1 and layout_2 are kept as plain Views because fillViews only toggles their
    // visibility.
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout_2'");
    target.layout_2 = view;

    view = finder.findRequiredView(source, R.id.mHygieneIv, "field 'mHygieneIv' and method 'idCardButton'");
    target.mHygieneIv = finder.castView(view, R.id.mHygieneIv, "field 'mHygieneIv'");
    view.setOnClickListener(new IdCardPressListener(this, target));

    view = finder.findRequiredView(source, R.id.mRealName, "field 'mRealName'");
    target.mRealName = finder.castView(view, R.id.mRealName, "field 'mRealName'");

    view = finder.findRequiredView(source, R.id.mAccount, "field 'mAccount'");
    target.mAccount = finder.castView(view, R.id.mAccount, "field 'mAccount'");

    view = finder.findRequiredView(source, R.id.mHouseIv, "field 'mHouseIv' and method 'idCardButton'");
    target.mHouseIv = finder.castView(view, R.id.mHouseIv, "field 'mHouseIv'");
    view.setOnClickListener(new IdCardSelectListener(this, target));

    view = finder.findRequiredView(source, R.id.layout_1, "field 'layout_1'");
    target.layout_1 = view;

    view = finder.findRequiredView(source, R.id.mNumber, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.mNumber, "field 'mNumber'");

    // The back view is wired to a listener but not stored in a field, which is why unbind does not
    // touch it.
    view = finder.findRequiredView(source, R.id.mBack, "method 'backButton'");
    view.setOnClickListener(new BackButtonListener(this, target));
  }

  /**
   * Nulls every field set in bind so the activity stops holding references to views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mIdCardIv = null;
    target.mOk = null;
    target.mHandCardIv = null;
    target.mBusinessIv = null;
    target.layout_2 = null;
    target.mHygieneIv = null;
    target.mRealName = null;
    target.mAccount = null;
    target.mHouseIv = null;
    target.layout_1 = null;
    target.mNumber = null;
  }
}
