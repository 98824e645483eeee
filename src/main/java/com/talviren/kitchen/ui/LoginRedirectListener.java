/*
 * Login-button handler of the login prompt. It dismisses the prompt, then opens LoginActivity with
 * a right slide if the context is an Activity that is still running; any other context only
 * dismisses.
 */
package com.talviren.kitchen.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talviren.kitchen.R;
import com.talviren.kitchen.login.LoginActivity;

class LoginRedirectListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Context context;

    LoginRedirectListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if(context instanceof Activity){
            Activity activity = (Activity)context;
            if (!activity.isFinishing()) {
                Intent intent = new Intent(context, LoginActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_right_in,
                        R.anim.activity_right_out);
            }
        }
    }
}
