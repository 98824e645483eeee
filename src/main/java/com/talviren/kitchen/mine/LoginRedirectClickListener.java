/*
 * Dialog button handler on MyProfileActivity: it dismisses the dialog and opens LoginActivity with
 * a left-slide transition.
 */
package com.talviren.kitchen.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.talviren.kitchen.R;
import com.talviren.kitchen.login.LoginActivity;

class LoginRedirectClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MyProfileActivity activity;

    LoginRedirectClickListener(MyProfileActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        // The action carries the calling activity's name instead of a standard intent action.
        intent.setAction("MyProfileActivity");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        // switchTo receives a newly constructed LoginActivity instance, separate from the one the
        // intent starts.
        activity.getActivityManager().switchTo(new LoginActivity());
    }

}
