/*
 * Answers the head-image dialog on MyProfileActivity by launching the camera or the gallery for a
 * result, using request codes supplied by the activity. Each choice records in isPick whether the
 * image comes from picking. The camera choice also stores the target file's URI in imageUri, so
 * the activity keeps both the source and the place a photo was written.
 */
package com.talviren.kitchen.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talviren.kitchen.widget.ActionDialog;
import com.talviren.kitchen.widget.ChatDialogListener;

import java.io.File;

class HeadImgChoiceListener implements ChatDialogListener {
    private final ActionDialog dialog;
    private final int takePhotoRequestCode;
    private final int pickPhotoRequestCode;
    final MyProfileActivity activity;

    HeadImgChoiceListener(MyProfileActivity activity, ActionDialog dialog, int takePhotoRequestCode,
                          int pickPhotoRequestCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.takePhotoRequestCode = takePhotoRequestCode;
        this.pickPhotoRequestCode = pickPhotoRequestCode;
    }

    @Override
    public void onFirstOptionClick() {
        dialog.dismiss();
        activity.isPick = false;

        File sdcardDir = Environment.getExternalStorageDirectory();
        File baseDir = null;
        // When external storage is missing, the app's cache directory is used instead.
        if (sdcardDir != null && sdcardDir.exists()) {
            baseDir = sdcardDir;
        } else {
            baseDir = activity.getCacheDir();
        }
        // 在指定的文件夹中创建文件
        File tmpDir = new File(baseDir + "/com.talviren.yese");
        // mkdirs creates any missing parent directories as well; its result is not checked.
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        // A millisecond timestamp name gives successive captures separate files.
        File img = new File(tmpDir, System.currentTimeMillis() + ".jpg");
        // Kept on the activity because the camera writes to this URI instead of returning the
        // image to this listener.
        activity.imageUri = Uri.fromFile(img);

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 指定调用相机拍照后照片的储存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
        activity.startActivityForResult(intent, takePhotoRequestCode);
    }

    @Override
    public void onSecondOptionClick() {
        dialog.dismiss();
        // Set before launching, so isPick already tells the activity which source is in use when
        // the result arrives.
        activity.isPick = true;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, pickPhotoRequestCode);
    }

    @Override
    public void onCancelClick() {
        dialog.dismiss();
    }

}
