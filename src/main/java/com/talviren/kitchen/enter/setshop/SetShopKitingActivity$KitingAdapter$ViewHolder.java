/*
 * Holds the four text views of one list row so the adapter can reuse them. The constructor binds
 * them from the given row view, so each holder belongs to that one row.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class SetShopKitingActivity$KitingAdapter$ViewHolder{
	@Bind(R.id.tv_opration)
	TextView mOpration;
	@Bind(R.id.tv_sum)
	TextView mSum;
	@Bind(R.id.tv_time)
	TextView mTime;
	@Bind(R.id.tv_pos)
	TextView mPos;
	final SetShopKitingActivity$KitingAdapter adapter;
	public SetShopKitingActivity$KitingAdapter$ViewHolder(SetShopKitingActivity$KitingAdapter adapter, View parent) {
		this.adapter = adapter;
		ButterKnife.bind(this,parent);
	}
}
