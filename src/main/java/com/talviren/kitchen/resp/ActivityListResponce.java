/*
 * Response that holds a list of activities; the list field is package-visible and stays null until
 * it is set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.ActivityDto;

import java.util.List;

public class ActivityListResponce extends BaseResponse {
	
	List<ActivityDto> activityList;

	public List<ActivityDto> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<ActivityDto> activityList) {
		this.activityList = activityList;
	}

	@Override
	public String toString() {
		// A list that was never set prints as "null".
		return "ActivityListResponce [activityList=" + activityList + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}

}
