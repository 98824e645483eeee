// Stand-in for Umeng analytics' MobclickAgent: there is no analytics service here, so it records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void updateOnlineConfig(Context context) {
    }
}
