// Stand-in for the Baidu location SDK's BDLocationListener: receives fixes from the stand-in LocationClient.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
