/*
 * One edit screen serves several delivery settings. The incoming intent action selects the title,
 * hint, input type and result code, and the intent extras supply the starting text. The confirm
 * button returns the input under the action as the extra key, with that result code. For every
 * action except the time description, the amount is first formatted to two decimals.
 */
package com.talviren.kitchen.enter.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;

import java.text.DecimalFormat;

/**
 * 添加其他信息
 */
public class DeliverOtherActivity extends BaseActivity {

	@Bind(R.id.title_tv)
	TextView tvTitle;
	@Bind(R.id.sure_tv)
	TextView tvSure;
	@Bind(R.id.deliver_other_et)
	EditText et;
	@Bind(R.id.deliver_other_state_tv)
	TextView tvState;
	
	/**
	 * Stays "" unless applyAction matches. It doubles as the extra key for the returned value,
	 * which is the key DeliverActivity reads for that row.
	 */
	private String action = "";
	/**
	 * Set to the number DeliverActivity switches on, because the caller keys on the result code.
	 */
	private int resultCode;
	private Intent resultIntent;
	
	/**
	 * Uses the bound views, so it must run after ButterKnife.bind. Only the time-description
	 * branch keeps the default input type, allowing free text; every other branch restricts input
	 * to decimal numbers.
	 */
	private void applyAction() {
		String intentAction = getIntent().getAction();
		if (!TextUtils.isEmpty(intentAction)
				&& "com.talviren.kitchen.ACTION_DELIVER_PICK_UP_COUPON"
						.equals(intentAction)) {
			resultIntent = new Intent();
			tvTitle.setText("自提优惠");
			et.setHint("请填写自提优惠的补充");
			et.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
			action = intentAction;
			resultCode= 41;
			
		} else if (!TextUtils.isEmpty(intentAction)
				&& "com.talviren.kitchen.ACTION_DELIVER_TIME_STATE"
						.equals(intentAction)) {
			resultIntent = new Intent();
			tvTitle.setText("时间说明");
			et.setHint("请填写配送时间说明");
			resultCode= 44;
			action = intentAction;
		} else if (!TextUtils.isEmpty(intentAction)
				&& "com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE"
						.equals(intentAction)) {
			resultIntent = new Intent();
			tvTitle.setText("配送费");
			// The hints are sample amounts shown while the field is empty.
			et.setHint("5.00");
			et.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
			resultCode= 45;
			action = intentAction;
		} else if (!TextUtils.isEmpty(intentAction)
				&& "com.talviren.kitchen.ACTION_DELIVER_INITIAL_PRICE"
						.equals(intentAction)) {
			resultIntent = new Intent();
			tvTitle.setText("起送额");
			et.setHint("50.00");
			et.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
			resultCode= 46;
			action = intentAction;
		} else if (!TextUtils.isEmpty(intentAction)
				&& "com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE_FREE"
						.equals(intentAction)) {
			resultIntent = new Intent();
			tvTitle.setText("免配送费");
			et.setHint("100.00");
			et.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
			resultCode= 47;
			action = intentAction;
		} else if (!TextUtils.isEmpty(intentAction)
				&& "com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE_CITY"
						.equals(intentAction)) {
			resultIntent = new Intent();
			tvTitle.setText("同城运费");
			et.setHint("5.00");
			et.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
			resultCode= 48;
			action = intentAction;
		} else if (!TextUtils.isEmpty(intentAction)
				&& "com.talviren.kitchen.ACTION_DELIVER_FREE_POST_CONDITION"
						.equals(intentAction)) {
			resultIntent = new Intent();
			tvTitle.setText("包邮条件");
			// Only this branch shows the extra state text, and it sets no hint.
			tvState.setVisibility(View.VISIBLE);
			et.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
			action = intentAction;
			resultCode= 49;
		}
	}

	 @OnClick(R.id.back_iv)
	    void back(){
	    	closeActivity();
	    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deliver_detail);

		ButterKnife.bind(this);
	    applyAction();
	    // The double read under the MSG key defaults to 0, which passes the >= 0 test, so without
	    // that extra the field first shows "0.0".
	    if(getIntent().getDoubleExtra("com.talviren.kitchen.EXTRA_DELIVER_MSG", 0)>= 0){
	    double s = getIntent().getDoubleExtra("com.talviren.kitchen.EXTRA_DELIVER_MSG", 0);
	    et.setText(s+"");
	    }
	    // A String under the DOUBLE key is applied second, so it overwrites the text set above.
	    if(getIntent().getStringExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE")!=null){
	    String s = getIntent().getStringExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE");
	    et.setText(s);
	    }
	}

	   @OnClick(R.id.sure_tv)
	    void sureClick(){
	    // Every action except the time description is treated as an amount and normalised.
	    if(action.equals("com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE")
	    		||action.equals("com.talviren.kitchen.ACTION_DELIVER_INITIAL_PRICE")
	    		||action.equals("com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE_FREE")
	    		||action.equals("com.talviren.kitchen.ACTION_DELIVER_SHIPPING_RATE_CITY")
	    		||action.equals("com.talviren.kitchen.ACTION_DELIVER_PICK_UP_COUPON")
	    		||action.equals("com.talviren.kitchen.ACTION_DELIVER_FREE_POST_CONDITION")){
	    	DecimalFormat df= new DecimalFormat("###0.00");
	    	String s = "";
	    	try{
	    	s = et.getText().toString();
	    	// Empty input becomes "0", which then formats as "0.00".
	    	if("".equals(s)||TextUtils.isEmpty(s)){s="0";}
	  		// For example, "5" becomes "5.00", "3.456" becomes "3.46" and "1234.5" becomes
	  		// "1234.50", with no grouping separator. Text that is not a number throws here.
	  		s = df.format(Double.parseDouble(s));
				}catch (Exception e){
				// On a parse failure, nothing is returned and the screen stays open.
				e.printStackTrace();
				return;
				}
	    	resultIntent.putExtra(action,s);
	    }else{
	    // The time description is returned exactly as typed.
	    resultIntent.putExtra(action,et.getText().toString());
	    }
	    // The result code, not the data, tells DeliverActivity which row to update.
	    setResult(resultCode, resultIntent);
	    closeActivity();
	    }

}
