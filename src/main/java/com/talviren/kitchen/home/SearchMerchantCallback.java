/*
 * Merges one page of chef search results into the search screen's merchant list and updates the
 * adapter it shares with the goods search.
 */
package com.talviren.kitchen.home;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.SearchMerListResponse;

/**
 * 搜索私厨的回调：reload 时替换列表，否则追加，并记下下一页的偏移量。
 */
class SearchMerchantCallback extends BaseApiCallback<SearchMerListResponse> {
	final SearchActivity activity;
	private final boolean reload;

	SearchMerchantCallback(SearchActivity activity, boolean reload) {
		super(activity, SearchMerListResponse.class);
		this.activity = activity;
		this.reload = reload;
	}

	@Override
	public void onSuccess(Object context, SearchMerListResponse resp) {
		Log.d("SearchActivity", "搜索私厨成功:resp=" + resp);
		if (reload) {
			activity.merchants.clear();
		}
		if (resp.getSearchList() != null) {
			activity.merchants.addAll(resp.getSearchList());
		}
		// The next request's offset equals the number of merchants held. A null search list adds
		// nothing, so the offset stays put unless reload cleared it to 0.
		activity.merchantOffset = activity.merchants.size();
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.mListView.onRefreshComplete();
	}

	@Override
	public void onFailure(Object context, SearchMerListResponse resp) {
		activity.showToast(resp.getReMsg());
	}
}
