/*
 * Handles the three buttons of an action dialog, and each handler dismisses the dialog first. The
 * first option then calls the activity's takePhoto() and the second calls pickImage().
 */
package com.talviren.kitchen.chat;

import com.talviren.kitchen.widget.ActionDialog;
import com.talviren.kitchen.widget.ChatDialogListener;

class ChatDialogCallback implements ChatDialogListener


{
    final ChatDetailActivity       activity;
    private final ActionDialog mActionDialog;

    ChatDialogCallback(ChatDetailActivity chatDetailActivity, ActionDialog actionDialog)


    {
        activity = chatDetailActivity;
        mActionDialog = actionDialog;
    }


    @Override
    public void onFirstOptionClick() {
        mActionDialog.dismiss();
        activity.takePhoto();
    }


    @Override
    public void onSecondOptionClick() {
        mActionDialog.dismiss();
        activity.pickImage();
    }


    @Override
    public void onCancelClick() {
        // Cancel only closes the dialog and starts nothing on the activity.
        mActionDialog.dismiss();
    }
}
