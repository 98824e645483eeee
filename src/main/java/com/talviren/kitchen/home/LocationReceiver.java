/*
 * Receives location fixes and writes the city name into set_location, which LocationSearchWatcher
 * later reads as the city for suggestion requests.
 */
package com.talviren.kitchen.home;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener {
        final LocationActivity activity;

        LocationReceiver(LocationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix or one without a city is ignored, so set_location keeps its earlier text.
            if (location != null && location.getCity() != null) {
                activity.set_location.setText(location.getCity()); //receive location
                Log.d("LocationActivity", "经纬度回调：location=" + location + ",provice=" + location.getProvince() + ",city="
                        + location.getCity());
            }

        }
    }
