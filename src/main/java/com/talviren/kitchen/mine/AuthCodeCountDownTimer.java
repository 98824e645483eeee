/*
 * Runs the wait before another auth code can be requested, and updates NewPhoneActivity's
 * countdown text on each tick.
 */
package com.talviren.kitchen.mine;

import android.os.CountDownTimer;

import com.talviren.kitchen.R;

/**
 * Re-enables the auth code button, with its label reset, when the time runs out.
 */
class AuthCodeCountDownTimer extends CountDownTimer {
    final NewPhoneActivity activity;

    AuthCodeCountDownTimer(NewPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.setButtonText(R.string.get_authcode_timeout_second);
        activity.mGianAuthCode.setEnabled(true);
    }

    @Override
    public void onTick(long leftTime) {
        // Counts ticks instead of reading leftTime, one per tick, so 60 becomes 59 and the text
        // updates; at 1 it becomes 0 and the text is left for onFinish to replace.
        activity.secondsLeft = activity.secondsLeft - 1;
        if (activity.secondsLeft > 0) {
            activity.updateCountdownText();
        }
    }

}
