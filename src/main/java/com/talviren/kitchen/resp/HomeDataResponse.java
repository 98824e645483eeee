/*
 * Response for home data that holds four independent lists: banners, activities, merchants and
 * goods. Each has its own getter and setter, keeps the list reference it is given, and stays null
 * until it is set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.ActivityDto;
import com.talviren.kitchen.dto.BannerDto;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;

import java.util.List;

public class HomeDataResponse extends BaseResponse {
	
	private List<BannerDto> bannerList;
	private List<ActivityDto> activityList;
	private List<MerchantDto> merchantList;
	private List<GoodsDto> goodsList;

	public List<ActivityDto> getActivityList() {
		return activityList;
	}

	public List<BannerDto> getBannerList() {
		return bannerList;
	}

	public List<GoodsDto> getGoodsList() {
		return goodsList;
	}

	public List<MerchantDto> getMerchantList() {
		return merchantList;
	}

	public void setActivityList(List<ActivityDto> activityList) {
		this.activityList = activityList;
	}

	public void setBannerList(List<BannerDto> bannerList) {
		this.bannerList = bannerList;
	}

	public void setGoodsList(List<GoodsDto> goodsList) {
		this.goodsList = goodsList;
	}

	public void setMerchantList(List<MerchantDto> merchantList) {
		this.merchantList = merchantList;
	}

	@Override
	public String toString() {
		// Prints the lists in field order (banners, activities, merchants, goods), not in getter
		// order. The inherited message and code follow through getters, since those fields are
		// private to the base.
		return "HomeDataResponse [bannerList=" + bannerList + ", activityList=" + activityList + ", merchantList="
				+ merchantList + ", goodsList=" + goodsList + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}

}
