/*
 * Handles the three buttons of the gender ActionDialog built in PersonalActivity.showGenderDialog.
 * Every button dismisses the dialog first; the first two then write the man or woman string into
 * the activity's mGender text, which step one's check reads, while cancel leaves mGender
 * unchanged.
 */
package com.talviren.kitchen.enter.openkitchen;

import com.talviren.kitchen.R;
import com.talviren.kitchen.widget.ActionDialog;
import com.talviren.kitchen.widget.ChatDialogListener;

class GenderDialogListener implements ChatDialogListener {
    final PersonalActivity activity;

    private final ActionDialog dialog;

    GenderDialogListener(PersonalActivity activity, ActionDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override public void onFirstOptionClick() {
      dialog.dismiss();
      activity.mGender.setText(activity.getString(R.string.man));
    }

    @Override public void onSecondOptionClick() {
      dialog.dismiss();
      activity.mGender.setText(activity.getString(R.string.woman));
    }

    @Override public void onCancelClick() {
      dialog.dismiss();
    }
  }
