/*
 * Fills SetShopKitingActivity's deposit and trade lists from a deposit-list reply and tells the
 * adapter to redraw. On failure it shows the server's message as an error toast.
 */
package com.talviren.kitchen.enter.setshop;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.DepositListResponse;
import com.talviren.kitchen.util.ToastUtil;

class DepositListCallback extends BaseApiCallback<DepositListResponse> {
    final SetShopKitingActivity activity;

    public DepositListCallback(SetShopKitingActivity setShopKitingActivity) {
        super(setShopKitingActivity, DepositListResponse.class);
        this.activity = setShopKitingActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the base onStart, turning the loading flag off for this request.
        setShowLoading(false);
    }

    @Override
    public void onSuccess(Object tag, DepositListResponse resp) {
        Log.d("SetShopKitingActivity", new StringBuilder("获取提现记录成功:resp=").append(resp).toString());
        // Both lists are cleared before they are refilled, so each load replaces the earlier
        // contents, and a reply missing a list leaves that list empty.
        if (this.activity.deposits != null) {
            this.activity.deposits.clear();
        }
        if (this.activity.trades != null) {
            this.activity.trades.clear();
        }
        if (!(resp.getDepositList() == null || resp.getDepositList().size() <= 0)) {
            this.activity.deposits.addAll(resp.getDepositList());
        }
        if (!(resp.getRecordList() == null || resp.getRecordList().size() <= 0)) {
            this.activity.trades.addAll(resp.getRecordList());
        }
        // The adapter is notified only once both lists are rebuilt, so the redraw sees the
        // complete new data.
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Object tag, DepositListResponse resp) {
        ToastUtil.showError(this.activity.getApplicationContext(), resp.getReMsg());
    }
}
