/*
 * Connects the password reset layout to ForgetPasswordActivity. bind looks up each required view
 * by id in source, casts it into the matching field of target, and gives four views debouncing
 * click listeners that forward to the activity's handlers. unbind clears the same fields. bind
 * must run after the layout is set, because findRequiredView fails when an id is not present in
 * source.
 */
package com.talviren.kitchen.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talviren.kitchen.R;

public class ForgetPasswordActivity$$ViewBinder<T extends com.talviren.kitchen.login.ForgetPasswordActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This view is both a field and a click source, so the found View is kept in view for the
    // listener. The description string is only used in the error message if the id is missing.
    view = finder.findRequiredView(source, R.id.tvReget, "field 'tvReget' and method 'onClick'");
    target.tvReget = finder.castView(view, R.id.tvReget, "field 'tvReget'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.regist_phone = finder.castView(finder.findRequiredView(source, R.id.regist_phone, "field 'regist_phone'"), R.id.regist_phone, "field 'regist_phone'");
    target.layout_2 = finder.castView(finder.findRequiredView(source, R.id.layout_2, "field 'layout_2'"), R.id.layout_2, "field 'layout_2'");
    target.layout_1 = finder.castView(finder.findRequiredView(source, R.id.layout_1, "field 'layout_1'"), R.id.layout_1, "field 'layout_1'");
    target.mPwd = finder.castView(finder.findRequiredView(source, R.id.mPwd, "field 'mPwd'"), R.id.mPwd, "field 'mPwd'");
    target.layoutYzm = finder.castView(finder.findRequiredView(source, R.id.layoutYzm, "field 'layoutYzm'"), R.id.layoutYzm, "field 'layoutYzm'");
    target.tvRegetTime = finder.castView(finder.findRequiredView(source, R.id.tvRegetTime, "field 'tvRegetTime'"), R.id.tvRegetTime, "field 'tvRegetTime'");
    target.mAgainPwd = finder.castView(finder.findRequiredView(source, R.id.mAgainPwd, "field 'mAgainPwd'"), R.id.mAgainPwd, "field 'mAgainPwd'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.layoutPhone = finder.castView(finder.findRequiredView(source, R.id.layoutPhone, "field 'layoutPhone'"), R.id.layoutPhone, "field 'layoutPhone'");
    target.regist_code = finder.castView(finder.findRequiredView(source, R.id.regist_code, "field 'regist_code'"), R.id.regist_code, "field 'regist_code'");
    view = finder.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onClick'");
    target.nextButton = finder.castView(view, R.id.nextButton, "field 'nextButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back has no field in the activity, so only a listener is attached to it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'backButton' and method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // backButton runs before onClick, so one tap first hides the keyboard and goes back, then
        // reaches the tv_back branch of onClick.
        target.backButton();
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve fields assigned in bind are nulled; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvReget = null;
    target.regist_phone = null;
    target.layout_2 = null;
    target.layout_1 = null;
    target.mPwd = null;
    target.layoutYzm = null;
    target.tvRegetTime = null;
    target.mAgainPwd = null;
    target.tvTitle = null;
    target.layoutPhone = null;
    target.regist_code = null;
    target.nextButton = null;
  }
}
