/*
 * When a MyProfileActivity dialog is cancelled, this listener dismisses it and moves to
 * MainActivity with a zoom transition. It also hands a newly constructed MainActivity instance to
 * the activity manager's switchTo.
 */
package com.talviren.kitchen.mine;

import android.content.DialogInterface;
import android.content.Intent;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;

class ProfileCancelListener implements DialogInterface.OnCancelListener {
    final MyProfileActivity activity;

    ProfileCancelListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface p0) {
        p0.dismiss();
        // 切换到主页
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        activity.getActivityManager().switchTo(new MainActivity());
    }

}
