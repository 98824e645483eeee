/*
 * Builds the small merchant card that the activity turns into a map popup. The constructor
 * inflates the card layout and binds the three annotated views. It then fills in the merchant's
 * name and address and leaves the icon for the caller to set.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.MerchantDto;

public class DetermineLocationActivity$InfoViewHolder{
		@Bind(R.id.merchant_name_tv)
		TextView mNameTv;
		@Bind(R.id.merchant_icon_iv)
		ImageView mIconIv;
		@Bind(R.id.merchant_address_tv)
		TextView mAddrTv;
		View itemView;

		final DetermineLocationActivity activity;

		public DetermineLocationActivity$InfoViewHolder(DetermineLocationActivity activity, Context context, MerchantDto merchant){
			this.activity=activity;
			// The layout is inflated with no parent, so wrap-content params are set explicitly
			// before the card is measured for the popup bitmap.
			itemView = LayoutInflater.from(context).inflate(R.layout.merchant_baidu_map_info_view, null);
			itemView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// This must run before the setText calls below, because it is what assigns mNameTv and
			// mAddrTv.
			ButterKnife.bind(this, itemView);
			mNameTv.setText(merchant.getMerchantName());
			mAddrTv.setText(merchant.getAddress());
		}
	}
