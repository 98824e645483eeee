/*
 * Shows the list of activities with an image gallery above it. onCreate inflates the layout, binds
 * the annotated views and requests the list from ApiClient. ActivityListCallback later fills
 * activityList, creates the adapter, sets it on the list and starts the gallery from imageUrls.
 * Tapping a row opens ActivitsDetailsActivity with that row's ActivityDto as a Parcelable extra.
 */
package com.talviren.kitchen.enter.activits;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.ActivityDto;
import com.talviren.kitchen.view.GalleryView;

import java.util.ArrayList;
import java.util.List;

/** 活动列表 */
public class ActivitsActivity extends BaseActivity {
	
	@Bind(R.id.galleryView) GalleryView galleryView;
	@Bind(R.id.dot_layout) LinearLayout dotLayout;
	@Bind(R.id.lv_activitys) ListView listView;
	
	/**
	 * Null until the list request succeeds; rows, and so onItemClick calls, exist only after the
	 * callback has set it.
	 */
	ActivitsActivity$ActivityAdapter adapter;
	String[] imageUrls;
	
	final List<ActivityDto> activityList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activits);
		
		ButterKnife.bind(this);
		
		loadActivities();
	}
	
	@OnClick(R.id.header_back)
	void back(View v) {
		goBack();
	}
	
	private void loadActivities() {
		ApiClient.getInstance().getActivityList(new ActivityListCallback(this));
	}
	
	@OnItemClick(R.id.lv_activitys)
	void onItemClick(int position) {
		ActivityDto activity = adapter.getItem(position);
		Intent intent = new Intent(this, ActivitsDetailsActivity.class);
		intent.putExtra("com.talviren.kitchen.EXTRA_ACTIVITYS_DTO", (Parcelable)activity);
		startActivity(intent);
	}
	
}
