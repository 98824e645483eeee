/*
 * Adds the language, version and platform fields shared by requests to a caller's AjaxParams,
 * using the Application stored by setApplication, which must run first.
 */
package com.talviren.kitchen.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import net.tsz.afinal.http.AjaxParams;

public class AppParams {

  static Application application;

  /** 初始化数据 参数：
   * application app上下文 */
  public static void setApplication(Application app) {
    application = app;
  }

  public static void addCommonParams(AjaxParams params) {
    if (params == null) params = new AjaxParams ();
    PackageManager pm = application.getPackageManager ();
    // If the package lookup fails, the stack trace is printed and none of the three fields is
    // added, since every put comes after getPackageInfo.
    try {
      PackageInfo pi = pm.getPackageInfo (application.getPackageName (), 0);
      String lang = application.getResources ().getConfiguration ().locale.getLanguage ();
      // 中文系统的语言代码为 "zh"，接口使用 "ch"
      lang = lang.equals ("zh") ? "ch" : "en";
      // Any language besides zh, such as ja, is sent as en.
      params.put ("language", lang);
      params.put ("version", pi.versionCode + "");
      params.put ("platform", "android");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace ();
    }
  }
}
