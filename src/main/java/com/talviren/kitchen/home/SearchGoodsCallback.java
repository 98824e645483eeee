/*
 * Applies a page of food search results to the search screen's goods list, then refreshes the
 * adapter and ends the list's refresh state.
 */
package com.talviren.kitchen.home;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.SearchGoodsListResponse;

/**
 * 搜索美食的回调：reload 时替换列表，否则追加，并记下下一页的偏移量。
 */
class SearchGoodsCallback extends BaseApiCallback<SearchGoodsListResponse> {
	final SearchActivity activity;
	private final boolean reload;

	SearchGoodsCallback(SearchActivity activity, boolean reload) {
		super(activity, SearchGoodsListResponse.class);
		this.activity = activity;
		this.reload = reload;
	}

	@Override
	public void onSuccess(Object context, SearchGoodsListResponse resp) {
		Log.d("SearchActivity", "搜索美食成功:resp=" + resp);
		if (reload) {
			activity.goods.clear();
		}
		if (resp.getSearchList() != null) {
			activity.goods.addAll(resp.getSearchList());
		}
		// The offset is the count now held, even when the response list is null. For example, 20
		// results on reload give 20, and a further page of 20 makes it 40.
		activity.goodsOffset = activity.goods.size();
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Stops the list view's refresh indicator after the base class has done its own finish
		// handling.
		activity.mListView.onRefreshComplete();
	}

	@Override
	public void onFailure(Object context, SearchGoodsListResponse resp) {
		activity.showToast(resp.getReMsg());
	}
}
