/*
 * Connects ModifyPhoneActivity's views and click handling to its layout. bind looks up each
 * required view by id, casts it into the matching target field, and attaches listener objects that
 * forward clicks on the auth-code, next-step and back views. unbind clears only the three view
 * fields and leaves the listeners on the views.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class ModifyPhoneActivity$$ViewBinder<T extends ModifyPhoneActivity>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    target.mOldPhone = finder.castView((View) finder.findRequiredView(source, R.id.old_phone, "field 'mOldPhone'"), R.id.old_phone, "field 'mOldPhone'");
    // The gain_auth_code view serves as both a field and a click source, so one lookup feeds the
    // field cast and the listener.
    view = (View) finder.findRequiredView(source, R.id.gain_auth_code, "field 'mGianAuthCode' and method 'gainAuthCode'");
    target.mGianAuthCode = finder.castView(view, R.id.gain_auth_code, "field 'mGianAuthCode'");
    view.setOnClickListener(
      new GainAuthCodeClickListener(this, target));
    target.mCode = finder.castView((View) finder.findRequiredView(source, R.id.auth_code, "field 'mCode'"), R.id.auth_code, "field 'mCode'");
    // The next_step and back views get listeners only and are not kept in any field, so the shared
    // local view is reused for each.
    view = (View) finder.findRequiredView(source, R.id.next_step, "method 'nextButton'");
    view.setOnClickListener(
      new NextButtonClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.back, "method 'backButton'");
    view.setOnClickListener(
      new BackButtonClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mOldPhone = null;
    target.mGianAuthCode = null;
    target.mCode = null;
  }
}
