/*
 * Reads one download's status and byte counts from the system DownloadManager by id. Each query
 * filters by that id, reads only the first row and closes the cursor in a finally block. When no
 * row matches, queryColumn returns -1, and getProgress leaves both byte counts at -1 and the
 * status at 0.
 */
package com.talviren.kitchen.ui;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

public class DownloadStatusHelper {
    public static final Uri DOWNLOADS_URI = Uri
            .parse("content://downloads/my_downloads");

    private DownloadManager downloadManager;

    private static boolean sSupportsPaused = false;
    private static boolean sSupportsStatus = false;
    private static Method sSetMethod = null;
    private static Method sGetMethod = null;

    public DownloadStatusHelper(DownloadManager downloadManager){
        this.downloadManager = downloadManager;
    }

    /**
     * Returns the int in the given column of the first matching row, or -1 when the cursor is null
     * or empty.
     */
    private int queryColumn(long downLoadId, String column) {
        int columnValue = -1;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downLoadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                columnValue = cursor.getInt(cursor.getColumnIndex(column));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return columnValue;
    }

    public int getStatus(long downLoadId) {
        return queryColumn(downLoadId, DownloadManager.COLUMN_STATUS);
    }

    /**
     * Returns {bytes downloaded so far, total bytes, status}. A caller computing a percentage must
     * check that index 1 is positive first; for example, {512, 2048, status} gives 25%.
     */
    public int[] getProgress(long downLoadId) {
        // Index 2 starts at 0 rather than -1, so an absent download reports status 0, which
        // matches none of the DownloadManager status constants.
        int progress[] = new int[3];
        progress[0] = -1;
        progress[1] = -1;
        Cursor cursor = null;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downLoadId);
        try {
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is missing,
                // and the finally block still closes the cursor.
                progress[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                progress[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                progress[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return progress;
    }

}
