/*
 * Dialog button handler that only closes the dialog and leaves the editor as it was. The activity
 * reference it keeps is not used.
 */
package com.talviren.kitchen.enter.cate;

import android.content.DialogInterface;

class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final CateEditorActivity activity;

  DismissDialogListener(CateEditorActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
