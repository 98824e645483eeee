// Stand-in for the Easemob chat SDK's ImageMessageBody: a picture message's local file. There is no chat server,
// so nothing is uploaded or downloaded: no remote or thumbnail URL, an empty download secret.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.io.File;

public class ImageMessageBody extends MessageBody {
    private final File file;
    private EMCallBack downloadCallback;

    public ImageMessageBody(File file) {
        this.file = file;
    }

    public String getLocalUrl() {
        return file == null ? null : file.getAbsolutePath();
    }

    public String getRemoteUrl() {
        return null;
    }

    public String getThumbnailUrl() {
        return null;
    }

    public String getSecret() {
        return "";
    }

    /** Kept for a download that never comes (nothing is on a server). */
    public void setDownloadCallback(EMCallBack callback) {
        this.downloadCallback = callback;
    }
}
