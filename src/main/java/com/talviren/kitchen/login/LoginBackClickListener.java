/*
 * Calls the login screen's backButton when the debouncing base class passes a click through. The
 * clicked view itself is not used.
 */
package com.talviren.kitchen.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginBackClickListener extends DebouncingOnClickListener {
 final LoginActivity$$ViewBinder binder;

 private final LoginActivity activity;

 LoginBackClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
     super();
     this.binder = binder;
     this.activity = activity;
   }

 @Override
 public void doClick(View view) {
     activity.backButton();
   }
}
