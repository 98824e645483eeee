// Stand-in for the Easemob chat SDK's VoiceRecorder. There is no microphone here: a recording is an AMR-NB file of
// silence (no-data frames, 20 ms each) as long as the time between start and stop, written when it stops.
package com.easemob.util;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoiceRecorder {
    /** What stopRecording answers when the file could not be written (the SDK's "no permission"). */
    private static final int ERROR_NO_FILE = -1011;

    private final Handler handler;
    private boolean recording;
    private long startTime;
    private File file;
    private int seconds;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /** Starts recording into a new file named after the other party and the time; returns its path. */
    public String startRecording(String appKey, String toUser, Context context) {
        discardRecording();
        file = new File(PathUtil.getInstance().getVoicePath(), (toUser == null ? "" : toUser) + System.currentTimeMillis() + ".amr");
        startTime = SystemClock.uptimeMillis();
        recording = true;
        return file.getAbsolutePath();
    }

    public boolean isRecording() {
        return recording;
    }

    /** Stops and drops the recording. */
    public void discardRecording() {
        recording = false;
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public void cancelRecording() {
        discardRecording();
    }

    /** Stops and writes the file; returns its length in whole seconds (0 if shorter than one), or -1011. */
    public int stopRecording() {
        if (!recording) {
            return 0;
        }
        recording = false;
        long millis = SystemClock.uptimeMillis() - startTime;
        seconds = (int) (millis / 1000);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write("#!AMR\n".getBytes("US-ASCII"));
            byte[] frames = new byte[(int) (millis / 20)];
            java.util.Arrays.fill(frames, (byte) 0x7C);
            out.write(frames);
        } catch (IOException e) {
            return ERROR_NO_FILE;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (seconds < 1) {
            file.delete();
        }
        return seconds;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    /** The last recording's length in seconds, as text. */
    public String getVoiceLength(String toUser) {
        return String.valueOf(seconds);
    }
}
