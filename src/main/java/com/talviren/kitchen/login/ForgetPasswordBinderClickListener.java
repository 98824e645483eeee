/*
 * Forwards a click on one view of the forgot-password screen to the screen's onClick. The
 * debouncing base class calls doClick only for clicks it does not filter out.
 */
package com.talviren.kitchen.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordBinderClickListener extends DebouncingOnClickListener {
 final ForgetPasswordActivity$$ViewBinder binder;

 private final ForgetPasswordActivity activity;

 ForgetPasswordBinderClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {
     super();
     this.binder = binder;
     this.activity = activity;
   }

 @Override
 public void doClick(View view) {
     activity.onClick(view);
   }
}
