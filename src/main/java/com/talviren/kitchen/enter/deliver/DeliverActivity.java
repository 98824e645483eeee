/*
 * Lets a merchant view and edit delivery settings. onCreate binds the views, builds a Validator
 * over the annotated labels, reads the merchant id and starts loading the saved settings through
 * the API with a callback that receives this activity. showDeliverInfo copies the backing fields
 * onto their labels. Each row click opens an editing screen with startActivityForResult, and
 * onActivityResult uses the returned result code (31, 41–49) to pick which field and label to
 * update. Save only runs validation: success calls submitDeliverInfo, which posts every value, and
 * failure shows a single rule message.
 */
package com.talviren.kitchen.enter.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.home.LocationActivity;
import com.talviren.kitchen.util.ToastUtil;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 配送设置
 *
 */
public class DeliverActivity extends BaseActivity implements ValidationListener {

	//自提信息
    @Order(value = 0)
    @NotEmpty(trim = true, message = "请设置自提地址")
    @Bind(R.id.deliver_pick_up_address_real)
    TextView tvPickUpAddress;
    /**
     * The Order values fix the sequence of validation errors, from the address at 0 through the
     * free-post condition at 9, so the message shown on failure is for the topmost empty row.
     */
    @Order(value = 1)
    @NotEmpty(trim = true, message = "请设置自提优惠信息")
    @Bind(R.id.deliver_pick_up_coupon_real)
    TextView tvPickUpCoupon;
    
    //配送信息
    @Order(value = 2)
    @NotEmpty(trim = true, message = "请设置配送范围信息")
    @Bind(R.id.deliver_scope_real)
    TextView tvScope;
    /**
     * trim = true makes a label holding only spaces count as empty and fail as well.
     */
    @Order(value = 3)
    @NotEmpty(trim = true, message = "请设置范围说明信息")
    @Bind(R.id.deliver_scope_state_real)
    TextView tvScopeState;
    @Order(value = 4)
    @NotEmpty(trim = true, message = "请设置时间说明信息")
    @Bind(R.id.deliver_time_state_real)
    TextView tvTimeState;
    /**
     * Validation checks the label text, not the backing field. For example, a distance of 0 still
     * shows "0.0公里", which passes NotEmpty, and that is why submitDeliverInfo checks distance
     * separately.
     */
    @Order(value = 5)
    @NotEmpty(trim = true, message = "请设置配送费信息")
    @Bind(R.id.deliver_shipping_rate_real)
    TextView tvShippingRate;
    @Order(value = 6)
    @NotEmpty(trim = true, message = "请设置起送额信息")
    @Bind(R.id.deliver_initial_price_real)
    TextView tvInitialPrice;
    
    //其他设置 
    @Order(value = 7)
    @NotEmpty(trim = true, message = "请设置免配送费信息")
    @Bind(R.id.deliver_shipping_rate_free_real)
    TextView tvShippingRateFree;
    @Order(value = 8)
    @NotEmpty(trim = true, message = "请设置运费信息")
    @Bind(R.id.deliver_shipping_rate_city_real)
    TextView tvShippingRateCity;
    @Order(value = 9)
    @NotEmpty(trim = true, message = "请设置包邮条件信息")
    @Bind(R.id.deliver_free_post_condition_real)
    TextView tvFreePostCondition;    
    
    //保存按钮
    @Bind(R.id.save_tv)
    TextView tvSave;
    
    //送货信息
    DecimalFormat priceFormat;//价格
	/**
	 * Created in onCreate; its validate call reports back through onValidationFailed or
	 * onValidationSucceeded.
	 */
	private Validator validator;
	/**
	 * Read once in onCreate and passed to both the load call and the submit call.
	 */
	private int merchantId;//商户id
	/**
	 * Built in onActivityResult by joining province, city, area and address.
	 */
	String selfAddress;//自提地址
	String couponDiscount;//自提优惠
	/**
	 * Shown in 公里 on the scope label. Values above 5.0 are displayed as one fixed label, but the
	 * exact number is what gets submitted.
	 */
	double distance;//配送距离
	String scopeState;//范围说明
	String timeState;//时间说明
	String shippingRate;//配送费
	String initialPrice;//起送价
	String freeShippingRate;//免配送
	String cityShippingRate;//同城运费
	String freePostCondition;//包邮条件
	
	/**
	 * Asynchronous; the callback object is handed this activity.
	 */
	private void loadDeliverInfo() {
		ApiClient.getInstance().getDeliveryList(merchantId, new DeliverActivityDeliveryCallback(this));
		}
	
	/**
	 * 显示配送页面信息
	 */
	 final void showDeliverInfo(){
		// Copies each backing field onto its label. TextView treats a null String as empty text.
		tvPickUpAddress.setText(selfAddress);
		tvPickUpCoupon.setText(couponDiscount);
		// Only values strictly above 5.0 collapse to "5公里以上". Other values are concatenated as
		// doubles, so 3 shows "3.0公里" and 5.0 shows "5.0公里".
		if(distance > 5.0){
			tvScope.setText("5公里以上");
		}else{	
			tvScope.setText(distance + "公里");
		}
		tvScopeState.setText(scopeState);
		tvTimeState.setText(timeState);
		tvShippingRate.setText(shippingRate);
		tvInitialPrice.setText(initialPrice);
		tvShippingRateFree.setText(freeShippingRate);
		tvShippingRateCity.setText(cityShippingRate);
		tvFreePostCondition.setText(freePostCondition);
	}
	
	/**
	 * 提交设置信息
	 */
	private void submitDeliverInfo() {
		// Debug log of the outgoing values.
		Log.d("DeliverActivity", "merchantId=="+merchantId+"  selfAddress=="+selfAddress+"  discount=="+couponDiscount+"" +
				"  distance==  description==  time=="+timeState+"  sendFee"+shippingRate+"  baseFee=="+
				initialPrice+"  freeFee==  freight=="+cityShippingRate+"  condition=="+freePostCondition);
		// Zero or negative distances stop here with the same message as the scope rule, and
		// nothing is sent.
		if(distance <= 0){
			ToastUtil.showError(getApplicationContext(), "请设置配送范围信息");
		}else{
		// Sends the merchant id, the distance and nine strings, in a fixed order, with a callback
		// object that receives this activity.
		ApiClient.getInstance().setDeliveryFee(merchantId, selfAddress,couponDiscount,distance,scopeState,timeState, shippingRate,
			  initialPrice, freeShippingRate,cityShippingRate,freePostCondition,new DeliverActivityMerchantCallback(this));
		}		
}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);
		// Android delivers null data when a child screen closes without a result intent, and in
		// that case nothing changes.
		if(data == null){
		}else{
			// Switches on resultCode, not requestCode: DeliverOtherActivity sets its result code
			// to the row's number (41, 44–49), matching the cases here.
			switch (resultCode) {
			case 31: //自提地址
				AddressDto addressData = data.getParcelableExtra("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID");
	            // With no address extra, selfAddress keeps its previous value and the label is
	            // simply reset to it.
	            if(addressData!=null){
	                String address = addressData.getAddress();
	                String province = addressData.getProvince();
	                String city = addressData.getCity();
	                String area= addressData.getArea();
	                // Joined with no separators, in province, city, area, address order.
	                selfAddress = province + city + area + address;	            
	            }
		            tvPickUpAddress.setText(selfAddress);
				break;
			case 41: //自提优惠
				couponDiscount = data.getStringExtra("com.talviren.kitchen.ACTION_DELIVER_PICK_UP_COUPON");
				// Appending "" makes a missing extra display as the text "null".
				tvPickUpCoupon.setText(couponDiscount+"");
				break;
			case 42: //配送范围
				// A missing extra defaults to 0, which submitDeliverInfo later rejects.
				distance = data.getDoubleExtra("com.talviren.kitchen.ACTION_DELIVER_SCOPE", 0);
				// Same display rule as in showDeliverInfo.
				if(distance > 5.0){
					tvScope.setText("5公里以上");
				}else{	
					tvScope.setText(distance + "公里");
				}	
				break;
			case 43: //范围说明
				scopeState = data.getStringExtra("com.talviren.kitchen.ACTION_DELIVER_SCOPE_STATE");
				tvScopeState.setText(scopeState);
				break;
			case 44: //时间说明
				timeState = data.getStringExtra("com.talviren.kitchen.ACTION_DELIVER_TIME_STATE");
				tvTimeState.setText(timeState);
				break;
			case 45: //送货费
				shippingRate = data.getStringExtra("com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE");
				tvShippingRate.setText(shippingRate+"");
				break;
			case 46: //起送价 
				initialPrice = data.getStringExtra("com.talviren.kitchen.ACTION_DELIVER_INITIAL_PRICE");
				tvInitialPrice.setText(initialPrice+"");
				break;
			case 47: //免配送费
				freeShippingRate = data.getStringExtra("com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE_FREE");
				tvShippingRateFree.setText(freeShippingRate+"");
				break;
			case 48: //同城运费
				 cityShippingRate = data.getStringExtra("com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE_CITY");
				tvShippingRateCity.setText(cityShippingRate+"");
				break;
			case 49://包邮条件
				freePostCondition = data.getStringExtra("com.talviren.kitchen.ACTION_DELIVER_FREE_POST_CONDITION");
				tvFreePostCondition.setText(freePostCondition+"");
				break;
			}
		}	
	}
    
	@OnClick({
		R.id.save_tv,R.id.back_iv,
		R.id.deliver_pick_up_address, R.id.deliver_pick_up_coupon,
    	R.id.deliver_scope,R.id.deliver_scope_state,
    	R.id.deliver_time_state,R.id.deliver_shipping_rate,
    	R.id.deliver_initial_price,R.id.deliver_shipping_rate_free,
    	R.id.deliver_shipping_rate_city,R.id.deliver_free_post_condition
    })
	void onClick(View view){
		Intent intent;
		// Each row starts an editor with its current value and a request code equal to the result
		// code expected back. Save only triggers validation; submission happens in
		// onValidationSucceeded.
		switch (view.getId()) {
		case R.id.save_tv:
			validator.validate();
			break;
		case R.id.back_iv:
			closeActivity();
			break;
		case R.id.deliver_pick_up_address://自提地址
			intent =new Intent(DeliverActivity.this, LocationActivity.class);
			// Falls back to the label's current text while no address is held.
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVER_MSG", 
					(selfAddress == null ? tvPickUpAddress.getText() : selfAddress));
			startActivityForResult(intent, 31);				
			break;
		case R.id.deliver_pick_up_coupon://自提优惠
			intent = new Intent(DeliverActivity.this, DeliverOtherActivity.class);
			intent.setAction("com.talviren.kitchen.ACTION_DELIVER_PICK_UP_COUPON");
			// The current value is a String even though it travels under the DOUBLE key;
			// DeliverOtherActivity reads this key with getStringExtra and puts it into its input.
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE", couponDiscount);
			startActivityForResult(intent, 41);
	
			break;
		case R.id.deliver_scope://配送范围
			intent = new Intent(DeliverActivity.this, DeliverScopeActivity.class);
			intent.setAction("com.talviren.kitchen.ACTION_DELIVER_SCOPE");
			// For the scope row the value sent under this key is the double distance, and the
			// target is the scope screen.
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE", distance);
			startActivityForResult(intent, 42);
			break;
		case R.id.deliver_scope_state://范围说明
			// The scope description also opens the scope screen; the action tells the two uses
			// apart, and the value goes under the MSG key.
			intent = new Intent(DeliverActivity.this, DeliverScopeActivity.class);
			intent.setAction("com.talviren.kitchen.ACTION_DELIVER_SCOPE_STATE");
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVER_MSG", 
					(scopeState == null ? tvScopeState.getText() : scopeState));
			startActivityForResult(intent, 43);
			break;
		case R.id.deliver_time_state://时间说明
			intent = new Intent(DeliverActivity.this, DeliverOtherActivity.class);
			intent.setAction("com.talviren.kitchen.ACTION_DELIVER_TIME_STATE");
			// Falls back to the label's text while timeState is null.
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE", 
					(timeState == null ? tvTimeState.getText() : timeState));
			startActivityForResult(intent, 44);
			break;
		case R.id.deliver_shipping_rate://配送费
			intent = new Intent(DeliverActivity.this, DeliverOtherActivity.class);
			intent.setAction("com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE");
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE", shippingRate);
			startActivityForResult(intent, 45);
			break;
		case R.id.deliver_initial_price://起送额
			intent = new Intent(DeliverActivity.this, DeliverOtherActivity.class);
			intent.setAction("com.talviren.kitchen.ACTION_DELIVER_INITIAL_PRICE");
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE", initialPrice);
			startActivityForResult(intent, 46);
			break;
		case R.id.deliver_shipping_rate_free://免配送费
			intent = new Intent(DeliverActivity.this, DeliverOtherActivity.class);
			intent.setAction("com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE_FREE");
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE", freeShippingRate);
			startActivityForResult(intent, 47);
			break;
		case R.id.deliver_shipping_rate_city://同城运费
			intent = new Intent(DeliverActivity.this, DeliverOtherActivity.class);
			intent.setAction("com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE_CITY");
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE", cityShippingRate);
			startActivityForResult(intent, 48);
			break;
		case R.id.deliver_free_post_condition://包邮条件
			intent = new Intent(DeliverActivity.this, DeliverOtherActivity.class);
			intent.setAction("com.talviren.kitchen.ACTION_DELIVER_FREE_POST_CONDITION");
			intent.putExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE", freePostCondition);
			startActivityForResult(intent, 49);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deliver);

		// Binding must follow setContentView, because the lookups need the inflated layout.
		ButterKnife.bind(this);
		
		priceFormat= new DecimalFormat("###0.00");		
		// The Validator reads the NotEmpty and Order annotations on this activity's fields.
		validator = new Validator(this);
		validator.setValidationListener(this);

		MerchantManager merchantManager = new MerchantManager(this);
		merchantId = merchantManager.getMerchant().getId();	
		
	    Log.d("DeliverActivity", "merchantId=="+merchantId);
		// Runs last, once the views and merchantId it relies on are ready.
		loadDeliverInfo();
	}
	
	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		// Shows one message only: the first error whose first failed rule has a non-empty message,
		// then it returns. For example, if both the address and the coupon are empty, only
		// "请设置自提地址" appears.
		for (ValidationError error : errors) {
			List<Rule> rules = error.getFailedRules();
			String errorMessage = rules.get(0).getMessage(this);

			if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
				ToastUtil.showError(this, errorMessage);
				return;
			}
		}
	}

	@Override
	public void onValidationSucceeded() {
		// Submission still applies its own distance check after validation passes.
		submitDeliverInfo();
	}
}
