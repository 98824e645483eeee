/*
 * Holds the name label of one logistics row. The constructor binds mName from the row view at once
 * and keeps the adapter that created the holder.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class StoreOrderActivity$LogisticsAdapter$ViewHolders {

	@Bind(R.id.tv_classify)
	TextView mName;

	final StoreOrderActivity$LogisticsAdapter adapter;

	public StoreOrderActivity$LogisticsAdapter$ViewHolders(StoreOrderActivity$LogisticsAdapter adapter, View view) {
		this.adapter = adapter;
		ButterKnife.bind(this, view);
	}
}
