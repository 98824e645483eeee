/*
 * Feeds the location list from one of two sources: the receiving addresses when there are any,
 * otherwise the POI search results. Both lists are the activity's own list objects, so the
 * activity changes their contents and calls notifyDataSetChanged instead of making a new adapter.
 * Each recycled address_item row shows either an address string or a POI name.
 */
package com.talviren.kitchen.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.AddressDto;

import java.util.List;

class LocationActivity$LacationAdapter extends BaseAdapter {

	final LocationActivity activity;
	List<AddressDto> addressList;
	List<PoiInfo> poiList;
	LayoutInflater inflater;
	Context context;

	public LocationActivity$LacationAdapter(LocationActivity activity, List addressList, List poiList, Context context) {
		this.activity = activity;
		this.addressList = addressList;
		this.poiList = poiList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		Log.d("LocationActivity", "LacationAdapter.addressList==" + addressList
				+ "  poiList==" + poiList);
	}

	@Override
	public int getCount() {
		// The source is chosen on every call. With 3 addresses and 10 POIs the count is 3, and
		// with 0 addresses it is 10, so clearing addressList switches the list to search results.
		return addressList.size() == 0 ? poiList.size() : addressList.size();
	}

	@Override
	public Object getItem(int location) {
		return addressList.size() == 0 ? poiList.get(location) : addressList
				.get(location);
	}

	@Override
	public long getItemId(int location) {
		return location;
	}

	@Override
	public View getView(int location, View convertView, ViewGroup parent) {
		LocationActivity$LacationAdapter$ViewHolder holder;
		if (convertView == null) {
			// With a null parent, the root layout params from the XML are not applied to the row.
			convertView = inflater.inflate(R.layout.address_item, null);
			holder = new LocationActivity$LacationAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (LocationActivity$LacationAdapter$ViewHolder) convertView.getTag();
		}

		// This must test the same condition as getItem, so that the cast matches the element type
		// actually returned.
		if (addressList.size() == 0) {
			holder.address_tv.setText(((PoiInfo) getItem(location)).name);
		} else {
			holder.address_tv.setText(((AddressDto) getItem(location))
					.getAddress());
		}
		return convertView;
	}
}
