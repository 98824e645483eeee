/*
 * Shows one activity's details and starts joining it. onCreate takes the ActivityDto from the
 * intent extra that ActivitsActivity sets, then fillDetails binds the views. It writes the name,
 * price, limit, quantity and formatted start and end times, using empty strings for null text. The
 * add button opens ActivitsAddActivity for a result with request code 5 and the activity id; a
 * RESULT_OK reply with data shows the returned goods name.
 */
package com.talviren.kitchen.enter.activits;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.ActivityDto;
import com.talviren.kitchen.ui.DateUtils;

/** 活动详细 */
public class ActivitsDetailsActivity extends BaseActivity {

	@Bind(R.id.et_activittype) TextView tvType;
	@Bind(R.id.price) TextView mPrice;
	@Bind(R.id.tv_limit) TextView tvLimit;
	@Bind(R.id.foods_name_tv) TextView foodsName;
	@Bind(R.id.tv_activitstarttime) TextView tvStratTime;
	@Bind(R.id.tv_activityendtime) TextView tvEndTime;
	@Bind(R.id.et_activitquantity) TextView tvCount;
	
	/**
	 * Set once in readExtras, then read by fillDetails and by the add button.
	 */
	private ActivityDto activityDto;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activits_detalis);
		
		readExtras(getIntent());
		
		fillDetails();
	}
	
	private void readExtras(Intent intent) {
		activityDto = intent.getParcelableExtra("com.talviren.kitchen.EXTRA_ACTIVITYS_DTO");
		if (activityDto == null) {
			finish();
		}
	}
	
	private void fillDetails() {
		ButterKnife.bind(this);
		
		tvType.setText((activityDto.getName() == null ? "" : activityDto.getName()));
		mPrice.setText((activityDto.getPrice() == null ? "" : activityDto.getPrice()));
		tvLimit.setText(activityDto.getLimits() == null ? "" : activityDto.getLimits());
		tvCount.setText(activityDto.getQuantity() == null ? "" : activityDto.getQuantity());
		tvStratTime.setText(DateUtils.formatDateTime(activityDto.getBeginTime()));
		tvEndTime.setText(DateUtils.formatDateTime(activityDto.getEndTime()));
	}
	
	@OnClick({R.id.header_back, R.id.tv_addactivitie})
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			goBack();
			break;
		case R.id.tv_addactivitie:
			int activityId = activityDto.getId();
			Intent intent = new Intent(this, ActivitsAddActivity.class);
			intent.putExtra("com.talviren.kitchen.EXTRA_ACTIVITYS_ID", activityId);
			startActivityForResult(intent, 5);
			
			// Called right after startActivityForResult so the new screen opens with the right_in
			// and right_out animations.
			overridePendingTransition(R.anim.right_in, R.anim.right_out);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request code 5 matches the one used when opening ActivitsAddActivity; other codes, a
		// cancelled result or a null intent leave the label unchanged.
		if (requestCode == 5 && resultCode == RESULT_OK && data != null) {
			String goodsName = data.getStringExtra("com.talviren.kitchen.EXTRA_FOODS_NAME");
			Log.d("ActivitsDetailsActivity", "goodsName=" + goodsName);
			// A reply without the name extra shows the 请设置 prompt instead.
			foodsName.setText((goodsName == null ? "请设置" : goodsName));
		}
	}
	
}
