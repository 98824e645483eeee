// Stand-in for com.baidu.android.common.logging.Log (Baidu's logger): writes to android.util.Log.
package com.baidu.android.common.logging;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg == null ? "null" : msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg == null ? "null" : msg);
    }
}
