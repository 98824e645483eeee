/*
 * Shows a merchant's shop settings: it reads the stored merchant record, fills labels for name,
 * address, notice, phone and certification state, and opens an editor screen for each row.
 * onCreate binds the views, fills them through refreshShopInfo, requests user info and registers a
 * broadcast receiver that stays registered until onDestroy. Editors started for a result come back
 * through onActivityResult, which matches the request code and then either updates one label or
 * reruns refreshShopInfo; a chosen address is also sent to the server through saveShopInfo.
 */
package com.talviren.kitchen.enter.setshop;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.android.common.logging.Log;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.enter.openkitchen.enterprise.CertificationActivity;
import com.talviren.kitchen.home.LocationActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.types.CheckStatus;
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.QRCodeDialog;

public class SetShopActivity extends BaseActivity {

	/**
	 * Request codes for startActivityForResult; onActivityResult tells the returning editor apart
	 * by these values alone, so each must stay distinct.
	 */
	private final int requestMerchantName = 22;
	private final int requestAddress = 23;
	private final int requestCertPersonal = 24;
	private final int requestCertEnterprise = 25;
	private final int requestNotice = 26;
	private final int requestPhone = 27;

	private final String tag = "SetShopActivity";
	/**
	 * The view fields are package-private and assigned by ButterKnife.bind in onCreate; they are
	 * null before that, so nothing may read them earlier.
	 */
	@Bind(R.id.self_tv)
	TextView mSelfTv;

	@Bind(R.id.notice_tv)
	TextView mNotice;

	@Bind(R.id.name)
	TextView mName;

	@Bind(R.id.set_shop_certification_enterprise)
	View mCompanyShop;

	@Bind(R.id.address)
	TextView mAddress;

	@Bind(R.id.set_shop_phone_tv)
	TextView mPhone;

	@Bind(R.id.set_shop_certification_personal)
	View mSelfShop;

	@Bind(R.id.company_tv)
	TextView mCompanyTv;

	/**
	 * Replaced on each refreshShopInfo call and read by onClick to prefill the name, phone and
	 * notice editors.
	 */
	MerchantDto merchant;

	private ShopPushReceiver pushReceiver;

	MerchantManager merchantLoader;

	/**
	 * 刷新商家信息
	 */
	final void refreshShopInfo() {
		// The record is reloaded on every call, so after a certification screen returns the labels
		// reflect whatever the manager now stores.
		merchant = new MerchantManager(this).getMerchant();
		Log.d(tag, "merchantdto=" + merchant);
		// A merchant whose type equals YES has the personal row hidden; any other type, including
		// null, shows it.
		if (YesNo.YES.getCode().equals(merchant.getType())) {
			mSelfShop.setVisibility(View.GONE);
		} else {
			mSelfShop.setVisibility(View.VISIBLE);
		}
		mName.setText(merchant.getMerchantName() == null ? "请设置" : merchant
				.getMerchantName());
		// Each null part becomes empty but the three separating spaces stay, e.g. province "A",
		// city null, area "B", address "C" gives "A  B C".
		mAddress.setText((merchant.getProvince() == null ? ""
				: merchant.getProvince())
				+ " "
				+ (merchant.getCity() == null ? "" : merchant
						.getCity())
				+ " "
				+ (merchant.getArea() == null ? "" : merchant
						.getArea())
				+ " "
				+ (merchant.getAddress() == null ? "" : merchant
						.getAddress()));
		mNotice.setText(merchant.getNotice() == null ? "请设置"
				: merchant.getNotice()); 
		mPhone.setText(merchant.getTel() == null ? "请设置" : merchant
				.getTel());

		// Status and type together pick the texts and enabled state of both certification rows;
		// e.g. NOT_PASS_CHECK with type NO re-enables the personal row, marks it not passed and
		// hides the enterprise row. UPGRADE ignores type, and a status matching no branch leaves
		// texts and enabled states unchanged.
		if (CheckStatus.CHECKING.getCode().equals(merchant.getStatus())) {
			if (YesNo.YES.getCode().equals(merchant.getType())) {
				mSelfShop.setEnabled(false);
				mCompanyShop.setEnabled(false);
				mCompanyTv.setText("正在审核中");
				mSelfTv.setText("通过审核");
				mCompanyShop.setVisibility(View.VISIBLE);
			} else if (YesNo.NO.getCode().equals(merchant.getType())) {

				mSelfShop.setEnabled(false);
				mSelfTv.setText("正在审核中");
				mCompanyShop.setVisibility(View.GONE);
			}
		} else if (CheckStatus.PASS_CHECK.getCode().equals(merchant.getStatus())) {
			if (YesNo.YES.getCode().equals(merchant.getType())) {
				mSelfTv.setText("通过审核");
				mCompanyTv.setText("通过审核");
				mSelfShop.setEnabled(false);
				mCompanyShop.setEnabled(false);
				mCompanyShop.setVisibility(View.VISIBLE);
			} else if (YesNo.NO.getCode().equals(merchant.getType())) {
				mSelfShop.setEnabled(false);
				mSelfTv.setText("通过审核");
				mCompanyShop.setVisibility(View.VISIBLE);
			}
		} else if (CheckStatus.NOT_PASS_CHECK.getCode().equals(merchant.getStatus())) {
			if (YesNo.YES.getCode().equals(merchant.getType())) {
				mSelfShop.setEnabled(false);
				mSelfTv.setText("通过审核");
				mCompanyTv.setText("未通过审核");
				mCompanyShop.setEnabled(true);
				mCompanyShop.setVisibility(View.VISIBLE);
			} else if (YesNo.NO.getCode().equals(merchant.getType())) {
				mSelfShop.setEnabled(true);
				mSelfTv.setText("未通过审核");
				mCompanyShop.setVisibility(View.GONE);
			}
		} else if (CheckStatus.NOT_CHECK.getCode().equals(merchant.getStatus())) {
			if (YesNo.YES.getCode().equals(merchant.getType())) {
				mCompanyShop.setEnabled(true);
				mSelfShop.setEnabled(false);
				mSelfTv.setText("通过审核");
				mCompanyTv.setText("请设置");
				mCompanyShop.setVisibility(View.VISIBLE);
			} else if (YesNo.NO.getCode().equals(merchant.getType())) {
				mSelfTv.setText("请设置");
				mCompanyShop.setVisibility(View.GONE);
			}
		}	
		else if (CheckStatus.UPGRADE.getCode().equals(merchant.getStatus())) {
			mSelfShop.setEnabled(false);
			mSelfTv.setText("通过审核");
			mCompanyShop.setEnabled(false);
			mCompanyTv.setText("正在审核中");
			mCompanyShop.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.back_iv)
	void backButton() {
		goBack();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with data updates the name label; the merchant field is not changed here.
		if (requestMerchantName == requestCode && resultCode == Activity.RESULT_OK && data != null) {
			String name = data.getStringExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_NAME");
			if (name != null) {
				mName.setText(name);
			}
		} else if (requestCode == requestAddress && resultCode == 31
				&& data != null) { // 店面地址,选择地址信息
			// Reached only when the location screen returns result code 31 with data; the chosen
			// address arrives as a parcelable extra.
			AddressDto addressDto = data.getParcelableExtra("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID");
			Log.d(getClass().getCanonicalName(), "选择地址后返回的addressDto=" + addressDto);
			if (addressDto != null) {
				
				 String longitude = null; // 经度
				 String latitude = null; // 纬度
				 // If a coordinate getter throws, the exception is logged and any coordinate not
				 // yet read stays null, so the save still goes ahead.
				 try {
				 longitude = addressDto.getLongtitude();
				 latitude = addressDto.getLatitude();
				 } catch (Exception e) {
				 e.printStackTrace();
				 }
				saveShopInfo(addressDto.getProvince(), addressDto.getCity(), addressDto.getArea(),
						addressDto.getAddress(), longitude, latitude);
				// The label is built from the chosen address itself, not from the stored record.
				mAddress.setText(addressDto.getProvince() + " " + addressDto.getCity() + " "
						+ addressDto.getArea() + " " + addressDto.getAddress());
			}

		} else if (requestCertPersonal == requestCode) {// 个人认证回调
			android.util.Log.i(tag, "认证私厨回调刷新数据");
			// The personal certification result refreshes whatever the result code, whereas the
			// enterprise branch below needs RESULT_OK.
			refreshShopInfo();
		} else if (requestCertEnterprise == requestCode && resultCode == Activity.RESULT_OK) {
			// 企业资质
			android.util.Log.i(tag, "认证私厨回调刷新数据");
			refreshShopInfo();
		} else if (requestNotice == requestCode && resultCode == Activity.RESULT_OK) {
			// 店铺公告
			try {
				// With a null data intent this call throws, the catch logs it and the label keeps
				// its old text; a missing extra gives an empty label.
				String notice = data.getStringExtra("com.talviren.ktichen.EXTRA_MERCHANT_NOTICE");
				mNotice.setText(notice == null ? "" : notice);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestPhone == requestCode && resultCode == Activity.RESULT_OK) {
			// 客服电话
			try {
				String notice = data.getStringExtra("com.talviren.ktichen.EXTRA_MERCHANT_PHONE");
				mPhone.setText(notice == null ? "" : notice);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@OnClick({ R.id.set_shop_name, R.id.set_shop_address, R.id.set_shop_service_phone,
			R.id.set_shop_certification_enterprise, R.id.set_shop_certification_personal, R.id.set_shop_daily,
			R.id.set_shop_intro, R.id.set_shop_account,
			R.id.set_shop_ann, R.id.qr_code,
			R.id.withdrawal_lyt })
	public void onClick(View v) {
		Intent intent;
		// Editors whose value must come back are started for a result with their request code; the
		// daily hours, intro, account and withdrawal screens are started without one and send
		// nothing back here.
		switch (v.getId()) {
		case R.id.set_shop_name: {// 店名
			intent = new Intent(this, SetShopOtherActivity.class);
			// The same editor activity serves name, phone and notice; each call sets a different
			// action string and extra key carrying the current value, or empty when unset.
			intent.setAction("店名");

			intent.putExtra("com.talviren.ktichen.EXTRA_MERCHANT_NAME",
					merchant.getMerchantName() == null ? "" : merchant.getMerchantName());
			startActivityForResult(intent, requestMerchantName);
		}
			break;
		case R.id.set_shop_address:// 店面地址
			intent = new Intent(this, LocationActivity.class);
			startActivityForResult(intent, requestAddress);
			break;
		case R.id.set_shop_service_phone: {// 客服电话
			intent = new Intent(this, SetShopOtherActivity.class);
			intent.setAction("客服电话");
			intent.putExtra("com.talviren.ktichen.EXTRA_MERCHANT_PHONE",
					merchant.getTel() == null ? "" : merchant.getTel());
			startActivityForResult(intent, requestPhone);
		}
			break;
		case R.id.withdrawal_lyt:// 提现记录
			startActivity(new Intent(this, SetShopKitingActivity.class));
			break;
		case R.id.set_shop_certification_enterprise:// 企业认证
			intent = new Intent(this, CertificationActivity.class);
			intent.setAction("enterprise");
			startActivityForResult(intent, requestCertEnterprise);
			break;
		case R.id.set_shop_certification_personal: // 个人认证
			intent = new Intent(this, CertificationActivity.class);
			intent.setAction("personal");
			startActivityForResult(intent, requestCertPersonal);
			break;
		case R.id.set_shop_daily:// 营业时间
			startActivity(new Intent(this, SetShopDailyActivity.class));
			break;
		case R.id.set_shop_intro:// 店铺详情
			startActivity(new Intent(this, SetShopIntroActivity.class));
			break;
		case R.id.set_shop_account:// 收款账号
			startActivity(new Intent(this, SetShopAccountActivity.class));
			break;
		case R.id.set_shop_ann:// 店铺公告
			intent = new Intent(this, SetShopOtherActivity.class);
			intent.setAction("店铺公告");
			intent.putExtra("com.talviren.ktichen.EXTRA_MERCHANT_NOTICE",
					merchant.getNotice() == null ? "" : merchant.getNotice());
			startActivityForResult(intent, requestNotice);
			break;
		case R.id.qr_code:// 二维码名片
			showQrCodeDialog();
			break;
		default:
			break; 
		}
		// Runs after every branch, including the QR dialog one, so a transition override is
		// requested even when no activity was started.
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must follow setContentView so the views exist, and refreshShopInfo must follow
		// binding because it writes to the bound fields.
		setContentView(R.layout.activity_setshop);
		ButterKnife.bind(this);
		refreshShopInfo();
		loadUserInfo();
		registerPushReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(pushReceiver);
	}

	/**
	 * 加载用户信息
	 */
	final void loadUserInfo() {
		UserSession session = UserSession.getInstance(this); 
		// Nothing is requested unless a logged-in user exists; the request is keyed by the user's
		// phone and its result goes to ShopLoginCallback.
		if (session.isLoggedIn() && session.getUser() != null) { 
			UserDto user = session.getUser();
			UserApi.getInstance().getUserInfo(user.getPhone(), new ShopLoginCallback(this));
		}
	}

	/**
	 * 注册推送服务
	 */
	private void registerPushReceiver() {
		pushReceiver = new ShopPushReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.talviren.kitchen.EXTRA_PUSH_MSG_MERCHANT");
		registerReceiver(pushReceiver, filter);
	}

	/**
	 * Both toast helpers use the application context; the resource-id form shows a success toast,
	 * the string form an error toast.
	 */
	void showMessageRes(int resId) {
		ToastUtil.showSuccess(this.getApplicationContext(), resId);
	}

	void showMessage(String msg) {
		ToastUtil.showError(this.getApplicationContext(), msg);
	}

	/**
	 * 保存店铺信息
	 * 
	 * @param address
	 */
	private void saveShopInfo(String province, String city, String area, String address,
			String longtitude, String latitude) {
		UserSession session = UserSession.getInstance(this);
		// The merchant is read fresh from storage instead of using the merchant field, and the
		// request is skipped when not logged in or when no merchant is stored.
		merchantLoader = new MerchantManager(this);
		MerchantDto merchantdto = merchantLoader.getMerchant();
		Log.d(tag, "商家详情：merchantdto=" + merchantdto);
		if (session.isLoggedIn() && merchantdto != null) {
			Log.d(tag, "店铺设置");
			// Only the merchant id, the four address parts and the two coordinates are passed;
			// every other setting argument is null.
			ApiClient.getInstance().updateStoreSettings(merchantdto.getId(), null, province, city,
					area, address, null, null, null, null, null, null, longtitude, latitude,
					new ShopMerchantCallback(this));
		}
	}

	/**
	 * 二维码名片
	 */
	private void showQrCodeDialog() {
		final QRCodeDialog dialog = new QRCodeDialog(this);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		lp.gravity = Gravity.CENTER;
		// The dialog takes 80% of the screen in each direction, truncated to int; e.g. 1080x1920
		// pixels gives 864x1536.
		lp.width = (int) (dm.widthPixels * 0.8);
		lp.height = (int) (dm.heightPixels * 0.8);
		window.setAttributes(lp);
		// This later setGravity call replaces the CENTER gravity set on lp just before.
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		dialog.show();
	}
}
