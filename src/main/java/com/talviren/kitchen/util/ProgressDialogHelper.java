/*
 * Keeps at most one modal ProgressDialog per helper. Each show call first dismisses the current
 * dialog, then builds a new one with the given text or the default loading text. The handler
 * delivers what-0 messages to DismissHandlerCallback, which calls dismiss.
 */
package com.talviren.kitchen.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.talviren.kitchen.R;

public class ProgressDialogHelper {

  private Context context;

  public ProgressDialogHelper(Context context) {
    this.context = context;
  }

  ProgressDialog dialog;
  private Handler handler = new Handler (new DismissHandlerCallback (this));
  /**
   * Wall-clock millis of the latest show, starting at construction time.
   */
  long lastShowTime = System.currentTimeMillis ();

  private CharSequence getText(int id) {
    return this.context.getText (id);
  }

  public void dismiss() {
    // Drops pending what-0 messages so a queued dismiss cannot close a dialog shown after it.
    this.handler.removeMessages (0);

    if (this.dialog != null) {
      this.dialog.dismiss ();
      this.dialog = null;
    }
  }

  public void show(int msgId) {
    show (getText (msgId));
  }

  public void show(CharSequence msg) {
    show (msg, null);
  }

  public void show(final CharSequence msg, final DialogInterface.OnCancelListener cancel) {
    dismiss ();
    // dismiss() has just nulled the field, so a fresh dialog is built on every show.
    if (this.dialog == null) {
      this.dialog = new ProgressDialog (this.context,
          android.R.style.Theme_DeviceDefault_Dialog);
    }
    this.dialog.setCanceledOnTouchOutside (false);
    CharSequence _msg = msg;
    if (msg == null) {
      _msg = getText (R.string.loading);
    }

    this.dialog.setMessage (_msg);

    // With a listener the dialog can be cancelled, for example by Back, and the listener runs;
    // without one it cannot be cancelled at all.
    if (cancel != null) {
      this.dialog.setOnCancelListener (cancel);
      this.dialog.setCancelable (true);
    } else {
      this.dialog.setCancelable (false);
    }
    this.dialog.show ();
    this.lastShowTime = System.currentTimeMillis ();

  }
}
