/*
 * Edits either the service and delivery options or the shelf-life details of the goods held in
 * CateAddActivity.goodsDto, chosen by the intent action when the screen is created. initView shows
 * layout_1 (service ways, stock, same-city express) or layout_2 (storage way, shelf and tasting
 * days) and fills it from goods. saveButton checks which layout is visible and hands that layout's
 * values to the ImageUploader. Merchant address, range and fees come from MerchantManager and are
 * redrawn after DeliverActivity returns a result. wayCodes is state shared by joinDeliveryWays,
 * the spinner and saveButton.
 */
package com.talviren.kitchen.enter.cate;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.GoodsDeliveryDto;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsSendTypeDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.enter.deliver.DeliverActivity;
import com.talviren.kitchen.types.ServiceMode;
import com.talviren.kitchen.ui.ImageUploader;
import com.talviren.kitchen.ui.PageHelper;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.IosSwitchView;
import com.talviren.kitchen.view.MySpinner;

import java.util.List;

/**
 * 商品其他信息（预约，保质期）
 *
 */
public class CateOtherActivity extends BaseActivity {
	@Bind(R.id.city_express_is)
	IosSwitchView mExpress;
	@Bind(R.id.delivery_money_tv)
	TextView mDelMoney;
	@Bind(R.id.ways_tv)
	TextView mWays;
	@Bind(R.id.spinner)
	MySpinner mSpinner;
	@Bind(R.id.save_way)
	View mSaveWay;
	@Bind(R.id.count)
	EditText mCount;
	@Bind(R.id.taste_days)
	EditText mTasteDays;
	@Bind(R.id.shelf_life_days)
	EditText mShelfDays;
	@Bind(R.id.title_tv)
	TextView tvTitle;
	@Bind(R.id.express_tv)
	TextView mExpMoney;
	@Bind(R.id.address_tv)
	TextView mAddress;
	@Bind(R.id.cate_other_layout_1)
	View layout_1;
	@Bind(R.id.distance_tv)
	TextView mDistance;
	@Bind(R.id.cate_other_layout_2)
	View layout_2;

	private ImageUploader saver;

	private GoodsDto goods;

	/**
	 * This is the request code for DeliverActivity; onActivityResult accepts a result only when it
	 * comes back with 15.
	 */
	private final int requestCode = 15;
	
	/**
	 * The spinner labels are in send, eat, take, make order, matching the slots joinDeliveryWays
	 * fills in wayCodes.
	 */
	private final String[] wayNames = {"上门送","上门吃","上门取","上门做"};
	/**
	 * There is one slot per service way. A slot holds its code string, "0" to "3", when chosen and
	 * is null or empty otherwise. hasWayCode counts any non-empty slot as a selection.
	 */
	String[] wayCodes = new String[4] ;
	private String sameCityExpress;
	

	public CateOtherActivity() {
		goods = CateAddActivity.goodsDto;
	}

	@OnClick(R.id.save_tv)
	void saveButton() {
		String way, shelfDays, tasteDays;
		hideSoftKeyboard(this);
		if (layout_1.getVisibility() == View.VISIBLE) {
			if(wayCodes != null && hasWayCode()) {
				String countS = mCount.getText().toString().trim();
				if(!TextUtils.isEmpty(countS)) {
					// A count that is not an int, such as "12a" or a value past int range, is
					// logged and sent as 0.
					int count = 0;
					try {
						count = Integer.valueOf(countS);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(mExpress.isOn()) {
						sameCityExpress = "1";
					} else {
						sameCityExpress = "0";
					}
					Log.d(getClass().getCanonicalName(),"同城快递："+sameCityExpress);
					for (int i = 0; i < wayCodes.length; i++) {
						Log.d(getClass().getCanonicalName(),"服务方式："+wayCodes[i]);
					}
					// wayCodes is sent as it is, empty slots included.
					saver.uploadFiles(CateAddActivity.goodsId, wayCodes,
							count, sameCityExpress, "reserve_way");
				} else {
					ToastUtil.showError(getApplicationContext(),
							R.string.empty_cate_stock);
				}
			} else {
				ToastUtil.showError(getApplicationContext(),
						"请选择预定方式");
			}
		} else {
			way = mWays.getText().toString().trim();
			shelfDays = mShelfDays.getText().toString().trim();
			tasteDays = mTasteDays.getText().toString().trim();
			// "请填写" is treated as not filled in, here and in onClick. The checks run in order, so
			// only the first missing value is reported.
			if ("请填写".equals(way)) {
				showToast(R.string.empty_cate_save_way);
			} else if (TextUtils.isEmpty(shelfDays)) {
				showToast(R.string.empty_cate_shelf_days);
			} else if (TextUtils.isEmpty(tasteDays)) {
				showToast(R.string.empty_cate_taste_days);
			} else {
				saver.submitForm(CateAddActivity.goodsId, way, shelfDays,
						tasteDays, "shelf_life");
			}
		}
	}

	private void showToast(int resId) {
		ToastUtil.showError(getApplicationContext(), resId);
	}

	/**
	 * Returns true at the first non-empty slot; a fresh array of four nulls gives false.
	 */
	private boolean hasWayCode() {
		for (String code : wayCodes) {
			if (!TextUtils.isEmpty(code)) {
				return true;
			}
		}
		return false;
	}

	@OnClick(R.id.tile_layout)
	void titleLayout() {
		Intent intent = new Intent(this, DeliverActivity.class);
		startActivityForResult(intent, requestCode);
		overridePendingTransition(R.anim.enter_from_right,
				R.anim.enter_from_center);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The merchant chosen there replaces the one on the shared goods object before the info is
		// redrawn.
		if (requestCode == this.requestCode && resultCode == RESULT_OK
				&& null != data) {
			MerchantDto merchantDto = data.getParcelableExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO");
			CateAddActivity.goodsDto.setMerchant(merchantDto);
			showMerchantInfo();
		}
	}

	/**
	 * way prefills the editor, and null leaves it empty. Cancel dismisses the dialog. Confirm
	 * receives the dialog and the editor, so the entered text is handled there. Back can cancel
	 * the dialog, but a touch outside cannot.
	 */
	private void showEditDialog(String way) {
		final Dialog dialog = new Dialog(CateOtherActivity.this,
				R.style.dialog_bottom_full);
		final View view = LayoutInflater.from(CateOtherActivity.this).inflate(
				R.layout.dialog_cate_way, null);
		final EditText editText = (EditText) view.findViewById(R.id.etName);
		editText.setText(way);

		final TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
		final TextView tvConfirm = (TextView) view
				.findViewById(R.id.tvConfirm);
		tvCancel.setOnClickListener(new DialogDismissListener(this, dialog));

		tvConfirm.setOnClickListener(new WayConfirmClickListener(
				CateOtherActivity.this, dialog, editText));

		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_4_cate_other);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		saver = new ImageUploader(this);

		showMerchantInfo();

		Intent it = getIntent();
		String action = it.getAction();
		// The action string selects the pane; any other or missing action leaves both layouts
		// untouched.
		if (!TextUtils.isEmpty(action) && action.equals("预定方式")) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			if (goods.getStock() != null) {

				// A stock of 0 shows as an empty field rather than "0".
				mCount.setText(goods.getStock() == 0 ? "" : goods.getStock()
						+ "");
			}
			tvTitle.setText("服务及配送方式");
			layout_1.setVisibility(View.VISIBLE);
			mSpinner.setItems(wayNames,
					new OtherValueSelectListener(CateOtherActivity.this));
			List<GoodsSendTypeDto> sends = goods.getSend();

			// The switch ends on only if some send entry has type "1", and the loop breaks there.
			// It ends off when entries exist but none match. A null or empty list leaves the
			// switch as it was.
			if(sends != null && sends.size() > 0) {
				for (int i = 0; i < sends.size(); i++) {
					if("1".equals(sends.get(i).getType())) {
						mExpress.setOn(true, true);
						break;
					} else {
						mExpress.setOn(false, true);
					}
				}
			}
			// Besides building the spinner text, this fills wayCodes from the goods. That lets
			// save pass hasWayCode without the user touching the spinner.
			String wayString = joinDeliveryWays(goods);

			mSpinner.setText(wayString);
		} else if (!TextUtils.isEmpty(action) && action.equals("保质期")) {
			tvTitle.setText("保质期");
			layout_2.setVisibility(View.VISIBLE);
			if (goods.getHold() != null) {
				mWays.setText(goods.getHold());
			}
			if (goods.getQuality() != null) {
				mShelfDays.setText(goods.getQuality());
			}
			if (goods.getSampleDate() != null) {
				mTasteDays.setText(goods.getSampleDate());
			}
		}
	}

	/**
	 * 获取商家信息，并显示（设置预约方式上显示商家地址，配送范围，起送费，快递费）
	 */
	private void showMerchantInfo() {
		// This re-reads the shared goods so that a merchant set in onActivityResult is current.
		// The values shown below, though, come from the merchant held by MerchantManager. Missing
		// fees format as 0.
		goods = CateAddActivity.goodsDto;
		MerchantManager merchantManager = new MerchantManager(
				getApplicationContext());
		MerchantDto merchantDto = merchantManager.getMerchant();
		Log.d(getClass().getCanonicalName(), "交货方式中的goodsDto="+goods+"---------merchantDto="+merchantDto);
		mAddress.setText(null == merchantDto.getSelfAddress() ? ""
				: merchantDto.getSelfAddress());
		mDistance.setText(null == merchantDto.getDescription() ? ""
				: merchantDto.getDescription());
		mDelMoney
				.setText(getString(R.string.money_tag,
						merchantDto.getSendFee() == null ? 0d : merchantDto
								.getSendFee().doubleValue()));
		mExpMoney
				.setText(getString(R.string.money_tag,
						merchantDto.getFreight() == null ? 0d : merchantDto
								.getFreight().doubleValue()));
	}

	/**
	 * Maps each delivery entry to its slot by ServiceMode code, then joins the filled labels with
	 * '/'. For example, entries for EAT then SEND give the send label first, because order follows
	 * the slots, not the list. A duplicate type refills the same slot. Returns "" for a null or
	 * empty list without touching wayCodes.
	 */
	private String joinDeliveryWays(GoodsDto dto) {
		List<GoodsDeliveryDto> goodsWays = dto.getAddressType();
		if (goodsWays == null || goodsWays.size() <= 0) {
			return "";
		}
		String[] ways = new String[4];
		for (GoodsDeliveryDto ds : goodsWays) {
			if (ServiceMode.SEND.getCode().equals(ds.getType())) {
				ways[0] = getString(R.string.deliver_way_send);
				wayCodes[0] = "0";
			} else if (ServiceMode.EAT.getCode().equals(ds.getType())) {
				ways[1] = getString(R.string.deliver_way_eat);
				wayCodes[1] = "1";
			} else if (ServiceMode.TAKE.getCode().equals(ds.getType())) {
				ways[2] = getString(R.string.deliver_way_take);
				wayCodes[2] = "2";
			} else if (ServiceMode.MAKE.getCode().equals(ds.getType())) {
				ways[3] = getString(R.string.deliver_way_make);
				wayCodes[3] = "3";
			}
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < ways.length; i++) {
			if (ways[i] != null) {
				sb.append(ways[i] + "/");
			}
		}
		// Drops the '/' appended after the last label.
		return sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1)
				: "";
	}

	@OnClick({ R.id.back_iv, R.id.save_way, R.id.way_lyt })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_iv:
			hideSoftKeyboard(this);
			PageHelper.close(this, null);
			break;
		case R.id.save_way:
			String way = mWays.getText().toString().trim();
			if ("请填写".equals(way)) {
				showEditDialog(null);
			} else {
				showEditDialog(way);
			}
			break;
		case R.id.way_lyt:
			com.baidu.android.common.logging.Log.d(getClass().getCanonicalName(), "点击选择预定方式");
			mSpinner.performClick();
			break;
		default:
			break;
		}
	}
}
