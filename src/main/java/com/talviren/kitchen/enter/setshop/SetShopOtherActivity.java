/*
 * One editing screen for a single merchant setting, chosen by the launching intent's action: store
 * name, service phone, shop notice, nickname, or an introduction text. setupByAction reveals the
 * matching input layout and prefills it from an intent extra. saveButton then reads whichever
 * layout is visible and validates it. It either sends an update through ApiClient or, for the
 * introduction, returns the text to the caller as an activity result. Name, phone and notice go
 * through saveMerchant; the nickname goes through updateNickName.
 */
package com.talviren.kitchen.enter.setshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

import java.util.regex.Pattern;

public class SetShopOtherActivity extends BaseActivity {

	private final String tag = "SetShopOtherActivity";
	/**
	 * Intent action that selects the mode; saveButton re-checks it to tell the introduction mode
	 * from the shop notice, since both use layout_3.
	 */
	String action; 
	MerchantManager merchantStore;
	String storeName, storePhone, introduction;
	String callText;
	
	@Bind(R.id.layout_all)
	LinearLayout layout_all;
	@Bind(R.id.layout_1)
	View layout_1;
	@Bind(R.id.layout_2)
	View layout_2;
	@Bind(R.id.layout_3)
	View layout_3;
	@Bind(R.id.activity_set_shop_call_layout)
	RelativeLayout layout_4;
	@Bind(R.id.title)
	TextView tvTitle;
	@Bind(R.id.set_shop_name)
	EditText mStoreName;
	@Bind(R.id.set_shop_phone)
	EditText mStorePhone;
	@Bind(R.id.set_shop_ann)
	EditText etAnn;
	@Bind(R.id.set_shop_ann_real)
	TextView tvAnn;
	@Bind(R.id.activity_set_shop_call_real)
	TextView tvCallReal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_shop_other);
		ButterKnife.bind(this);
		// Must run after ButterKnife.bind, because it writes to the bound views.
		setupByAction();
	}
	
	private void setupByAction() {
		action = getIntent().getAction();
		Log.d(tag, "action="+action);
		// Each branch makes one input layout visible; saveButton later uses that visibility, not
		// the action, to decide what to save.
		if (!TextUtils.isEmpty(action) 
				&& "店名".equals(action)) {
			String name = getIntent().getStringExtra("com.talviren.ktichen.EXTRA_MERCHANT_NAME");
			tvTitle.setText("店名");
			layout_1.setVisibility(View.VISIBLE);
			mStoreName.setText(name);
		} else if(!TextUtils.isEmpty(action) 
				&& "客服电话".equals(action)){
			String phone = getIntent().getStringExtra("com.talviren.ktichen.EXTRA_MERCHANT_PHONE");
			tvTitle.setText("客服电话");
			layout_2.setVisibility(View.VISIBLE);
			mStorePhone.setText(phone);
		} else if (!TextUtils.isEmpty(action) 
				&& "店铺公告".equals(action)) {
			String notice = getIntent().getStringExtra("com.talviren.ktichen.EXTRA_MERCHANT_NOTICE");
			tvTitle.setText("店铺公告");
			layout_3.setVisibility(View.VISIBLE);
			etAnn.setText(notice == null ? "" : notice);
			// Remaining characters out of 48: a 10-character notice shows 38, and a null extra
			// counts as length 0 and shows 48.
			tvAnn.setText(""+(48-(notice == null ? 0 : notice.length())));
			etAnn.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// Recomputed from the full text length after every edit; the watcher is added
					// after the prefill, so setting the initial text does not trigger it.
					int len = s.length();
					tvAnn.setText(""+(48-len));
				}
			});
		} else if(!TextUtils.isEmpty(action) && "私厨称呼".equals(action)){
				// Nickname mode also changes the page background and uses the action string itself
				// as the title.
				layout_all.setBackgroundColor(getResources().getColor(R.color.activity_set_shop_other_bg));
				tvTitle.setText(action );
				callText = getIntent().getStringExtra("com.talviren.kitchen.EXTRA_SET_SHOP_INRTO_CALL");
				tvCallReal.setText(callText == null ? "" : callText);
				layout_4.setVisibility(View.VISIBLE);
		} 
		else if("instroduce".equals(action)) {
			// No isEmpty guard is needed here, because equals on a literal is false for a null
			// action.
			layout_3.setVisibility(View.VISIBLE);
			tvTitle.setHint("私厨介绍");
			etAnn.setHint("请输入私厨介绍");
			etAnn.setText(getIntent().getStringExtra("com.talviren.kitchen.EXTRA_SET_SHOP_INSTODUCE"));
			etAnn.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					int len = s.length();
					tvAnn.setText(""+(48-len));
				}
			});
		}
	}
	
	/**
	 * Hides the keyboard first, then acts on the first visible layout in the order 1 to 4, so only
	 * one setting is handled per tap.
	 */
	@OnClick(R.id.activity_set_shop_save)
	void saveButton(){
		//店铺更改通用
		hideSoftInput(this);
		if (layout_1.getVisibility() == View.VISIBLE) {
			storeName = mStoreName.getText().toString().trim();
			if(TextUtils.isEmpty(storeName)){
				showErrorToast(R.string.input_store_name);
				return ;
			}
			saveMerchant();
		} else if (layout_2.getVisibility() == View.VISIBLE) {
			storePhone = mStorePhone.getText().toString().trim();
			// isValidPhone shows its own error toast, so a false result just stops here without a
			// request.
			if(isValidPhone(storePhone)){
				saveMerchant();
			}
		} else if (layout_3.getVisibility() == View.VISIBLE) {
			introduction = etAnn.getText().toString().trim();
			
			// The action decides whether the layout_3 text goes back to the caller or to the
			// server as the shop notice.
			if ("instroduce".equals(action)) {
				if (TextUtils.isEmpty(introduction)) {
					showErrorToast(R.string.create_shop_station_intro);
				} else {
					// The launching activity must read the same "introduces" key from the returned
					// intent.
					Intent intent = new Intent();
					intent.putExtra("introduces", introduction);
					setResult(Activity.RESULT_OK, intent);
					finishActivity();
				}
			} else {
				if(TextUtils.isEmpty(introduction)){
					showErrorToast(R.string.input_store_ann);
				} else {
					saveMerchant();
				}
			}
		} else if (layout_4.getVisibility() == View.VISIBLE) {
			// The nickname field is filled from the intent extra and edited in place.
			callText = tvCallReal.getText().toString();
			// An empty nickname stops with an error toast before any merchant lookup or request.
			if (TextUtils.isEmpty(callText)) {
				showErrorMessage("请输入私厨称呼");
			} else {
				MerchantManager merchantManager = new MerchantManager(this);
				// getMerchant() gets the same null check that saveMerchant makes.
				MerchantDto merchantDto = merchantManager.getMerchant();
				if (merchantDto == null) {
					return;
				}
				// The nickname request carries only the stored merchant id and the new text; its
				// reply goes to OtherShopSaveCallback.
				int merchantId = merchantDto.getId();
				ApiClient.getInstance().updateNickName(merchantId, callText, new OtherShopSaveCallback(this));
				Log.d(tag, "tvCallReal.call=="+callText);
			}
		}
	}
	
	/**
	 * The fields this screen did not edit are still null, so only the edited one is sent.
	 */
	private void saveMerchant(){
		UserSession userSession = UserSession.getInstance(this);
		merchantStore = new MerchantManager(this);		
		MerchantDto merchantDto = merchantStore.getMerchant();
		Log.d(tag, "商家详情：merchantdto="+merchantDto);
		// Nothing is sent, and no message is shown, when the user is logged out or no merchant is
		// stored locally.
		if (userSession.isLoggedIn() && merchantDto != null) {
			Log.d(tag, "店铺设置");
			// Positional arguments: the stored merchant id, then name, phone and introduction in
			// their slots, with every other setting passed as null.
			ApiClient.getInstance().updateStoreSettings(merchantDto.getId(), storeName,
					null, null, null, null, storePhone, introduction, null, null, null, null,null, null,
            new OtherShopInfoCallback(this));
		}
	}
	
	/**
	 * Success toast from a string resource; the two error helpers below differ only in calling
	 * showError, one with a resource and one with text.
	 */
	void showToast(int strRes){
		ToastUtil.showSuccess(getApplicationContext(), strRes);
	}
	
	private void showErrorToast(int strRes){
		ToastUtil.showError(getApplicationContext(), strRes);
	}
	
	void showErrorMessage(String str) {
		ToastUtil.showError(getApplicationContext(), str);
	}
	
	/**
	 * Returns true only for a non-empty number that fully matches one of four patterns: three for
	 * 11-digit numbers starting with 1, and one starting with 0, then a two- or three-digit code
	 * and 7 or 8 more digits. For example, "02112345678" matches the last pattern as 0, 21,
	 * 12345678. Each failure shows its own error toast.
	 */
	private boolean isValidPhone(String telNo){
		boolean result = false;
		if(TextUtils.isEmpty(telNo)){
			showErrorToast(R.string.input_phone);
		// 手机号或固定电话
		} else if(!Pattern.compile("^1(34[0-8]|(3[5-9]|5[017-9]|8[278])\\d|705)\\d{7}$"
				+ "|" + "^1((3[0-2]|5[256]|8[56])\\d|709)\\d{7}$"
				+ "|" + "^1((33|53|8[09])\\d|349|700)\\d{7}$"
				+ "|" + "^0(10|2[0-5789]|\\d{3})\\d{7,8}$"
				).matcher(telNo).matches()){
			showErrorToast(R.string.invalid_phone);
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Back finishes without saving. The left bar button saves the store name from mStoreName
	 * whatever mode is shown, and rejects it with a toast when empty.
	 */
	@OnClick({R.id.activity_set_shop_back, R.id.home_bar_left_btn})
	public void onClick(View v) {
		final int itemId = v.getId();
		switch (itemId) {
		case R.id.activity_set_shop_back:
			finishActivity();
			break;
		case R.id.home_bar_left_btn:
			storeName = mStoreName.getText().toString().trim();
			if(TextUtils.isEmpty(storeName)){
				showErrorToast(R.string.input_store_name);
				return ;
			}
			saveMerchant();
			break;
		default:
			break;
		}
	}

}
