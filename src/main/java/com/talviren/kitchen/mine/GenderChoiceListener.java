/*
 * Answers the gender dialog on MyProfileActivity. Each option dismisses the dialog, shows the
 * matching label at once and sends the matching YesNo code to modifyUserInfo for the user: the
 * first option sends NO, the second sends YES. Cancel only dismisses.
 */
package com.talviren.kitchen.mine;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.widget.ActionDialog;
import com.talviren.kitchen.widget.ChatDialogListener;

class GenderChoiceListener implements ChatDialogListener {
    private final ActionDialog dialog;
    private final UserDto user;
    final MyProfileActivity activity;

    GenderChoiceListener(MyProfileActivity activity, ActionDialog dialog, UserDto user) {
        this.activity = activity;
        this.dialog = dialog;
        this.user = user;
    }

    @Override
    public void onFirstOptionClick() {
        dialog.dismiss();
        // The label is set before the request is sent, so it already shows the choice while
        // GenderUpdateCallback waits; a failed update only toasts.
        activity.mGender.setText(activity.getString(R.string.label_gender_no));
        UserApi.getInstance().modifyUserInfo(user.getId().intValue(), null, YesNo.NO.getCode(),
                new GenderUpdateCallback(activity));
    }

    @Override
    public void onSecondOptionClick() {
        dialog.dismiss();
        activity.mGender.setText(activity.getString(R.string.label_gender_yes));
        UserApi.getInstance().modifyUserInfo(user.getId().intValue(), null, YesNo.YES.getCode(),
                new GenderUpdateCallback(activity));
    }

    @Override
    public void onCancelClick() {
        dialog.dismiss();
    }

}
