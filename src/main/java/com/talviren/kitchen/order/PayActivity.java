/*
 * Lets the user choose how to pay for an order whose id arrives in the starting intent. onCreate
 * reads that id and finishes at once if it is not positive; otherwise it binds the views, sets up
 * wxApi and registers payReceiver, which onDestroy unregisters under the same wxApi check. The two
 * wallet buttons ask the server through ShopApi.payOrder for payment data for the logged-in user
 * and pass the reply to PayInfoCallback. The back and union buttons instead set result code 21
 * with a boolean extra and call goBack.
 */
package com.talviren.kitchen.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.types.PayType;
import com.talviren.kitchen.util.ToastUtil;

/** 支付方式 **/
public class PayActivity extends BaseActivity {
    
	private int orderId;
	/**
	 * Created only in onCreate once the order id is valid, so a null value here also means
	 * payReceiver was never registered.
	 */
	private com.tencent.mm.sdk.openapi.IWXAPI wxApi;
	@Bind(R.id.unionpay)
	TextView unionpay;
    @Bind(R.id.back_iv)
    ImageView back_iv;
    @Bind(R.id.wei_pay)
    TextView wei_pay;
    @Bind(R.id.zfb)
    TextView zfb;
    
    @OnClick(R.id.back_iv)
    void back_iv(){
    	ToastUtil.showSuccess(this, "返回");
    	// Result code 21 with false in the extra tells the caller that no payment was chosen;
    	// unionpay uses the same code with true.
    	setResult(21, new Intent().putExtra("com.talviren.kitchen.EXTRA_PAY_ID", false));
    	goBack();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        if (!loadOrderId(getIntent())) {
            finish();
        } else {
            bindViews();
            // 微信支付变量初始化
            wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
            // 注册微信支付结果接收广播
            registerPayReceiver();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 与 onCreate 中的 registerPayReceiver 配对；订单号无效时没有注册
        if (wxApi != null) {
            unregisterReceiver(payReceiver);
        }
    }
    
    @OnClick(R.id.unionpay)
    void unionpay(){
    	ToastUtil.showSuccess(this, "银联支付中...");
    	setResult(21, new Intent().putExtra("com.talviren.kitchen.EXTRA_PAY_ID", true));
    	goBack();
    }
    /** 微信支付 */
    @OnClick(R.id.wei_pay)
    void wei_pay() {

    	requestPay(PayType.WECHAT_PAY.getCode());
    }
   /** 支付宝支付 */
    @OnClick(R.id.zfb)
    void zfb(){
    	requestPay(PayType.ALIPAY.getCode());
    }
    private void bindViews() {
         ButterKnife.bind(this);
    }
    
    /**
     * Built when the activity object is constructed, before onCreate, so the same receiver
     * instance is registered and later unregistered.
     */
    private BroadcastReceiver payReceiver = new PayResultReceiver(this);
    
    /** 展示提示消息（Toast）信息 **/
    
    void showToast(int resId) {
    	ToastUtil.showSuccess(getApplicationContext(), resId);
    }
    
    void showLongToast(int resId) {
    	ToastUtil.showError(getApplicationContext(), resId);
    }
    
    void showLongMessage(String message) {
    	ToastUtil.showError(getApplicationContext(), message);
    }
    
    /** 调用微信支付 **/
    void sendPayRequest(com.tencent.mm.sdk.modelbase.BaseReq request) {
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(request);
    }
    
    /** 从服务端获取支付信息 **/
    
    private void requestPay(String payType) {
        // Payment is requested only for a logged-in user; otherwise an error toast is shown and
        // nothing is sent.
        UserSession session = UserSession.getInstance(this);
        if (session.isLoggedIn()) {
            UserDto user = session.getUser();
            Log.d(getClass().getCanonicalName(), "orderId=" + orderId + ",userId=" + user.getId() + ",paytype=" + payType);
            // PayInfoCallback is given this activity and the pay type code, so the reply is tied
            // to the method the user tapped.
            ShopApi.getInstance().payOrder(this.orderId, user.getId(), payType, 0, 
                    new PayInfoCallback(this, payType));
        } else {
            showLongToast(R.string.user_not_login);
        }
    }
    
    /**
     * Returns true when the package manager knows the package name; NameNotFoundException leaves
     * pInfo null, which gives false.
     */
    final boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo == null ? false : true;
    }
    
    
    /** intent传递过来的订单号 **/
    private boolean loadOrderId(Intent activityIntent) {
        // Returns true only for a positive id, so an id of 0 or below makes onCreate finish the
        // activity.
        orderId = (Integer) activityIntent.getSerializableExtra("com.talviren.kitchen.EXTRA_ORDER_ID");
        Log.d(getClass().getCanonicalName(), "orderId=" + orderId);
        return orderId > 0;
    }

    /** 注册支付结果接收广播 **/
    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.talviren.yese.EXTRAS_BROADCAST_RECEIVER");
        registerReceiver(payReceiver, filter);
    }
    
}
