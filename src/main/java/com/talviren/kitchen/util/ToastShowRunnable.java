/*
 * Runs on the main thread and shows the message through the single shared ToastUtil.toast, reusing
 * it when present so successive messages update one Toast object instead of creating new ones.
 */
package com.talviren.kitchen.util;

import android.content.Context;
import android.widget.Toast;

class  ToastShowRunnable implements Runnable {
  final ToastPostRunnable owner;
  private final String message;
  private final int duration;
  private final  Context context;

  ToastShowRunnable(ToastPostRunnable postRunnable, String message, int duration, Context context) {
    this.owner = postRunnable;
    this.message = message;
    this.duration = duration;
    this.context = context;
  }

  @Override
  public void run() {
    // ToastUtil.lock guards the check-then-create of the shared toast.
    synchronized (ToastUtil.lock) {
      if (ToastUtil.toast != null) {
        ToastUtil.toast.setText (this.message);
        ToastUtil.toast.setDuration (this.duration);
      } else {
        ToastUtil.toast = Toast.makeText (this.context, this.message, this.duration);
      }
      ToastUtil.toast.show ();
    }
  }
}
