// Stand-in for the Alipay SDK's PayTask (billing): answers unpaid (resultStatus 6001, cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only a test's own call answerPaidForTest(true) makes it answer paid (9000); it then first tells the merchant's
 * server, as the payment service does: POST <system property kitchen.backend>/Kitchen/pay/notify with form fields
 * orderNo (the order string's out_trade_no) and channel=alipay.
 */
public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** Test only: whether later payments are answered paid (false, the default: cancelled by the user). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    /** Blocking, so called off the main thread. Returns resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo) {
        if (!answerPaid) {
            return "resultStatus={6001};memo={操作已经取消。};result={}";
        }
        notifyMerchant(orderNo(orderInfo));
        return "resultStatus={9000};memo={};result={" + (orderInfo == null ? "" : orderInfo) + "&success=\"true\"}";
    }

    /** The out_trade_no of an order string such as ...&out_trade_no="123"&...; null if it has none. */
    private static String orderNo(String orderInfo) {
        if (orderInfo == null) {
            return null;
        }
        Matcher m = Pattern.compile("(?:^|&)out_trade_no=\"?([^\"&]*)").matcher(orderInfo);
        return m.find() ? m.group(1) : null;
    }

    private static void notifyMerchant(String orderNo) {
        String backend = System.getProperty("kitchen.backend");
        if (backend == null || orderNo == null) {
            Log.w("PayTask", "payment not notified: backend=" + backend + ", orderNo=" + orderNo);
            return;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(backend + "/Kitchen/pay/notify").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] body = ("orderNo=" + URLEncoder.encode(orderNo, "UTF-8") + "&channel=alipay").getBytes("UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            Log.i("PayTask", "payment notify for order " + orderNo + ": HTTP " + conn.getResponseCode());
        } catch (IOException e) {
            Log.w("PayTask", "payment notify failed for order " + orderNo, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
