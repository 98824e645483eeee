/*
 * Sends clicks on the forgot-password screen's next control to the screen's onClick. The clicked
 * view is passed on unchanged, after the debouncing base class lets the click through.
 */
package com.talviren.kitchen.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordNextClickListener extends DebouncingOnClickListener {
 final ForgetPasswordActivity$$ViewBinder binder;

 private final ForgetPasswordActivity activity;

 ForgetPasswordNextClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {
     super();
     this.binder = binder;
     this.activity = activity;
   }

 @Override
 public void doClick(View view) {
     activity.onClick(view);
   }
}
