/*
 * Lets the user pick how an order is received: self pickup, eating at the shop, delivery or
 * express. onCreate reads a merchant and three mode numbers from the launching intent and finishes
 * at once if the merchant is missing. It then binds views, fills both shop-address rows from the
 * merchant and hides option groups according to the modes. Tapping a row returns its way code,
 * address text and, when positive, an address id through returnDelivery. The two select buttons
 * instead open ShoppingAddressActivity with request code 3, and a successful result from it is
 * passed straight back as this screen's result.
 */
package com.talviren.kitchen.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.mine.ShoppingAddressActivity;
import com.talviren.kitchen.session.UserSession;

public class DiliveryWayActivity extends BaseActivity {
	public final String TAG = "DiliveryWayActivity";
	@Bind(R.id.delivery_check)
	CheckBox delivery_check;
	@Bind(R.id.express_check)
	CheckBox express_check;
	@Bind(R.id.self_get_check)
	CheckBox self_get_check;
	@Bind(R.id.go_to_eat_check)
	CheckBox go_to_eat_check;
	@Bind(R.id.mDeliveryAddress)
	TextView mDeliveryAddress;
	@Bind(R.id.mExpressAddress)
	TextView mExpressAddress;
	@Bind(R.id.mEatAddress)
	TextView mEatAddress;
	@Bind(R.id.mSelfAddress)
	TextView mSelfAddress;
	/**
	 * Address id sent with delivery and express choices. It starts at 0, and returnDelivery leaves
	 * out the id extra unless the value is above 0.
	 */
	int deliveryAddressId = 0;
	/**
	 * getMode, expressMode and sendMode default to -1 when the intent lacks them;
	 * updateDeliveryOptions treats a negative value as an unavailable option.
	 */
	private int getMode;
	int expressMode;
	int sendMode;
	@Bind(R.id.mSelfGetView)
	View mSelfGetView;
	@Bind(R.id.mGotoEatView)
	View mGotoEatView;
	@Bind(R.id.mDelLayout)
	View mDelLayout;
	@Bind(R.id.mExpLayout)
	View mExpLayout;
	@Bind(R.id.mSendSelect)
	View mSendSelect;
	@Bind(R.id.mExpressSelect)
	View mExpressSelect;
	private MerchantDto merchant;

	@OnClick(R.id.titleleft)
	void backButton() {
		// Reports success with no data, so the caller receives no delivery extras; onBackPressed
		// does the same.
		setResult(Activity.RESULT_OK);
		finishWithAnimation();
	}

	@OnClick(R.id.mSelfGetView)
	void ll_self_get() {
		self_get_check.setChecked(true);

		// Pickup and eat-in pass -1, so no address id is added; delivery and express pass
		// deliveryAddressId.
		returnDelivery("0", mSelfAddress.getText().toString().trim(), -1);
	}

	@OnClick(R.id.mGotoEatView)
	void goToEat() {
		go_to_eat_check.setChecked(true);

		returnDelivery("3", mEatAddress.getText().toString().trim(), -1);
	}

	@OnClick(R.id.mDelLayout)
	void deliveryLayout() {
		delivery_check.setChecked(true);

		returnDelivery("1", mDeliveryAddress.getText().toString().trim(), deliveryAddressId);
	}

	@OnClick(R.id.mExpLayout)
	void expressLayout() {
		express_check.setChecked(true);

		returnDelivery("2", mExpressAddress.getText().toString().trim(), deliveryAddressId);
	}

	/**
	 * str is the way code the click handlers pass: 0 pickup, 1 delivery, 2 express, 3 eat-in.
	 */
	private void returnDelivery(String str, String address, int cityId) {
		Log.d(TAG, "选择的交货方式：str=" + str);
		Intent intent = new Intent();
		intent.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_WAY", str);
		intent.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_STRING", address);
		// Example: deliveryLayout with deliveryAddressId 0 sends only way 1 and the address text,
		// while a value of 12 also adds the id.
		if (cityId > 0) {
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_ID", cityId);
		}

		setResult(Activity.RESULT_OK, intent);
		finishWithAnimation();
	}

	@OnClick(R.id.mSendSelect)
	void get1() {
		// onActivityResult checks request code 3. The extras name this screen as the opener and
		// mark whether delivery (1) or express (2) is being chosen.
		startActivityForResult(new Intent(this, ShoppingAddressActivity.class).putExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_STRING", "DiliveryWayActivity")
				.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_STRING", "1"), 3);
		// 动画效果
		overridePendingTransition(R.anim.animation_frag_right_out, R.anim.animation_frag_left_in);
	}

	@OnClick(R.id.mExpressSelect)
	void get2() {

		startActivityForResult(new Intent(this, ShoppingAddressActivity.class).putExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_STRING", "DiliveryWayActivity")
				.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_STRING", "2"), 3);
		// 动画效果
		overridePendingTransition(R.anim.animation_frag_right_out, R.anim.animation_frag_left_in);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.d(TAG, "地址dto=" + data);
		if (3 == requestCode) {
			// A cancelled or empty result leaves this screen open. A successful one is handed back
			// as this screen's result, and the screen closes.
			if (resultCode == RESULT_OK && data != null) {
				String str = data.getStringExtra("com.talviren.kitchen.EXTRA_DELIVERY_STRING");

				Integer id = (Integer) data.getSerializableExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_ID");

				Intent intent = new Intent();
				intent.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_ID", id.intValue());
				intent.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_STRING", str);
				setResult(Activity.RESULT_OK, data);
				finish();
			}

		}
	}

	@Override
	public void onBackPressed() {
		setResult(Activity.RESULT_OK);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delivery_way);

		// Finishing before initViews matters because initViews reads merchant fields.
		if (!readIntentExtras(getIntent())) {
			finish();
			return;
		}

		initViews();

	}

	private boolean readIntentExtras(Intent intent) {
		merchant = (MerchantDto) intent.getParcelableExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO");
		expressMode = intent.getIntExtra("expressMode", -1);
		getMode = intent.getIntExtra("getMode", -1);
		sendMode = intent.getIntExtra("sendMode", -1);

		return (merchant != null);
	}

	private void initViews() {
		// Binding must come before the setText calls, which use the bound fields.
		ButterKnife.bind(this);
		// Null province, city or area parts become empty text: province A, no city, area C and
		// address D give ACD. Both shop rows show the same text.
		mSelfAddress.setText((merchant.getProvince() == null ? "" : merchant.getProvince())
				+ (merchant.getCity() == null ? "" : merchant.getCity())
				+ (merchant.getArea() == null ? "" : merchant.getArea())
				+ merchant.getAddress());
		mEatAddress.setText((merchant.getProvince() == null ? "" : merchant.getProvince())
				+ (merchant.getCity() == null ? "" : merchant.getCity())
				+ (merchant.getArea() == null ? "" : merchant.getArea())
				+ merchant.getAddress());
		updateDeliveryOptions();
	}

	private void updateDeliveryOptions() {
		Log.d(TAG, "可选交货方式模型：自提=" + getMode + ",快递=" + expressMode + ",配送=" + sendMode);
		// Pickup and eat-in both depend on getMode alone.
		if (getMode < 0) {
			mSelfGetView.setVisibility(View.GONE);
			mGotoEatView.setVisibility(View.GONE);
		}

		// Delivery and express are hidden together only when neither mode is available; one
		// available mode keeps both rows.
		if (expressMode < 0 && sendMode < 0) {
			mExpLayout.setVisibility(View.GONE);
			mDelLayout.setVisibility(View.GONE);
			mSendSelect.setVisibility(View.GONE);
			mExpressSelect.setVisibility(View.GONE);
		}

		// True exactly when at least one of expressMode and sendMode is 0 or more, which is the
		// opposite of the check above.
		if ((expressMode < 0 && sendMode >= 0) || (expressMode >= 0 && sendMode < 0) || (expressMode >= 0 && sendMode >= 0)) {
			loadUserInfo();
		}

	}

	private void loadUserInfo() {
		UserSession session = UserSession.getInstance(this);
		if (session.isLoggedIn()) {
			UserDto user = session.getUser();
			// The reply goes to MerchantInfoCallback, which holds this activity; when no one is
			// logged in, nothing is requested.
			ApiClient.getInstance().getExpressAddress(user.getId().intValue(), new MerchantInfoCallback(this));
		}
	}

}
