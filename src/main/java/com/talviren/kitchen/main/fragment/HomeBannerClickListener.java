/*
 * Reacts to a tap on a home banner by reading the banner's go type and target id and dispatching
 * to one of three HomeFragment methods. An empty banner list, or a null or non-positive id, ends
 * the tap with no action.
 */
package com.talviren.kitchen.main.fragment;

import android.util.Log;

import com.talviren.kitchen.dto.BannerDto;
import com.talviren.kitchen.types.DetailType;
import com.talviren.kitchen.view.PositionCallback;

class HomeBannerClickListener implements PositionCallback {
    final HomeFragment fragment;

    HomeBannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        Log.d("HomeFragment", "点击广告列表，根据id不同进行不同的页面跳转");
        if (fragment.banners == null || fragment.banners.size() <= 0) {
			return;	
		}
		// The gallery position indexes straight into banners, which HomeDataCallback fills in the
		// same order as the image urls it hands to the gallery.
		BannerDto banner = fragment.banners.get(position);
		String goType = banner.getGoType();
		if (banner.getGoId() == null || banner.getGoId() <= 0) {
			return;
		} 
		
		int id = banner.getGoId();
		
		// A go type that matches none of the three codes is ignored.
		if (DetailType.GOODS_DETAIL.getCode().equals(goType)) {
        	fragment.requestUserAction(id);
		} else if (DetailType.MER_DETAIL.getCode().equals(goType)) {
			fragment.loadHomeData(id);
		} else if (DetailType.ACTIVITY.getCode().equals(goType)) {
        	fragment.loadMerchantPage(id);
		}
    }
}
