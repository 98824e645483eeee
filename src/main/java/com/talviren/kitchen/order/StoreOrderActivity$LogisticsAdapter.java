/*
 * Backs the list of express companies in the shipment dialog, showing each company's name in a
 * reused row. Rows are recycled through a holder kept in the view's tag. The row whose position
 * equals the activity's selectedExpressPosition is drawn as selected, so a change of selection
 * shows when the list redraws.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.ExpressCompanyDto;

import java.util.List;

public class StoreOrderActivity$LogisticsAdapter extends BaseAdapter {

	LayoutInflater inflater;

	final List<ExpressCompanyDto> expressCompanies;

	final StoreOrderActivity activity;

	public StoreOrderActivity$LogisticsAdapter(StoreOrderActivity activity, Context context,
			List<ExpressCompanyDto> list) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		// Keeps the caller's list rather than a copy, so later changes to that list change what
		// the adapter reports.
		expressCompanies = list;
	}

	public ExpressCompanyDto getExpressCompany(int position) {
		return expressCompanies.get(position);
	}

	@Override
	public int getCount() {
		return expressCompanies.size();
	}

	@Override
	public Object getItem(int position) {
		return getExpressCompany(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreOrderActivity$LogisticsAdapter$ViewHolders holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_classify, parent, false);
			holder = new StoreOrderActivity$LogisticsAdapter$ViewHolders(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (StoreOrderActivity$LogisticsAdapter$ViewHolders) convertView.getTag();
		}
		// The selected state is set on every bind, not only on the matching row, so a recycled row
		// does not keep an old highlight; a value of -1 matches no row.
		if (activity.selectedExpressPosition == position) {
			holder.mName.setSelected(true);
		} else {
			holder.mName.setSelected(false);
		}
		ExpressCompanyDto expressCompany = getExpressCompany(position);
		holder.mName.setText(expressCompany.getName());
		return convertView;
	}

}
