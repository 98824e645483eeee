/*
 * Connects MineFragment's layout views to its fields and click handlers. bind resolves each id
 * against the source, casts the view and stores it in the matching field. For the clickable items,
 * it also sets a listener built from this binder and the target. The description strings name the
 * field and handler method involved, and unbind clears the stored fields afterwards.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  /**
   * The same view variable is reused for every lookup, so each setOnClickListener call applies to
   * the view found just before it. Reordering lookups without their listener lines would attach a
   * listener to the wrong item.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_rice, "field 'mRice' and method 'integralDescr'");
    target.mRice = finder.castView(view, R.id.m_rice, "field 'mRice'");
    view.setOnClickListener(new MineIntegralClickListener(this, target));
    view = finder.findRequiredView(source, R.id.m_order, "field 'mOrder' and method 'myOrder'");
    target.mOrder = finder.castView(view, R.id.m_order, "field 'mOrder'");
    view.setOnClickListener(new MineOrderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.m_no_evaluate, "field 'mNoEvaluate' and method 'unEvaluateOrder'");
    target.mNoEvaluate = finder.castView(view, R.id.m_no_evaluate, "field 'mNoEvaluate'");
    view.setOnClickListener(new MineUnEvaluateClickListener(this, target));
    // m_my_phone_num, m_head_img and m_user_name are stored in fields but receive no listener in
    // bind.
    view = finder.findRequiredView(source, R.id.m_my_phone_num, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.m_my_phone_num, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.m_my_profile, "field 'mMyProfile' and method 'myProfile'");
    target.mMyProfile = finder.castView(view, R.id.m_my_profile, "field 'mMyProfile'");
    view.setOnClickListener(new MineProfileClickListener(this, target));
    view = finder.findRequiredView(source, R.id.m_collection, "field 'mCollection' and method 'myCollection'");
    target.mCollection = finder.castView(view, R.id.m_collection, "field 'mCollection'");
    view.setOnClickListener(new MineCollectionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.m_advice, "field 'mAdvice' and method 'myAdvice'");
    target.mAdvice = finder.castView(view, R.id.m_advice, "field 'mAdvice'");
    view.setOnClickListener(new MineAdviceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.m_head_img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.m_head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.m_above, "field 'mAbove' and method 'aboveKitchen'");
    target.mAbove = finder.castView(view, R.id.m_above, "field 'mAbove'");
    view.setOnClickListener(new MineAboveKitchenClickListener(this, target));
    view = finder.findRequiredView(source, R.id.m_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.m_user_name, "field 'mUserName'");
    // to_chat_center is the only id here bound to a handler without a field, so it does not appear
    // in unbind.
    view = finder.findRequiredView(source, R.id.to_chat_center, "method 'chatCenter'");
    view.setOnClickListener(new MineChatClickListener(this, target));
  }

  /**
   * Ten fields are cleared here, matching the ten castView assignments in bind, while the
   * listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mRice = null;
    target.mOrder = null;
    target.mNoEvaluate = null;
    target.mPhone = null;
    target.mMyProfile = null;
    target.mCollection = null;
    target.mAdvice = null;
    target.mHeadImg = null;
    target.mAbove = null;
    target.mUserName = null;
  }
}
