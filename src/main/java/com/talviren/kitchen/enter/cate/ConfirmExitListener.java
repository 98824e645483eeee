/*
 * Dialog button handler that closes the dialog, discards the editor's unsaved picture, and then
 * leaves the editor screen.
 */
package com.talviren.kitchen.enter.cate;

import android.content.DialogInterface;

class ConfirmExitListener
  implements DialogInterface.OnClickListener
{
  final CateEditorActivity activity;

  ConfirmExitListener(CateEditorActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    activity.removeUnsavedPicture();
    activity.goBack();
  }
}
