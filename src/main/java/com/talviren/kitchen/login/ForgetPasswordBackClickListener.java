/*
 * Handles the forgot-password screen's back control. When the debouncing base class passes a click
 * on, it calls the screen's backButton and then its onClick with the same view.
 */
package com.talviren.kitchen.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordBackClickListener extends DebouncingOnClickListener {
 final ForgetPasswordActivity$$ViewBinder binder;

 private final ForgetPasswordActivity activity;

 ForgetPasswordBackClickListener(ForgetPasswordActivity$$ViewBinder binder, ForgetPasswordActivity activity) {
     super();
     this.binder = binder;
     this.activity = activity;
   }

 @Override
 public void doClick(View view) {
     activity.backButton();activity.onClick(view);
   }
}
