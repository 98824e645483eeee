/*
 * Turns a Handler message with what 0 into a dismiss of the owning progress dialog; other codes
 * are ignored.
 */
package com.talviren.kitchen.util;

import android.os.Handler;
import android.os.Message;

class DismissHandlerCallback implements Handler.Callback {
  final ProgressDialogHelper owner;

  DismissHandlerCallback(ProgressDialogHelper helper) {
    this.owner = helper;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        this.owner.dismiss ();
        break;
    }
    // Returning false lets the Handler run its own handleMessage as well.
    return false;
  }
}
