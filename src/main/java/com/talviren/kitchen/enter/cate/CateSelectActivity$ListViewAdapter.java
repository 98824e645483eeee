/*
 * Adapts the activity's names list to the category list view. It holds no data of its own, so
 * every count and row text is read live from activity.names. The activity must call
 * notifyDataSetChanged after changing that list.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.R;

// 自定义适配器
public class CateSelectActivity$ListViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final CateSelectActivity activity;
	
	public CateSelectActivity$ListViewAdapter(CateSelectActivity activity, Context ctx) {
		this.activity = activity;
		inflater = LayoutInflater.from(ctx);
	}
	
	public String getName(int position) {
		return activity.names.get(position);
	}
	
	@Override
	public int getCount() {
		return activity.names.size();
	}

	@Override
	public Object getItem(int position) {
		return getName(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, since the names are plain strings with no id of their
		// own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CateSelectActivity$ListViewAdapter$ViewHolder holder;
		
		// A new row is inflated only when there is none to recycle. Recycled rows bring their
		// holder back through the tag set here.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_food, parent, false);
			holder = new CateSelectActivity$ListViewAdapter$ViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CateSelectActivity$ListViewAdapter$ViewHolder) convertView.getTag();
		}
		
		String name = getName(position);
		holder.mName.setText(name);
		
		return convertView;
	}
}
