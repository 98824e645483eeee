/*
 * Adapter for the spinner dropdown list. Each row is inflated from the given layout. For each pair
 * of fromKeys and toIds, the value stored under the key in that row's map is shown in the TextView
 * with that id. Each such TextView gets its own click listener that carries the row position and
 * text, and that listener reports the choice through the owning popup.
 */
package com.talviren.kitchen.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/* ********************************************************************/
/** 填充下拉框选项 */
/* ********************************************************************/
public class DropdownAdapter extends BaseAdapter {
	final SpinnerPopup popup;
	private Context context;
	private List<? extends Map<String, ?>> data;
	private LayoutInflater inflater;
	private String[] fromKeys;
	private int[] toIds;
	private int layoutResId;

	public DropdownAdapter(SpinnerPopup popup, Context context, List<? extends Map<String, ?>> data, int resource, String[] fromKeys, int[] toIds) {
		this.popup = popup;
		this.context = context;
		this.data = data;
		this.layoutResId = resource;
		this.fromKeys = fromKeys;
		this.toIds = toIds;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so each TextView
		// always gets a listener bound to the current position.
		View view = inflater.inflate(layoutResId, parent, false);
		// fromKeys and toIds are read pairwise, so fromKeys must have at least as many entries as
		// toIds.
		for (int i = 0; i < toIds.length; i++) {
			TextView textView = (TextView) view.findViewById(toIds[i]);
			String key = fromKeys[i];
			// toString throws if the row map has no value for the key, so every row needs every
			// key in fromKeys.
			String value = data.get(position).get(key).toString();
			textView.setText(value);
			textView.setOnClickListener(new DropdownItemClickListener(this, position, value));
		}
		return view;
	}
}
