/*
 * Answers the three choices of a photo source dialog for SetShopIntroActivity: take a picture with
 * the camera, pick one from the image gallery, or cancel. Each choice dismisses the dialog first.
 * The two picking choices set target.returnData to record the source, false for camera and true
 * for gallery, then start an activity for result using the request code passed in at construction.
 */
package com.talviren.kitchen.enter.setshop;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talviren.kitchen.widget.ActionDialog;
import com.talviren.kitchen.widget.ChatDialogListener;

import java.io.File;

class IntroPhotoPickerListener implements ChatDialogListener {
  final SetShopIntroActivity target;

  private final ActionDialog dialog;
  private final int CAMERA_REQUEST_CODE;
  private final int RESULT_LOAD_IMG;

  IntroPhotoPickerListener(SetShopIntroActivity target, ActionDialog dialog, int CAMERA_REQUEST_CODE, int RESULT_LOAD_IMG) {
    this.target = target;
    this.dialog = dialog;
    this.CAMERA_REQUEST_CODE = CAMERA_REQUEST_CODE;
    this.RESULT_LOAD_IMG = RESULT_LOAD_IMG;
  }

  @Override public void onFirstOptionClick() {
    dialog.dismiss();
    target.returnData = false;
    File externalDir = Environment.getExternalStorageDirectory();
    // Falls back to the app cache directory when external storage is unavailable or does not exist
    // on disk.
    File file = externalDir == null || !externalDir.exists() ? target.getCacheDir() : externalDir;
    File path = new File(file + "/com.talviren.yese");
    if (!path.exists()) {
      path.mkdirs();
    }
    // A millisecond timestamp name gives each capture its own file; EXTRA_OUTPUT asks the camera
    // app to write the photo to this URI, which is kept on the activity.
    target.imageUri = Uri.fromFile(new File(path, System.currentTimeMillis() + ".jpg"));
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, target.imageUri);
    target.startActivityForResult(intent, CAMERA_REQUEST_CODE);
  }

  @Override public void onSecondOptionClick() {
    dialog.dismiss();
    target.returnData = true;
    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    target.startActivityForResult(i, RESULT_LOAD_IMG);
  }

  @Override public void onCancelClick() {
    dialog.dismiss();
  }
}
