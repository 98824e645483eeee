/*
 * Shows the text details of the goods record held in CateAddActivity.goodsDto, and closes when the
 * cancel view is tapped.
 */
package com.talviren.kitchen.enter.cate;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.GoodsDto;

public class FoodsIntroduceDialog extends BaseActivity {

	@Bind(R.id.sample_tv) TextView mSample;
	@Bind(R.id.sample_period_tv) TextView mDate;
	@Bind(R.id.hold_tv) TextView mHold;
	@Bind(R.id.instruction_tv) TextView mInstruction;
	@Bind(R.id.make_tv) TextView mMake;
	@Bind(R.id.taste_tv) TextView mTaste;
	
	/**
	 * The field is read when the activity object is created, so goodsDto must already be set by
	 * then. showDetails reads from it without a null check.
	 */
	private GoodsDto goods = CateAddActivity.goodsDto;

	private void showDetails() {
		ButterKnife.bind(this);
		
		// Null detail fields are shown as empty text instead of being passed to setText.
		mInstruction.setText(goods.getInstruction() == null ? "" : goods.getInstruction());
		mMake.setText(goods.getMake() == null ? "" : goods.getMake());
		mTaste.setText(goods.getTaste() == null ? "" : goods.getTaste());
		mSample.setText(goods.getSample() == null ? "" : goods.getSample());
		mHold.setText(goods.getHold() == null ? "" : goods.getHold());
		mDate.setText(goods.getSampleDate() == null ? "" : goods.getSampleDate());
	}
	
	@OnClick(R.id.cancel_imgButton)
	void cancelButton() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduce_food_details);

		showDetails();
	}
}
