/*
 * Reacts to adapter change notifications for the horizontal list. A change only sets dataChanged
 * under the list's lock and then asks for a redraw and a layout. An invalidation calls reset on
 * the list first.
 */
package com.talviren.kitchen.view;

import android.database.DataSetObserver;

/* ********************************************************************/
/** 数据集变化时刷新横向列表。 */
/* ********************************************************************/
class HorizontalListDataObserver extends DataSetObserver {
	final HorizontalListView list;

	HorizontalListDataObserver(HorizontalListView list) {
		this.list = list;
	}

	@Override
	public void onChanged() {
		// Locking on the list object keeps this flag write in step with other code that
		// synchronizes on the same list.
		synchronized (list) {
			list.dataChanged = true;
		}
		list.invalidate();
		list.requestLayout();

	}

	@Override
	public void onInvalidated() {
		list.reset();
		list.invalidate();
		list.requestLayout();
	}
}
