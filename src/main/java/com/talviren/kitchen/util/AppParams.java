package com.talviren.kitchen.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import net.a.a.f.b_2;

public class AppParams {

  static Application application;

  /** 初始化数据 参数：
   * application app上下文 */
  public static void setApplication(Application app) {
    application = app;
  }

  /**
   * setApplication must run first, or application is null when it is used here.
   */
  public static void addCommonParams(b_2 params) {
    if (params == null) params = new b_2 ();
    PackageManager pm = application.getPackageManager ();
    try {
      PackageInfo pi = pm.getPackageInfo (application.getPackageName (), 0);
      String lang = application.getResources ().getConfiguration ().locale.getLanguage ();
      // 中文系统的语言代码为 "zh"，接口使用 "ch"
      lang = lang.equals ("zh") ? "ch" : "en";
      params.a ("language", lang);
      // versionCode is sent as a decimal string, e.g. 12 becomes "12".
      params.a ("version", pi.versionCode + "");
      params.a ("platform", "android");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace ();
    }
  }
}
