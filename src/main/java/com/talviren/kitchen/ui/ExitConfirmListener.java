/*
 * Positive-button handler of the exit confirmation. It dismisses the dialog, clears
 * CertificationActivity's static registration data when the screen is OpenKitchenActivity, then
 * finishes the activity with a left slide.
 */
package com.talviren.kitchen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.talviren.kitchen.R;
import com.talviren.kitchen.enter.openkitchen.enterprise.CertificationActivity;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final String activityName;
    private final Context context;

    ExitConfirmListener(String activityName, Context context) {
        this.activityName = activityName;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //注销拍摄或相册照片
        if("OpenKitchenActivity".equals(activityName)){
            CertificationActivity.registMerDto = null;
            CertificationActivity.imageFiles =null;
            CertificationActivity.imagePaths = null;
        }

        // Only an Activity that is not already finishing is closed; the transition is set right
        // after finish() so it applies to that exit.
        if(context instanceof Activity) {
            Activity activity = (Activity)context;
            if(!activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_left_in,
                        R.anim.activity_left_out);
            }
        }
    }
}
