/*
 * Handles a date choice: it records the position, shows the date text on the date button and
 * reloads orders from the start with loadOrders(true).
 */
package com.talviren.kitchen.order;

import com.talviren.kitchen.view.ItemSelectListener;

/**
 * 点击了订单日期
 */
class DateSelectListener implements ItemSelectListener {
    final StoreOrderActivity activity;

    DateSelectListener(StoreOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, String date) {
        activity.dateSelectPosition = position;
        activity.sbDate.setText(date);
        activity.loadOrders(true);
    }
}
