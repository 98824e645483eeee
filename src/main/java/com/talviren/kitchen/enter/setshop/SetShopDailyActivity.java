/*
 * Lets the merchant set a rest switch and pick rest weekdays, then sends both to the server.
 * initData reads the stored merchant and sets the switch and restStatus from its isRest code. It
 * then splits the merchant's rest string to check the day boxes, show their rest labels and fill
 * checkedDays. Day clicks go through checkBox and toggleDay, which add or remove the box's id in
 * checkedDays. saveButton turns checkedDays back into a day string for submitRest; the boxes' own
 * checked state is never read.
 */
package com.talviren.kitchen.enter.setshop;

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
import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.IosSwitchView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @说明: 设置店铺
 */
public class SetShopDailyActivity extends BaseActivity {

	@Bind(R.id.checkBox1)
	CheckBox chenBox1;
	@Bind(R.id.checkBox2)
	CheckBox chenBox2;
	@Bind(R.id.checkBox3)
	CheckBox chenBox3;
	@Bind(R.id.checkBox4)
	CheckBox chenBox4;
	@Bind(R.id.checkBox5)
	CheckBox chenBox5;
	@Bind(R.id.checkBox6)
	CheckBox chenBox6;
	@Bind(R.id.checkBox7)
	CheckBox chenBox7;

	@Bind(R.id.rest_tv1)
	TextView mRest1;
	@Bind(R.id.rest_tv2)
	TextView mRest2;
	@Bind(R.id.rest_tv3)
	TextView mRest3;
	@Bind(R.id.rest_tv4)
	TextView mRest4;
	@Bind(R.id.rest_tv5)
	TextView mRest5;
	@Bind(R.id.rest_tv6)
	TextView mRest6;
	@Bind(R.id.rest_tv7)
	TextView mRest7;
	@Bind(R.id.switch_view)
	IosSwitchView mSwitch;

	private MerchantDto merchant;
	private final String tag = "SetShopDailyActivity";
	/**
	 * Holds the YesNo code sent as the rest flag. initData sets it from the stored merchant before
	 * any save can run.
	 */
	String restStatus;
	/**
	 * 记录选中的时间
	 */
	private HashMap<Integer, Boolean> checkedDays = new HashMap<Integer, Boolean>();
	/**
	 * 商户信息数据库操作
	 */
	MerchantManager merchantManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initData, because ButterKnife.bind there looks the views
		// up in it.
		setContentView(R.layout.set_shop_daily_layout);
		initData();
	}

	/**
	 * 商家信息
	 */
	private void initData() {
		ButterKnife.bind(this);
		// 数据库操作
		merchantManager = new MerchantManager(this);
		// 商家详情：merchantdto
		merchant = merchantManager.getMerchant();
		Log.d(tag, "数据库中的merchantDto=" + merchant);
		mSwitch.setOn(false);
		// A missing merchant, or any isRest other than the NO code, lands in the else branch: the
		// switch turns on and restStatus becomes YES. The listener is attached only after this
		// branch, so these initial setOn calls cannot reach it.
		if (merchant != null && YesNo.NO.getCode().equals(merchant.getIsRest())) {
			mSwitch.setOn(false, true);
			restStatus = YesNo.NO.getCode();
		} else {
			mSwitch.setOn(true, true);
			restStatus = YesNo.YES.getCode();
		}
		// 休息状态监听
		mSwitch.setOnCheckedChangeListener(new DailySwitchListener(this));
		// 选中时间
		String rest = merchant != null ? merchant.getRest() : null;
		if (rest != null) {
			// Days are separated by the full-width comma that saveButton writes. For 周一，周三， the
			// split gives two tokens, because Java drops the trailing empty one.
			String[] split = rest.split("，");
			for (int i = 0; i < split.length; i++) {
				// Unknown tokens are ignored, and a repeated day just sets the same box, entry and
				// label again.
				switch (split[i]) {
				case "周一":
					chenBox1.setChecked(true);
					checkedDays.put(R.id.checkBox1, true);
					mRest1.setVisibility(View.VISIBLE);
					break;
				case "周二":
					chenBox2.setChecked(true);
					checkedDays.put(R.id.checkBox2, true);
					mRest2.setVisibility(View.VISIBLE);
					break;
				case "周三":
					chenBox3.setChecked(true);
					checkedDays.put(R.id.checkBox3, true);
					mRest3.setVisibility(View.VISIBLE);
					break;
				case "周四":
					chenBox4.setChecked(true);
					checkedDays.put(R.id.checkBox4, true);
					mRest4.setVisibility(View.VISIBLE);
					break;
				case "周五":
					chenBox5.setChecked(true);
					checkedDays.put(R.id.checkBox5, true);
					mRest5.setVisibility(View.VISIBLE);
					break;
				case "周六":
					chenBox6.setChecked(true);
					checkedDays.put(R.id.checkBox6, true);
					mRest6.setVisibility(View.VISIBLE);
					break;
				case "周日":
					chenBox7.setChecked(true);
					checkedDays.put(R.id.checkBox7, true);
					mRest7.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 返回
	 */
	@OnClick(R.id.back_iv)
	void backButton() {
		goBack();
	}

	/**
	 * 保存
	 */
	@OnClick(R.id.save_tv)
	void saveButton() {
		// If no day is selected this stays empty, and the empty string is still submitted.
		String date = "";
		Iterator<Map.Entry<Integer, Boolean>> iterator = checkedDays.entrySet()
				.iterator();
		// Each selected day adds its name plus a full-width comma, so checkBox1 and checkBox3 give
		// 周一，周三，. The days follow the HashMap's iteration order, not weekday order.
		while (iterator.hasNext()) {
			Map.Entry<Integer, Boolean> next = iterator.next();
			switch (next.getKey()) {
			case R.id.checkBox1:
				date += "周一" + "，";
				break;
			case R.id.checkBox2:
				date += "周二" + "，";
				break;
			case R.id.checkBox3:
				date += "周三" + "，";
				break;
			case R.id.checkBox4:
				date += "周四" + "，";
				break;
			case R.id.checkBox5:
				date += "周五" + "，";
				break;
			case R.id.checkBox6:
				date += "周六" + "，";
				break;
			case R.id.checkBox7:
				date += "周日" + "，";
				break;
			default:
				break;
			}
		}
		// 提交休息日期
		submitRest(date);
		Log.d(tag, "选择的日期date=" + date);
	}

	@OnClick({ R.id.checkBox1, R.id.checkBox2, R.id.checkBox3,
			R.id.checkBox4, R.id.checkBox5, R.id.checkBox6,
			R.id.checkBox7 })
	void checkBox(View checkBox) {
		// flag is null when the day is not in checkedDays. Only presence matters, since stored
		// values are always true.
		Boolean flag = checkedDays.get(checkBox.getId());
		switch (checkBox.getId()) {
		case R.id.checkBox1:
			toggleDay(mRest1, flag, checkBox);
			break;
		case R.id.checkBox2:
			toggleDay(mRest2, flag, checkBox);
			break;
		case R.id.checkBox3:
			toggleDay(mRest3, flag, checkBox);
			break;
		case R.id.checkBox4:
			toggleDay(mRest4, flag, checkBox);
			break;
		case R.id.checkBox5:
			toggleDay(mRest5, flag, checkBox);
			break;
		case R.id.checkBox6:
			toggleDay(mRest6, flag, checkBox);
			break;
		case R.id.checkBox7:
			toggleDay(mRest7, flag, checkBox);
			break;
		default:
			break;
		}
	}

	/**
	 * The CheckBox flips its own checked state on click; this method only keeps checkedDays and
	 * the rest label in step with it. A present id is removed and its label hidden; otherwise the
	 * id is added and the label shown.
	 */
	private void toggleDay(TextView restView, Boolean flag, View checkBox) {
		if (flag != null) {
			checkedDays.remove(checkBox.getId());
			restView.setVisibility(View.GONE);
		} else {
			restView.setVisibility(View.VISIBLE);
			checkedDays.put(checkBox.getId(), true);
		}
	}

	/**
	 * 店铺设置接口
	 * 
	 * @param rest
	 */
	private void submitRest(final String rest) {
		UserSession session = UserSession.getInstance(this);
		Log.d(tag, "商家详情：merchantdto=" + merchant);
		// Nothing is sent, and no message is shown, unless a user is logged in and a merchant was
		// loaded. Only the merchant id, the day string and restStatus are filled; every other
		// setting is passed as null.
		if (session.isLoggedIn() && merchant != null) {
			Log.d(tag, "店铺设置:isRest=" + restStatus);
			ApiClient.getInstance()
					.updateStoreSettings(merchant.getId(), null, null, null,
							null, null, null, null, rest, null, null,
							restStatus, null, null,
							new DailyMerchantCallback(this));
		}
	}

	/**
	 * Shows a success toast from a string resource, using the application context rather than the
	 * activity.
	 */
	void showMessageRes(int resId) {
		ToastUtil.showSuccess(getApplicationContext(), resId);
	}

	final void showMessage(String s) {
		ToastUtil.showError(getApplicationContext(), s);
	}

}
