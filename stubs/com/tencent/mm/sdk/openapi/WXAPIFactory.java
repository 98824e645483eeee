// Stand-in for the WeChat SDK's WXAPIFactory and the WeChat app behind it (billing): a pay request is answered
// unpaid, cancelled by the user (errCode -2).
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Only a test's own call answerPaidForTest(true) makes it answer paid (errCode 0); it then first tells the
 * merchant's server, as the payment service does: POST <system property kitchen.backend>/Kitchen/pay/notify with
 * form fields orderNo (the request's prepayId, which the server gives as the order's number) and channel=wechat.
 * The answer goes, as from WeChat, to the calling app's <package>.wxapi.WXPayEntryActivity, which reads it with
 * IWXAPI.handleIntent.
 */
public class WXAPIFactory {
    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    private static final String EXTRA_PREPAY_ID = "_wxapi_payresp_prepayid";

    private static volatile boolean answerPaid;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    /** Test only: whether later pay requests are answered paid (false, the default: cancelled by the user). */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq) || context == null) {
                return false;
            }
            final PayReq pay = (PayReq) req;
            final boolean paid = answerPaid;
            if (paid) {
                notifyMerchant(pay.prepayId);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Intent answer = new Intent();
                    answer.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity"));
                    answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    answer.putExtra(EXTRA_TYPE, PayReq.TYPE);
                    answer.putExtra(EXTRA_ERR_CODE, paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
                    answer.putExtra(EXTRA_ERR_STR, paid ? "" : "用户取消");
                    answer.putExtra(EXTRA_PREPAY_ID, pay.prepayId);
                    try {
                        context.startActivity(answer);
                    } catch (RuntimeException e) {
                        Log.w("WXAPI", "no WXPayEntryActivity to answer", e);
                    }
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || intent.getIntExtra(EXTRA_TYPE, 0) != PayReq.TYPE) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }

    private static void notifyMerchant(String orderNo) {
        String backend = System.getProperty("kitchen.backend");
        if (backend == null || orderNo == null) {
            Log.w("WXAPI", "payment not notified: backend=" + backend + ", orderNo=" + orderNo);
            return;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(backend + "/Kitchen/pay/notify").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            byte[] body = ("orderNo=" + URLEncoder.encode(orderNo, "UTF-8") + "&channel=wechat").getBytes("UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            Log.i("WXAPI", "payment notify for order " + orderNo + ": HTTP " + conn.getResponseCode());
        } catch (IOException e) {
            Log.w("WXAPI", "payment notify failed for order " + orderNo, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
