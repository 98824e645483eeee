// Stand-in for the Easemob chat SDK's VoiceMessageBody: a voice message's local file and length in seconds.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends MessageBody {
    private final File file;
    private final int length;

    public VoiceMessageBody(File file, int length) {
        this.file = file;
        this.length = length;
    }

    public String getLocalUrl() {
        return file == null ? null : file.getAbsolutePath();
    }

    public int getLength() {
        return length;
    }
}
