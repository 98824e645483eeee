// Stand-in for the Easemob chat SDK's EMChat: the SDK's start-up settings and the application context it keeps.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();
    private Context appContext;
    private boolean autoLogin = true;

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
