/*
 * Handles the goods-list reply for ActivitsAddActivity. On success it replaces the contents of the
 * activity's goodsList with the returned list and puts a new adapter on the list view. A failure
 * leaves the screen as it was.
 */
package com.talviren.kitchen.enter.activits;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GoodsListResponse;

class ActivitsListLoadCallback extends
		BaseApiCallback<GoodsListResponse> {

    final ActivitsAddActivity activity;

    public ActivitsListLoadCallback(ActivitsAddActivity activity) {
        super(activity, GoodsListResponse.class);
		this.activity = activity;
    }

	@Override
	public void onSuccess(Object object, GoodsListResponse response) {
		// Clearing first means the list holds only the latest reply; a null goods list leaves it
		// empty instead of failing.
		if (activity.goodsList.size() != 0) {
			activity.goodsList.clear();
		}
		if (response.getGoodsList() != null) {
			activity.goodsList.addAll(response.getGoodsList());
		}
		// A fresh adapter is built on every reply and also stored in activity.adapter, so the
		// activity keeps the one in use.
		activity.adapter = new ActivitsAddActivity$ActivitysAddAdapter(activity, activity, activity.goodsList);
		activity.listView.setAdapter(activity.adapter);
	}

	@Override
	public void onFailure(Object object, GoodsListResponse response) {

	}
}
