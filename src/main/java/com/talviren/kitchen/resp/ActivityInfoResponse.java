/*
 * Response that holds one activity DTO alongside the inherited message and code.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.ActivityDto;

public class ActivityInfoResponse extends BaseResponse {
	
	private ActivityDto activityDto;

	public ActivityDto getActivityDto() {
		return activityDto;
	}

	public void setActivityDto(ActivityDto activityDto) {
		this.activityDto = activityDto;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are read through their getters.
		return "ActivityInfoResponse [activityDto=" + activityDto + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}

}
