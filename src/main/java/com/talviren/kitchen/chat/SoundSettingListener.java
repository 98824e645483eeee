/*
 * Applies the message-sound switch in two places: setSettingMsgSound on the model of the
 * HXSDKHelper singleton, and the "com.talviren.kitchen.EXTRA_NEW_REMIND" boolean in the activity's
 * editor. Each change writes both places and commits the editor at once. The two branches differ
 * only in the value written.
 */
package com.talviren.kitchen.chat;

import com.talviren.kitchen.hx.helper.HXSDKHelper;
import com.talviren.kitchen.view.CheckedChangeListener;

class SoundSettingListener implements CheckedChangeListener {
    final MessageSetActivity activity;

    SoundSettingListener(MessageSetActivity messageSetActivity) {
        activity = messageSetActivity;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {

        if (isChecked) {
            HXSDKHelper.getInstance().getModel().setSettingMsgSound(true);
            activity.editor.putBoolean("com.talviren.kitchen.EXTRA_NEW_REMIND", true);
            activity.editor.commit();

        } else {
            HXSDKHelper.getInstance().getModel().setSettingMsgSound(false);
            activity.editor.putBoolean("com.talviren.kitchen.EXTRA_NEW_REMIND", false);
            activity.editor.commit();
        }
    }
}
