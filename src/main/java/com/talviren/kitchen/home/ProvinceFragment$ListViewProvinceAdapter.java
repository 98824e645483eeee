/*
 * Lists the province entries passed in by ProvinceFragment, one foods_type_item row for each,
 * showing the entry's name. getCity and getItem return the same ProvinceModel for a position, and
 * rows are recycled through a holder stored as the view's tag.
 */
package com.talviren.kitchen.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.R;
import com.talviren.kitchen.ui.ProvinceModel;

import java.util.List;

class ProvinceFragment$ListViewProvinceAdapter extends BaseAdapter {

	final ProvinceFragment fragment;
	List<ProvinceModel> cityList;
	Context context;
	LayoutInflater inflater;

	public ProvinceFragment$ListViewProvinceAdapter(ProvinceFragment fragment, List<ProvinceModel> cityList,
			Context context) {
		this.fragment = fragment;
		// The list is kept by reference, so it shows whatever ProvinceFragment's cityList holds.
		this.cityList = cityList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public ProvinceModel getCity(int position) {
		return cityList.get(position);
	}

	@Override
	public int getCount() {
		return cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProvinceFragment$ListViewProvinceAdapter$ViewHolder holder;
		// A row is inflated only when there is none to recycle; a recycled row already carries its
		// holder as its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.foods_type_item, null);
			holder = new ProvinceFragment$ListViewProvinceAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ProvinceFragment$ListViewProvinceAdapter$ViewHolder) convertView.getTag();
		}
		// Every row is refilled here, because a recycled row still shows the name from its
		// previous position.
		holder.foods_type_tv.setText(getCity(position).getName());
		return convertView;
	}
}
