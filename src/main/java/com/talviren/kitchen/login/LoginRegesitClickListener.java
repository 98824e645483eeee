/*
 * Routes a debounced click to the login screen's regesit method, without passing on the clicked
 * view.
 */
package com.talviren.kitchen.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginRegesitClickListener extends DebouncingOnClickListener {
 final LoginActivity$$ViewBinder binder;

 private final LoginActivity activity;

 LoginRegesitClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
     super();
     this.binder = binder;
     this.activity = activity;
   }

 @Override
 public void doClick(View view) {
    activity.regesit();
   }
}
