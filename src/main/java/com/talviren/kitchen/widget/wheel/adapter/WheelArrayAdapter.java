/*
 * Wraps an array for a wheel, giving its size and each position's text; a null array counts as
 * empty.
 */
package com.talviren.kitchen.widget.wheel.adapter;

import android.content.Context;

/**
 * 数组滚轮适配器：每一项显示数组元素的 toString()
 */
public class WheelArrayAdapter<T> {

	private final Context context;
	private final T[] items;

	public WheelArrayAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	public Context getContext() {
		return context;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	/**
	 * An index out of range gives null, while a null element gives "".
	 */
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < getItemsCount()) {
			T item = items[index];
			return item == null ? "" : item.toString();
		}
		return null;
	}
}
