/*
 * Handles a page of the user's orders for MyOrderActivity, writing into its orders list and offset
 * and then refreshing its adapter. onStart puts the pull-to-refresh list into its refreshing state
 * and onFinish ends it, because the constructor turns off the base loading display. Failures are
 * toasted with the server's message.
 */
package com.talviren.kitchen.mine;

import android.util.Log;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.OrderListResponse;
import com.talviren.kitchen.util.ToastUtil;

/**
 * Fills MyOrderActivity.orders. When refreshing the list is replaced, otherwise the page is
 * appended.
 */
class OrderListCallback extends BaseApiCallback<OrderListResponse> {
    final MyOrderActivity activity;

    private final boolean refreshing;

    public OrderListCallback(MyOrderActivity activity, boolean refreshing) {
        super(activity, OrderListResponse.class);
        this.activity = activity;
        setShowLoading(false);
        this.refreshing = refreshing;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.mListView.setRefreshing();
    }

    @Override
    public void onSuccess(Object ctxt, OrderListResponse resp) {
        Log.d("MyOrderActivity", "获取用户订单列表成功:resp=" + resp);
        if (refreshing) {
            activity.orders.clear();
        }
        // A null order list adds nothing, so a refresh that returns no orders leaves the list
        // empty and offset 0.
        if (resp.getOrderList() != null) {
            activity.orders.addAll(resp.getOrderList());
        }
        // offset tracks the total held, e.g. 10 after a refresh plus 10 appended gives 20.
        activity.offset = activity.orders.size();
        // The adapter may not exist yet; in that case only the list and offset change.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.mListView.onRefreshComplete();
    }

    @Override
    public void onFailure(Object ctxt, OrderListResponse resp) {
        ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
    }

}
