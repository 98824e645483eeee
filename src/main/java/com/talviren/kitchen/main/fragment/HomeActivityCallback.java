/*
 * Handles the response for one campaign's details requested from HomeFragment. When the response
 * carries an ActivityDto, it opens CampaignActivity with that DTO as an extra and plays the
 * left-out, right-in transition. A null DTO leaves the screen unchanged, and a failure shows the
 * response message through the fragment.
 */
package com.talviren.kitchen.main.fragment;

import android.content.Intent;
import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.ActivityDto;
import com.talviren.kitchen.home.CampaignActivity;
import com.talviren.kitchen.resp.ActivityInfoResponse;

class HomeActivityCallback extends BaseApiCallback<ActivityInfoResponse> {
    final HomeFragment fragment;

    public HomeActivityCallback(HomeFragment fragment) {
        super(fragment.getContext(), ActivityInfoResponse.class);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object context, ActivityInfoResponse resp) {
        Log.d("HomeFragment", "获取活动详情成功:resp=" + resp.getActivityDto());
        if (resp.getActivityDto() != null) {
            ActivityDto activityDto = resp.getActivityDto();
            Intent intent = new Intent(fragment.getContext(), CampaignActivity.class);
            // The receiving screen has to read the DTO back under this same extra key.
            intent.putExtra("com.talviren.kitchen.EXTRA_HOME_ACTIVITY_DTO", activityDto);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.animation_out_left, R.anim.animation_in_right);
        }
    }

    @Override
    public void onFailure(Object context, ActivityInfoResponse resp) {
        fragment.showError(resp.getReMsg());
    }
}
