/*
 * Handles messages for HomeFragment's handler. Message 0, which HomeRefreshListener posts as a
 * locate timeout, stops a still-running spinner and asks the user to turn on location, but only
 * while hasLocation is still set.
 */
package com.talviren.kitchen.main.fragment;

import android.os.Handler;
import android.os.Message;

import com.talviren.kitchen.R;

class HomeMessageCallback implements Handler.Callback {
    final HomeFragment fragment;

    HomeMessageCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
			case 0:
				// locating timed out while the refresh spinner is still showing
				if (fragment.hasLocation) {
					if (fragment.refreshLayout.isRefreshing()) {
						fragment.hasLocation = false;
						fragment.refreshLayout.setRefreshing(false);
						
						fragment.showMessage(R.string.please_open_location_information);
					}
				}
				break;
	
			default:
				break;
			}
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
