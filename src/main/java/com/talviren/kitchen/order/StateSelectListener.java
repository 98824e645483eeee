/*
 * Handles an order-state choice: it shows the chosen text on the state button, records the
 * position and reloads orders from the start with loadOrders(true).
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.view.ItemSelectListener;

/**
 * 点击了订单状态
 */
class StateSelectListener implements ItemSelectListener {
    final StoreOrderActivity activity;

    StateSelectListener(StoreOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, String state) {
        Log.d("StoreOrderActivity", "state选了第" + position);
        activity.stateSpinnerButton.setText(state);
        activity.stateSelectPosition = position;
        activity.loadOrders(true);
    }
}
