/*
 * Applies the speaker switch in two places: setSettingMsgSpeaker on the model of the HXSDKHelper
 * singleton, and the "com.talviren.kitchen.EXTRA_AUDIO_VOICE" boolean in the activity's editor.
 * Each change commits the editor. The two branches differ only in the value, so the model and the
 * stored flag both receive the new switch state.
 */
package com.talviren.kitchen.chat;

import com.talviren.kitchen.hx.helper.HXSDKHelper;
import com.talviren.kitchen.view.CheckedChangeListener;

class SpeakerSettingListener implements CheckedChangeListener {
    final MessageSetActivity activity;
    
    SpeakerSettingListener(MessageSetActivity messageSetActivity) {
        activity = messageSetActivity;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        if (isChecked) {
            HXSDKHelper.getInstance().getModel().setSettingMsgSpeaker(true);
            activity.editor.putBoolean("com.talviren.kitchen.EXTRA_AUDIO_VOICE", true);
            activity.editor.commit();

        } else {
            HXSDKHelper.getInstance().getModel().setSettingMsgSpeaker(false);
            activity.editor.putBoolean("com.talviren.kitchen.EXTRA_AUDIO_VOICE", false);
            activity.editor.commit();
        }
    }
}
