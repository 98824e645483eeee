/*
 * Writes a bitmap as a PNG on the AsyncTask worker thread into a headImg folder under the
 * activity's external cache directory. Back on the main thread, it hands the file to
 * ApiClient.updateMerchantImage with an IntroAvatarCallback for the same activity. The activity is
 * the only shared state, read for the cache directory and merchantId. A null result, whether from
 * no bitmap or a failed write, skips the upload.
 */
package com.talviren.kitchen.enter.setshop;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.talviren.kitchen.api.ApiClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

// Saves the chosen head image into the cache folder, then uploads it.
class SaveHeadImageTask extends AsyncTask<Bitmap, Void, File> {
    final SetShopIntroActivity activity;

    public SaveHeadImageTask(SetShopIntroActivity setShopIntroActivity) {
        this.activity = setShopIntroActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected File doInBackground(Bitmap... params) {
        // Stays null when no bitmap is passed, so onPostExecute uploads nothing.
        File imgFile = null;
        if (params != null && params.length != 0) {
            Bitmap bitmap = params[0];
            if (bitmap != null) {
                File file = new File(this.activity.getExternalCacheDir(), "headImg");
                // The result of mkdirs is not checked. If the folder is still missing, the stream
                // below fails with FileNotFoundException.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // A random UUID name gives each save a new file, so repeated edits add files
                // instead of overwriting one.
                imgFile = new File(file, new StringBuilder(String.valueOf(UUID.randomUUID().toString())).append(".png").toString());
                // A failed createNewFile is only logged, because opening the stream below tries to
                // create the file anyway.
                if (!imgFile.exists()) {
                    try {
                        imgFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(getClass().getCanonicalName(), "修改头像，保存图片的文件夹，imgfile=" + imgFile);
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(imgFile);
                    // For PNG the quality argument of 90 is ignored, since the format is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                    outputStream.flush();
                    // Closing inside the try means a failed close is only logged and the file is
                    // still returned.
                    try {
                        outputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Clearing the file after a write error makes onPostExecute skip the upload.
                    imgFile = null;
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    imgFile = null;
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    // Any other throwable first closes the stream and then propagates out of the
                    // worker.
                    throw th;
                }
            }
        }
        // A non-null bitmap yields a non-null file here unless opening or writing the file raised
        // an IOException.
        return imgFile;
    }

    @Override
    protected void onPostExecute(File result) {
        super.onPostExecute(result);
        if (result != null) {
            // merchantId is read here, after the write, not when the task was started.
            ApiClient.getInstance().updateMerchantImage(this.activity.merchantId, result, new IntroAvatarCallback(this.activity, false));
        }
    }
}
