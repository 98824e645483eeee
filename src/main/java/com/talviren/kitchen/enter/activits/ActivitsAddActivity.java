/*
 * Lets a merchant choose one of its goods to enter into an activity. onCreate reads the activity
 * id from the intent, binds the list and requests the merchant's goods through ApiClient, handing
 * this screen to ActivitsListLoadCallback. addGoodsToActivity submits the chosen goods with the
 * activity and merchant ids, passing the goods name to ActivitsSubmitCallback.
 */
package com.talviren.kitchen.enter.activits;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.db.MerchantManager;

import java.util.ArrayList;
import java.util.List;

/** 参与活动 */
public class ActivitsAddActivity extends BaseActivity {
	
	@Bind(R.id.lv_activitys) ListView listView;
	
	private int activityId = -1;
	
	ActivitsAddActivity$ActivitysAddAdapter adapter;
	/**
	 * Position of the row the adapter shows as checked; -1 matches no row, so nothing is checked
	 * at first.
	 */
	int selectedPosition = -1;
	final List<GoodsDto> goodsList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activits_add);
		
		readExtras(getIntent());
		
		ButterKnife.bind(this);
		
		loadGoods();
	}
	
	@OnClick(R.id.header_back)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			goBack();
			break;
		}
	}
	
	/**获取活动ID*/
	private void readExtras(Intent intent) {
		activityId = intent.getIntExtra("com.talviren.kitchen.EXTRA_ACTIVITYS_ID", -1);
		// Zero, negative or absent ids end the screen; an absent extra yields the -1 default.
		if (activityId <= 0) {
			finish();
		}
	}

	private void loadGoods() {
		int merchantId = new MerchantManager(this).getMerchant().getId();
		ApiClient.getInstance().getMyFoodsList(merchantId, 1, new ActivitsListLoadCallback(this));
	}

	void addGoodsToActivity(GoodsDto goods) {
		int merchantId = new MerchantManager(this).getMerchant().getId();
		ApiClient.getInstance().participateActivity(activityId, goods.getId(), merchantId, new ActivitsSubmitCallback(this, goods.getName()));
	}

}
