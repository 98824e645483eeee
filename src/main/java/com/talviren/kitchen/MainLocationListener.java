/*
 * Receives location fixes from the Baidu location client and copies latitude and longitude into
 * fields of the given MainActivity.
 */
package com.talviren.kitchen;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 主页定位回调：把最新的经纬度记到 MainActivity。
 */
class MainLocationListener implements BDLocationListener {
	final MainActivity activity;

	MainLocationListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix is dropped, so the activity keeps the last coordinates it had.
		if (location == null) {
			return;
		}
		activity.latitude = location.getLatitude();
		activity.longitude = location.getLongitude();
	}
}
