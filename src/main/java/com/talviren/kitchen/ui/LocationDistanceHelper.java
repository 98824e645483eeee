/*
 * Computes the distance between a merchant's coordinates and the device position saved in shared
 * preferences, using the Baidu map DistanceUtil. Any parse or distance failure is printed and the
 * method returns 0.
 */
package com.talviren.kitchen.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.talviren.kitchen.dto.MerchantDto;

public class LocationDistanceHelper {


    /**
     * 计算两个坐标点之间的距离
     */
    public static double calculateDistance(MerchantDto merchantDto, Context context) {
        // Stays 0 unless the distance call succeeds.
        double distance = 0;

        //获取本地保存的经纬度
        final SharedPreferences preferences = context.getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES", Context.MODE_PRIVATE);
        try {
            //创建商店的经纬度对象
            String merchantLatitude = merchantDto.getLatitude() == null ? "" : merchantDto.getLatitude();//纬度
            String merchantLongtitude = merchantDto.getLongtitude() == null ? "" : merchantDto.getLongtitude();//经度
            LatLng selectedLatLng = new LatLng(Double.valueOf(merchantLatitude), Double.valueOf(merchantLongtitude));

            //获取本地保存的经纬度
            String latitudeStr = preferences.getString("com.talviren.kitchen.EXTRA_LATITUDE", "0");
            String longtitudeStr = preferences.getString("com.talviren.kitchen.EXTRA_LONGTITUDE", "0");

            //当前的经纬度对象
            LatLng centerLatLng;
            if(latitudeStr!=null && longtitudeStr!=null){
                centerLatLng = new LatLng(Double.valueOf(latitudeStr), Double.valueOf(longtitudeStr));
                //计算距离
                try {
                    distance = DistanceUtil.getDistance(selectedLatLng, centerLatLng);
                    Log.d("devuser", "计算的距离为：distance=" + distance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return distance;
    }

}
