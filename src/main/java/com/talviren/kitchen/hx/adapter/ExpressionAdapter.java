/*
 * Renders a grid of emoticon cells, each showing the drawable whose resource name is the item
 * string.
 */
package com.talviren.kitchen.hx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.talviren.kitchen.R;

import java.util.List;

/**
 * 表情格子：每一项是表情图片名（ee_1…、delete_expression）
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

	public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused; only a missing one is inflated from row_expression.
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.row_expression, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
		String filename = getItem(position);
		// Looks up the drawable by name in this package at runtime; getIdentifier returns 0 when
		// no drawable has that name.
		int resId = getContext().getResources().getIdentifier(filename, "drawable", getContext().getPackageName());
		imageView.setImageResource(resId);
		return convertView;
	}
}
