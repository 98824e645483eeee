/*
 * Wraps one Baidu LocationClient for the life of this helper. The constructor builds the client
 * and applies the cached high-accuracy default option. Callers then register BDLocationListener
 * instances, call start, and read results through their listeners or getLastLocation. start, stop
 * and release share the instance lock. After release drops the client, start, stop and
 * unregisterListener do nothing.
 */
package com.talviren.kitchen.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

/**
 * 定位工具类
 */
public class LocationHelper {

  /** 登录成功后上报位置的本地广播 action */
  public static final String LOGIN_REPORT_LOCATION_INTENT = "com.talviren.kitchen.LOGIN_REPORT_LOCATION_INTENT";

  /**
   * Null only after release(); start, stop and unregisterListener check for that.
   */
  private LocationClient client = null;
  private Object lock = new Object();

  private LocationClientOption defaultOption;
  /**
   * Last option passed to setOption; getOption returns null until a non-null option has been set.
   */
  private LocationClientOption userOption;

  /** 创建百度地理位置客户端 */
  public LocationHelper(Context context) {
    synchronized (lock) {
      if (client == null) {
        client = new LocationClient (context);
        client.setLocOption (getDefaultOption ());
      }
    }
  }

  /**
   * Forwards to the client and returns its result code unchanged.
   */
  public int requestLocation() {
    return client.requestLocation ();
  }

  /** 注册监听事件 */
  public boolean registerListener(BDLocationListener listener) {
    // A null listener returns false and leaves the client untouched.
    boolean isSuccess = false;
    if (listener != null) {
      client.registerLocationListener (listener);
      isSuccess = true;
    }
    return isSuccess;
  }

  public boolean setOption(LocationClientOption option) {
    boolean isSuccess = false;
    if (option != null) {
      // 停止客户端
      if (client.isStarted ()) {
        client.stop ();
      }
      this.userOption = option;
      client.setLocOption (option);
      isSuccess = true;
    }
    return isSuccess;
  }

  /** 获取最后一次的位置信息 */
  public BDLocation getLastLocation() {
    return client.getLastKnownLocation ();
  }

  public void unregisterListener(BDLocationListener listener) {
    // After release() the client is gone and there is nothing to unregister from.
    if (listener != null && client != null) {
      client.unRegisterLocationListener (listener);
    }
  }

  public LocationClientOption getOption() {
    return userOption;
  }

  /**
   * 获取默认的定位参数配置
   */
  public LocationClientOption getDefaultOption() {
    // Built once and cached, so later calls return the same object, and any change a caller makes
    // to it alters the default for this helper.
    if (defaultOption == null) {
      defaultOption = new LocationClientOption ();
      defaultOption.setLocationMode (LocationMode.Hight_Accuracy);
      // 可选，设置定位模式，默认高精度
      // LocationMode.Hight_Accuracy：高精度；
      // LocationMode. Battery_Saving：低功耗；
      // LocationMode. Device_Sensors：仅使用设备；

      defaultOption.setCoorType ("bd09ll");
      // 可选，设置返回经纬度坐标类型
      // gcj02：国测局坐标；
      // bd09ll：百度经纬度坐标；
      // bd09：百度墨卡托坐标；

      defaultOption.setScanSpan (3000);
      // 可选，设置发起定位请求的间隔，int类型，单位ms

      defaultOption.setIsNeedAddress (true);
      // 可选，设置是否需要地址信息

      defaultOption.setIsNeedLocationDescribe (true);
      // 可选，设置是否需要位置语义化结果

      defaultOption.setNeedDeviceDirect (false);
      // 可选，设置是否需要设备方向结果

      defaultOption.setLocationNotify (false);
      // 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果

      defaultOption.setIgnoreKillProcess (true);
      // 可选，设置是否在stop的时候不杀死定位进程

      defaultOption.setIsNeedLocationDescribe (true);
      // 可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，
      // 可以用作地址信息的补充

      defaultOption.setIsNeedLocationPoiList (true);
      // 可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到

      defaultOption.SetIgnoreCacheException (false);
      // 可选，设置是否忽略缓存异常
    }
    return defaultOption;
  }

  public void start() {
    synchronized (lock) {
      // Starting only when not already started makes repeated calls no-ops.
      if (client != null && !client.isStarted ()) {
        client.start ();
      }
    }
  }

  public void stop() {
    synchronized (lock) {
      if (client != null && client.isStarted ()) {
        client.stop ();
      }
    }
  }

  public void release() {
    synchronized (lock) {
      if (client != null && client.isStarted ()) {
        client.stop ();
      }
      // Clearing the field after stopping turns later start, stop and unregisterListener calls
      // into no-ops.
      client = null;
    }
  }
}
