/*
 * Collects a delivery address in steps: the user picks a city, then an area, both through
 * ListViewForLocationActivity, and types a street. next() runs Saripaar validation over the three
 * @NotEmpty fields, and on success DetermineLocationActivity opens with the city, area and street.
 * When that screen returns code 31 marked complete, this activity hands the returned AddressDto
 * and BDLocation back to its own caller with code 31 and closes. province and cityCode carry the
 * city choice from the city result to the area request and the final hand-off.
 */
package com.talviren.kitchen.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.home.ListViewForLocationActivity;
import com.talviren.kitchen.util.ToastUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class WriteTheAddressActivity extends BaseActivity implements Validator.ValidationListener{
	@Bind(R.id.goods_detail_area)
	@NotEmpty(message="请选择区县",trim=true)
	TextView area;
	@Bind(R.id.back_iv)
	ImageView back_iv;
	@Bind(R.id.receiving_address_real)
	@NotEmpty(message="请填写收货地址",trim=true)
	EditText receiving_address_real;
	@Bind(R.id.next)
	TextView next;
	@Bind(R.id.goods_detail_area_rl)
	RelativeLayout area_rl;
	@Bind(R.id.goods_detail_city)
	@NotEmpty(message="请选择城市",trim=true)
	TextView city;
	@Bind(R.id.goods_detail_city_select)
	RelativeLayout city_select;
	
	/**
	 * onActivityResult compares this with requestCode to route the picked province and city.
	 */
	public final int cityRequestCode = 10;
	public final int areaRequestCode = 11;
	public final int locationRequestCode = 101;
	private Validator validator;
	private String province;//省份
	/**
	 * Stays null until a city result arrives; area() refuses to open the area picker while it is
	 * null.
	 */
	private String cityCode; //城市
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_determine_location);
		setupViews();
	}
	private void setupViews() {
		ButterKnife.bind(this);
		validator = new Validator(this);
		validator.setValidationListener(this);
		
	}
	 @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // A picker that finishes without an Intent, such as one closed with back, leaves the
	        // form unchanged.
	        if (data == null) {
	            return;
	        } 
	        
	        // With province "X" and city "Y" the label reads "XY", and with no province just "Y";
	        // the area is cleared because it belonged to the previous city.
	        if (requestCode == cityRequestCode) {
		        	province = data.getStringExtra("com.talviren.kitchen.EXTRA_PROVINCE_ID");
            cityCode = data.getStringExtra("com.talviren.kitchen.EXTRA_CITY_ID");
            if (province==null) {
            	  city.setText(cityCode);
			} else {
				  city.setText(province + cityCode);
			}
          
            area.setText("");
	        } else if (resultCode == areaRequestCode) {
		        	String areaStr = data.getStringExtra("com.talviren.kitchen.EXTRA_AREA_ID");
            area.setText(areaStr);
	        } else if (resultCode == 31) {
				            boolean isChildPage = data.getBooleanExtra("com.talviren.kitchen.EXTRA_IS_COMPLETE_ID", false);
				            if(isChildPage){
				            	boolean isDrag = data.getBooleanExtra("isDrag",false);
				        	AddressDto addressDto = (AddressDto) data.getParcelableExtra("com.talviren.kitchen.EXTRA_LOCATION_DETAIL_ADDRESSDTO");
				        	BDLocation bdLocation = data.getParcelableExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID");
				        	Intent intent = new Intent();
				        	// When the pin was not dragged, the typed street stands as the street;
				        	// a dragged pin keeps the address as returned.
				        	if (!isDrag) {
								addressDto.setAddress(receiving_address_real.getText().toString().trim());
							}
				        	
				        	intent.putExtra("com.talviren.kitchen.EXTRA_LOCATION_DETAIL_ADDRESSDTO", addressDto);
				        	intent.putExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID", bdLocation);
				        	// The caller receives the same code 31 carrying the address and
				        	// location, and this page then closes.
				        	setResult(31, intent);
				        	Log.d("WriteTheAddressActivity", "接收location成功:location="+bdLocation);
				            	closePage();
				            }  
	        }
	        
	    }
	 /**
	  * Closes without calling setResult, so the caller sees the default cancelled result.
	  */
	 @OnClick(R.id.back_iv)
		void back_iv() {
			this.closePage();
		}
	 /**
	  * validate() returns nothing useful here; the outcome arrives through onValidationFailed or
	  * onValidationSucceeded.
	  */
	 @OnClick(R.id.next)
		void next() {
		 validator.validate();
		 Log.d("WriteTheAddressActivity", "provinceStr=="+province);
		}
	 /**
	  * The reply is handled in onActivityResult's cityRequestCode branch.
	  */
	 @OnClick(R.id.goods_detail_city_select)
		void city_select() {
			startActivityForResult(new Intent(this,ListViewForLocationActivity.class),cityRequestCode);
		}
	 /**
	  * The list screen is reused for areas by passing the area extra set to 1 together with the
	  * chosen city code.
	  */
	 @OnClick(R.id.goods_detail_area_rl)
		void area() {
		 if(cityCode==null){
			 ToastUtil.showError(this,"请先选择省市");
		 }else{
			 startActivityForResult(new Intent(this,ListViewForLocationActivity.class)
				.putExtra("com.talviren.kitchen.EXTRA_AREA_ID", 1).putExtra("com.talviren.kitchen.EXTRA_AREA_STR_ID", cityCode),areaRequestCode); 
		 }
		}
	/**
	 * Shows one toast at most: each error supplies only its first failed rule's message, and the
	 * loop breaks after the first non-empty one, so with city and street both empty the user sees
	 * a single message.
	 */
	@Override
	public void onValidationFailed(List<ValidationError> arg0) {
		for (ValidationError validationError : arg0) {
            String errorMsg =  validationError.getFailedRules().get(0).getMessage(this);
            if(errorMsg != null && !TextUtils.isEmpty(errorMsg)){
            	
                ToastUtil.showError(this, errorMsg);
                break;
            }
        }
	}
	/**
	 * Opens DetermineLocationActivity with request code 31; the latitude-longitude extra key
	 * carries this activity's name here, while city code, typed street and area label go in their
	 * own extras. The reply returns to the code-31 branch of onActivityResult.
	 */
	@Override
	public void onValidationSucceeded() {
		startActivityForResult(new Intent(this,DetermineLocationActivity.class)
			.putExtra("com.talviren.kitchen.EXTRA_LATITUDE_LONGTITUD_ID", "WriteTheAddressActivity")
			.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_CITY_STRING", cityCode)
			.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_STRING", this.receiving_address_real.getText().toString().trim())
			.putExtra("com.talviren.kitchen.EXTRA_AREA_ID", this.area.getText().toString()),31);
		
	}
	
}
