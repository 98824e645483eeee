/*
 * Routes a click on the login screen's confirm control to the screen's confirm method, after
 * debouncing. Which view was clicked is ignored.
 */
package com.talviren.kitchen.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginConfirmClickListener extends DebouncingOnClickListener {
 final LoginActivity$$ViewBinder binder;

 private final LoginActivity activity;

 LoginConfirmClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
     super();
     this.binder = binder;
     this.activity = activity;
   }

 @Override
 public void doClick(View view) {
     activity.confirm();
   }
}
