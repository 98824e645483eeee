/*
 * Writes a bitmap to a PNG file on a background thread. Then, on the UI thread, it uploads that
 * file as the logged-in user's head image, and HeadImgUploadCallback handles the reply.
 * doInBackground delegates to saveBitmapToFile and onPostExecute delegates to uploadHeadImg, so a
 * null file from a failed save ends the chain before any upload. Only the first bitmap given to
 * execute is used.
 */
package com.talviren.kitchen.mine;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

class HeadImgSaveTask extends AsyncTask<Bitmap, Void, File> {
    private File savedFile;
    final MyProfileActivity activity;

    public HeadImgSaveTask(MyProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * 将位图文件保存到文件
     */
    protected File saveBitmapToFile(Bitmap... params) {
        File imgFile = null;
        // No argument or an empty array returns null without touching storage.
        if (params == null || params.length == 0) {
            return imgFile;
        }
        Bitmap bitmap = params[0];
        if (bitmap != null) {
            // Files go to a headImg folder under the app's external cache directory, and the
            // folder is created on first use.
            File picDir = new File(activity.getExternalCacheDir(), "headImg");
            if (!picDir.exists()) {
                picDir.mkdirs();
            }
            // A random UUID name gives every save a new file, so an earlier head image file is
            // never overwritten.
            imgFile = new File(picDir, UUID.randomUUID().toString() + ".png");
            if (!imgFile.exists()) {
                try {
                    imgFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Log.d(getClass().getCanonicalName(), "修改头像，保存图片的文件夹，imgfile=" + imgFile);
            // 将bitmap转换成png格式的文件
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imgFile);
                // PNG is lossless, so compress ignores the quality value 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // A null result tells uploadHeadImg to skip the upload.
                imgFile = null;
            } catch (IOException e) {
                e.printStackTrace();
                imgFile = null;
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A file is returned only when a bitmap was given and writing it succeeded.
        return imgFile;
    }

    protected void uploadHeadImg(File imgfile) {
        super.onPostExecute(imgfile);
        if (imgfile != null) {
            // Remembered only for a file that was written successfully.
            savedFile = imgfile;
            UserSession session = UserSession.getInstance(activity);
            // When no user is logged in, the task ends silently with the file saved but not
            // uploaded.
            if (session.isLoggedIn()) {
                UserDto user = session.getUser();
                UserApi.getInstance().uploadHeadImg(user.getId().intValue(), imgfile,
                        new HeadImgUploadCallback(activity));
            }
        }
    }

    @Override
    protected File doInBackground(Bitmap... params) {
        return saveBitmapToFile(params);
    }

    @Override
    protected void onPostExecute(File imgfile) {
        uploadHeadImg(imgfile);
    }

}
