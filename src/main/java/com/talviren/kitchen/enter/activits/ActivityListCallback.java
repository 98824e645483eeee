/*
 * Handles the reply to the activity-list request that ActivitsActivity makes. On success it
 * appends the received activities to the screen's activityList, builds and sets the list adapter,
 * and collects one image URL per activity into imageUrls. It then starts the gallery with its dot
 * indicators. On failure it shows the server's message as an error toast.
 */
package com.talviren.kitchen.enter.activits;

import android.text.TextUtils;
import android.widget.ImageView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.ActivityDto;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.resp.ActivityListResponce;

class ActivityListCallback extends BaseApiCallback<ActivityListResponce> {
    final ActivitsActivity activity;

    public ActivityListCallback(ActivitsActivity activity) {
            super(activity, ActivityListResponce.class);
            this.activity=activity;
    }

    @Override public void onSuccess(Object reqid, ActivityListResponce respObj) {
            activity.activityList.addAll(respObj.getActivityList());
            activity.adapter = new ActivitsActivity$ActivityAdapter(activity, activity, activity.activityList);
            activity.listView.setAdapter(activity.adapter);

            // The array has one slot per activity, so gallery index i matches list row i; slots
            // for null activities or empty image URLs stay null.
            activity.imageUrls = new String[activity.activityList.size()];
            for (int i = 0; i < activity.activityList.size(); i++) {
                    ActivityDto activity0 = activity.activityList.get(i);
                    if (activity0 != null && !TextUtils.isEmpty(activity0.getImg())) {
                            activity.imageUrls[i] = activity0.getImg();
                    }
            }

            activity.galleryView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            activity.galleryView.start(activity, activity.imageUrls, null, 2000, activity.dotLayout, R.drawable.shape_dot_unselect, R.drawable.shape_dot_select, null, null);
    }

    @Override public void onFailure(Object reqid, ActivityListResponce respObj) {
            ToastUtil.showError(activity.getApplicationContext(), respObj.getReMsg());
    }
}
