/*
 * Answers count and item lookups straight from the caller's list, held by reference, and leaves
 * only getView to subclasses. A null list reads as empty.
 */
package com.talviren.kitchen.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：直接使用调用者传入的列表（不复制），列表的改动在下次刷新时显示。
 * 子类只需实现 getView。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Context context;
	protected List<T> list;
	protected LayoutInflater inflater;

	public BaseListAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an item's id changes when items before it are
		// added or removed.
		return position;
	}
}
