/*
 * Runs on a worker thread started by ToastUtil.showAsync and only posts a ToastShowRunnable with
 * the same text, duration and context to ToastUtil's main-looper handler, so the toast itself is
 * shown on the main thread.
 */
package com.talviren.kitchen.util;

import android.content.Context;

class ToastPostRunnable implements Runnable {
  private final String message;
  private final int duration;
  private final  Context context;

  ToastPostRunnable(String text, int duration, Context context) {
    this.message = text;
    this.duration = duration;
    this.context = context;
  }

  @Override
  public void run() {
    ToastUtil.handler.post(new ToastShowRunnable(this, this.message, this.duration, this.context ));
  }
}
