/*
 * Binds a DataFragment's list view and swipe-refresh layout into its fields. It also routes the
 * list's item clicks to a FragmentItemClickListener built from this binder and the fragment.
 * unbind sets both fields back to null.
 */
package com.talviren.kitchen.enter.cate;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CateActivity$DataFragment$$ViewBinder<T extends CateActivity.DataFragment> implements ViewBinder<T> {
	public CateActivity$DataFragment$$ViewBinder() {
	}

	@Override
	public void bind(Finder finder, final T target, Object source) {
		View view = (View)finder.findRequiredView(source, 2131165285, "field \'listView\' and method \'OnItemClick\'");
		target.listView = (ListView)finder.castView(view, 2131165285, "field \'listView\'");
		((AdapterView)view).setOnItemClickListener(new FragmentItemClickListener(this, target));
		target.refreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131165551, "field \'refreshLayout\'"), 2131165551, "field \'refreshLayout\'");
	}

	@Override
	public void unbind(T target) {
		target.listView = null;
		target.refreshLayout = null;
	}
}
