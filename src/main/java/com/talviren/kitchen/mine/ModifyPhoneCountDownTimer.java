/*
 * Runs the countdown on the resend-code button. Each tick lowers the activity's countdownSeconds
 * and refreshes the button label. When time runs out, the label switches to the get-code-again
 * text and mGianAuthCode is enabled again.
 */
package com.talviren.kitchen.mine;

import android.os.CountDownTimer;
import com.talviren.kitchen.R;

class ModifyPhoneCountDownTimer extends CountDownTimer {
  final ModifyPhoneActivity activity;

  ModifyPhoneCountDownTimer(final ModifyPhoneActivity activity, final long millisInFuture, final long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    activity.setAuthButtonText(R.string.get_code_again);
    activity.mGianAuthCode.setEnabled(true);
  }

  @Override
  public void onTick(final long millisUntilFinished) {
    final ModifyPhoneActivity activity = this.activity;
    // The counter lives on the activity, not in millisUntilFinished. For example, 60 becomes 59
    // and the label refreshes, but reaching 0 skips the refresh and leaves the final text to
    // onFinish.
    activity.countdownSeconds--;
    if (activity.countdownSeconds > 0) {
      activity.resetAuthButtonText();
    }
  }
}
