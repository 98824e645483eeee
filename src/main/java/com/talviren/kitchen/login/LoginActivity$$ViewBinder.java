/*
 * Connects the login layout to LoginActivity. bind finds the login button and the two text fields,
 * stores them in the activity, and sends taps on four views through debouncing listeners to
 * confirm, forgetPwd, backButton and regesit. unbind clears only the three fields; views that have
 * just a listener keep it.
 */
package com.talviren.kitchen.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talviren.kitchen.R;

public class LoginActivity$$ViewBinder<T extends com.talviren.kitchen.login.LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The found View is reused for the listener because loginButton is both a field and the
    // trigger for confirm.
    view = finder.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'confirm'");
    target.loginButton = finder.castView(view, R.id.loginButton, "field 'loginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
    target.mPassWordEt = finder.castView(finder.findRequiredView(source, R.id.mPassWordEt, "field 'mPassWordEt'"), R.id.mPassWordEt, "field 'mPassWordEt'");
    target.mPhoneEt = finder.castView(finder.findRequiredView(source, R.id.mPhoneEt, "field 'mPhoneEt'"), R.id.mPhoneEt, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.tvForgetPwd, "method 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    // Here tv_back calls only backButton, unlike the reset screen where it also reaches onClick.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'backButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backButton();
      }
    });
    view = finder.findRequiredView(source, R.id.regesit, "method 'regesit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.regesit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.loginButton = null;
    target.mPassWordEt = null;
    target.mPhoneEt = null;
  }
}
