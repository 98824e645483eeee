/*
 * Shows the merchant's balance and two record tabs, deposits and trades. Tapping a tab sets
 * isTradeMode and calls loadRecords with 0 or 1. loadRecords empties both lists and asks ApiClient
 * for records through DepositListCallback, and the adapter reads the lists and the flag directly.
 * loadBalance asks UserApi for the logged-in user's info through KitingLoginCallback. A receiver
 * registered in onCreate listens for withdrawal push broadcasts until onDestroy.
 */
package com.talviren.kitchen.enter.setshop;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.DepositDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.TradeDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class SetShopKitingActivity extends BaseActivity {
	@Bind(R.id.tv_money)
	TextView mMoneyTv;
	@Bind(R.id.bt_right)
	Button mRightButton;
	@Bind(R.id.bt_left)
	Button mLeftButton;
	@Bind(R.id.listview)
	ListView mListView;

	private final String logTag = "SetShopKitingActivity";

	private MerchantPushReceiver withdrawReceiver;

	/**
	 * Shared with the adapter and callbacks: true selects trades, false selects deposits. Both
	 * lists start empty, not null.
	 */
	boolean isTradeMode = false;
	MerchantDto merchant;
	List<DepositDto> deposits = new ArrayList<DepositDto>();
	List<TradeDto> trades = new ArrayList<TradeDto>();
	SetShopKitingActivity$KitingAdapter adapter;

	/**
	 * Puts the screen in deposit mode with the left tab highlighted, but loads no records.
	 */
	private void resetTabs() {
		isTradeMode = false;
		mLeftButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bt_right_highlight));
		mLeftButton.setTextColor(getResources().getColor(R.color.base_white));
		mRightButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bt_left));
		mRightButton.setTextColor(getResources().getColor(R.color.text_base));
	}

	/**
	 * Does nothing until merchant is set. Clearing both lists and refreshing first removes the old
	 * rows while the request is pending.
	 */
	void loadRecords(int tabType) {
		if (merchant != null) {
			if (deposits != null) {
				deposits.clear();
			}
			if (trades != null) {
				trades.clear();
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			ApiClient.getInstance().getDepositRecords(merchant.getId(),
					tabType, new DepositListCallback(SetShopKitingActivity.this));
		}
	}

	/**
	 * Runs only when the session is logged in and has a user, whose phone number identifies the
	 * request.
	 */
	final void loadBalance() {
		UserSession session = UserSession.getInstance(this);
		if (session.isLoggedIn() && session.getUser() != null) {
			UserDto user = session.getUser();
			UserApi.getInstance().getUserInfo(user.getPhone(),
					new KitingLoginCallback(SetShopKitingActivity.this));
		}
	}

	/**
	 * Registered once in onCreate; onDestroy unregisters this same instance.
	 */
	private void registerWithdrawReceiver() {
		withdrawReceiver = new MerchantPushReceiver(SetShopKitingActivity.this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.talviren.kitchen.EXTRA_PUSH_MSG_WITHDRAW");
		registerReceiver(withdrawReceiver, intentFilter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_shop_kiting);
		ButterKnife.bind(this);
		loadBalance();
		// The adapter is created after bind because it is set on the bound mListView.
		adapter = new SetShopKitingActivity$KitingAdapter(this, this);
		mListView.setAdapter(adapter);
		registerWithdrawReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(withdrawReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resetTabs();
		adapter.notifyDataSetChanged();
		loadBalance();
	}

	@OnClick(R.id.btn_back)
	void backButton() {
		goBack();
	}

	@OnClick(R.id.bt_right)
	void rightButton() {
		isTradeMode = true;
		mLeftButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bt_right));
		mLeftButton.setTextColor(getResources().getColor(R.color.text_base));
		mRightButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bt_left_highlight));
		mRightButton.setTextColor(getResources().getColor(R.color.base_white));
		// Type 1 asks for trades, matching isTradeMode set to true just above; the left tab sends
		// 0.
		loadRecords(1);
	}

	@OnClick(R.id.bt_left)
	void leftButton() {
		resetTabs();
		loadRecords(0);
	}

	@OnClick(R.id.bt_withdrawal)
	void withdrawalButton() {
		startActivity(new Intent(this, SetShopDrawalActivity.class));
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}
}
