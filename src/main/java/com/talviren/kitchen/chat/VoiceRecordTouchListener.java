/*
 * Drives hold-to-talk recording on a button. Pressing down checks for external storage, takes the
 * activity's wake lock, stops any voice playback, shows the recording panel and starts recording
 * for the current peer. Dragging above the button's top edge changes the hint to
 * release-to-cancel. Lifting inside the button stops the recording and sends it if its length is
 * positive, while lifting above the edge cancels it. Any other action resets the button, hides the
 * panel, releases the wake lock and cancels the recording.
 */
package com.talviren.kitchen.chat;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.talviren.kitchen.R;
import com.talviren.kitchen.hx.listener.VoicePlayClickListener;
import com.talviren.kitchen.hx.utils.CommonUtils;

class VoiceRecordTouchListener implements View.OnTouchListener

{
    final ChatDetailActivity activity;

    VoiceRecordTouchListener(ChatDetailActivity chatDetailActivity)


    {
        activity = chatDetailActivity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
        // Without external storage, a toast is shown and the press is refused by returning false.
        case MotionEvent.ACTION_DOWN:
            if (!CommonUtils.isExitsSdcard()) {
                String st4 = activity.getResources().getString(R.string.Send_voice_need_sdcard_support);
                Toast.makeText(activity, st4, 0).show();
                return false;
            }

            try {
                v.setPressed(true);
                // The wake lock is released on every path below that ends the recording.
                activity.wakeLock.acquire();
                if (VoicePlayClickListener.isPlaying)
                    VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                activity.recordingContainer.setVisibility(View.VISIBLE);
                activity.recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
                activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
                // The recording is made for activity.toUserId, the same id later passed to
                // getVoiceLength.
                activity.voiceRecorder.startRecording(null, activity.toUserId, activity.getApplicationContext());
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                v.setPressed(false);
                if (activity.wakeLock.isHeld())
                    activity.wakeLock.release();
                if (activity.voiceRecorder != null)
                    activity.voiceRecorder.cancelRecording();
                activity.recordingContainer.setVisibility(View.INVISIBLE);
                Toast.makeText(activity, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                return false;
            }

            break;
        case MotionEvent.ACTION_MOVE: {
            // getY() is measured from the button's own top, so a negative value means the finger
            // is above it.
            if (event.getY() < 0) {
                activity.recordingHint.setText(activity.getString(R.string.release_to_cancel));
                activity.recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
            } else {
                // Moving back inside restores the normal hint, so the user can still send by
                // lifting there.
                activity.recordingHint.setText(activity.getString(R.string.move_up_to_cancel));
                activity.recordingHint.setBackgroundColor(Color.TRANSPARENT);
            }
            result = true;
            break;
        }
        case MotionEvent.ACTION_UP:
            v.setPressed(false);
            activity.recordingContainer.setVisibility(View.INVISIBLE);
            if (activity.wakeLock.isHeld())
                activity.wakeLock.release();
            // The same rule as during a move applies: lifting above the top edge discards the
            // recording instead of sending it.
            if (event.getY() < 0) {
                activity.voiceRecorder.cancelRecording();
            } else {
                // All three messages are loaded before stopping so each outcome below can show its
                // text.
                String st1 = activity.getResources().getString(R.string.Recording_without_permission);
                String st2 = activity.getResources().getString(R.string.The_recording_time_is_too_short);
                String st3 = activity.getResources().getString(R.string.send_failure_please);
                try {
                    // A positive length sends the file together with the length as text; for
                    // example, 3 is passed as "3".
                    int length = activity.voiceRecorder.stopRecording();
                    if (length > 0) {
                        activity.sendVoiceMessage(activity.voiceRecorder.getVoiceFilePath(), activity.voiceRecorder.getVoiceLength(activity.toUserId), Integer.toString(length), false);
                    } else if (length == -1011) {
                        Toast.makeText(activity.getApplicationContext(), st1, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), st2, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while stopping or sending shows the third message.
                    Toast.makeText(activity, st3, Toast.LENGTH_SHORT).show();
                }
            }
            result = true;
            break;

        // Any other action, such as ACTION_CANCEL, ends the gesture without sending and returns
        // false.
        default:
            v.setPressed(false);
            activity.recordingContainer.setVisibility(View.INVISIBLE);
            if (activity.wakeLock.isHeld())
                activity.wakeLock.release();
            if (activity.voiceRecorder != null)
                activity.voiceRecorder.cancelRecording();
            result = false;
            break;
        }
        return result;
    }
}
