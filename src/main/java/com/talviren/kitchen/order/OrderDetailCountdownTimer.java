/*
 * Counts down an unpaid order. On each tick it rewrites the given text view with the remaining
 * time, using the enterprise or personal tip string depending on activity.action. Finishing does
 * nothing.
 */
package com.talviren.kitchen.order;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.talviren.kitchen.R;

class OrderDetailCountdownTimer extends CountDownTimer {

    final OrderDetailActivity activity;
    private final TextView textView;

    OrderDetailCountdownTimer(OrderDetailActivity activity, long j, long j1, TextView textView) {
        super(j, j1);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long l) {
        // Whole minutes are shown until they fall to 1 or below, then seconds take over. 185000 ms
        // shows 3 minutes, while 119000 ms gives 1 minute and so switches to 119 seconds.
        int time = (int) (l / 60000);
        String unit = "分钟";
        if (time <= 1) {
            time = (int) (l / 1000);
            unit = "秒";
        }
        if ("enterprise".equals(activity.action)) {
            // 商家订单倒计时
            textView.setText(activity.getString(R.string.ord_unpaid_tip2, time + unit));
        } else {
            textView.setText(activity.getString(R.string.ord_unpaid_ttip, time + unit));
        }
        Log.d("OrderDetailActivity", "times=" + time);
    }
}
