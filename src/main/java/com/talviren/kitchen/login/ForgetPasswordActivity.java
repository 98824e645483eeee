/*
 * Runs a password reset in steps: the user enters a phone number, then the SMS code sent to it,
 * then a new password. One onClick dispatches by view id. nextButton uses the visibility of
 * layoutYzm to tell the phone step (code layout hidden) from the code step. The phone kept in the
 * first step is reused by the code check, resend and reset requests. Each validator shows an error
 * toast and returns false on the first rule that fails. loadCookieStore, saveCookieStore,
 * showLongToast(String), secondsLeft and handler are not private, so package classes given this
 * activity, such as the callbacks, can reach them.
 */
package com.talviren.kitchen.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.DefaultHttpClient;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.util.Md5Util;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {
    private final String TAG = "ForgetPasswordActivity";

    @Bind(R.id.tvReget) TextView tvReget;
    @Bind(R.id.regist_phone) EditText regist_phone;
    @Bind(R.id.layout_2) LinearLayout layout_2;
    @Bind(R.id.layout_1) LinearLayout layout_1;
    @Bind(R.id.mPwd) EditText mPwd;
    @Bind(R.id.layoutYzm) LinearLayout layoutYzm;
    @Bind(R.id.tvRegetTime) TextView tvRegetTime;
    @Bind(R.id.mAgainPwd) EditText mAgainPwd;
    //标题栏
    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.layoutPhone) LinearLayout layoutPhone;
    @Bind(R.id.regist_code) EditText regist_code;
    @Bind(R.id.nextButton) Button nextButton;

    //标识常量
    private final int codeLength = 4;
    /**
     * Allowed password lengths are 8 to 20 inclusive: 7 characters is rejected, 8 and 20 pass, 21
     * is rejected.
     */
    private final int minPasswordLength = 8;
    private final int maxPasswordLength = 20;
    //变量
    private String phone;
    /**
     * Holds the request client's cookies from loadCookieStore until saveCookieStore puts them
     * back; null until a load succeeds.
     */
    private CookieStore cookieStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Binding must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
	}

    @OnClick(R.id.tv_back) void backButton(){
        hideKeyboard(this);       //隐藏键盘
        goBack();     //后退按钮
    }

    /**
     * 验证手机号
     */
    private boolean validatePhone(String phone){
        // Checks run in order: empty, non-digit, then length. For example, ten digits passes the
        // first two checks and fails with the "not eleven" toast.
        boolean success = false;
        if (TextUtils.isEmpty(phone)){
            showLongToast(R.string.toast_register_phone_empty);
        }else if (!TextUtils.isDigitsOnly(phone)){
            showLongToast(R.string.toast_register_phone_error);
        }else if (phone.length() != 11){
            showLongToast(R.string.toast_register_phone_not_eleven);
        }else{
            success = true;
        }
        return success;
    }

    /**
     * 验证验证码
     */
    private boolean validateCode(String code){
        boolean success = false;
        if (TextUtils.isEmpty(code)){
            showLongToast(R.string.toast_register_code_empty);
        }else if (code.length() != codeLength){
            // The code must be exactly codeLength (4) characters; the length is passed as a format
            // argument into the message.
            showLongToast(getString(R.string.toast_register_code_length, codeLength));
        }else{
            success = true;
        }
        return success;
    }

    /**
     * 验证输入密码
     */
    private boolean validatePassword(String password){
        boolean success = false;
        if (TextUtils.isEmpty(password)){
            showLongToast(R.string.toast_register_password_empty);
        }else if (password.length() < minPasswordLength || password.length() > maxPasswordLength){
            showLongToast(getString(R.string.toast_register_password_length, minPasswordLength, maxPasswordLength));
        }else{
            success = true;
        }
        return success;
    }

    /**
     * 验证重复密码
     */
    private boolean validateConfirmPassword(String password, String confirmPassword){
        boolean success = false;
        Log.d(TAG,"开始验证重复密码");
        if (TextUtils.isEmpty(confirmPassword)){
            showLongToast(R.string.toast_register_confirm_password_empty);
            Log.i(TAG, "重复密码为空");
        }else if (!password.equals(confirmPassword)){
            showLongToast(R.string.toast_register_passwords_noequal);
        }else{
            success = true;
        }
        return success;
    }

    @OnClick({R.id.tv_back, R.id.nextButton, R.id.tvReget, R.id.phone_next}) public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_back:  //返回按钮
                finish();
                break;
            case R.id.nextButton: //下一步
                // A hidden code layout means the user is still on the phone step; otherwise the
                // tap submits the code.
                if(layoutYzm.getVisibility()==View.GONE){
                    phone = regist_phone.getText().toString().trim();//获取用户输入的手机号
                    //验证手机号
                    if (validatePhone(phone)){
                        Log.d(TAG,"输入手机号");
                        //请求发送验证短信
                        UserApi.getInstance().getVerifyCode(phone, "2", new ForgetPasswordCodeCallback(this));
                    }
                }else{
                    String code = regist_code.getText().toString().trim();//获取用户输入的手机验证码
                    if (validateCode(code)){
                        // phone is the value stored during the phone step, not re-read from the
                        // field.
                        UserApi.getInstance().verifyCode(phone, code, new ForgetPasswordVerifyCallback(this));
                    }
                }
                break;
            case R.id.phone_next: //再次输入密码页面到下一步
                hideKeyboard(this);       //隐藏键盘
                String password = mPwd.getText().toString().trim();
                String confirmPassword = mAgainPwd.getText().toString().trim();
                // && short-circuits, so a bad password shows one toast and the confirm check is
                // skipped.
                if (validatePassword(password) && validateConfirmPassword(password, confirmPassword)){
                    // Only the MD5 hash is sent to the server, as on the login screen.
                    String md5Password = Md5Util.md5(password);
                    UserApi.getInstance().resetPassword(phone, md5Password, new ForgetPasswordResetCallback(this));
                }
                break;
            case R.id.tvReget:      //重发
                // Swaps the resend link for the countdown text and schedules the countdown task
                // one second later, then requests a new code for the stored phone.
                tvReget.setVisibility(View.GONE);
                tvRegetTime.setVisibility(View.VISIBLE);
                handler.postDelayed(countdownRunnable, 1000);
                UserApi.getInstance().getVerifyCode(phone, "2", new ForgetPasswordCodeCallback(this));
                break;
        }
    }

    //发送验证码定时器
    int secondsLeft = 30;

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main looper
     * and the countdown can touch views.
     */
    Handler handler = new Handler();

    /**
     * The task is given this activity; secondsLeft starts at 30 for it.
     */
    Runnable countdownRunnable = new ForgetPasswordCountdownTask(this);

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops a scheduled countdown tick from running after the
        // activity is destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    /**
     * 获取cookie store
     */
    final void loadCookieStore() {
        try {
            // Casts UserApi's underlying client to DefaultHttpClient and keeps its cookie store;
            // any exception, including a failed cast, is swallowed and leaves cookieStore as it
            // was.
            DefaultHttpClient client = (DefaultHttpClient)
                    UserApi.getInstance().getClient().getHttpClient();
            if (null != client) {//获取请求客户端的cookie
                CookieStore cStore = client.getCookieStore();
            }

            //获取请求客户端的cookie
            cookieStore = client.getCookieStore();
        } catch (Exception e) {
        }
    }

    /**
     * 成功提示信息
     */
    private void showToast(int idsText) {
        ToastUtil.showSuccess(getApplicationContext(), idsText);
    }

    /**
     * 显示错误提示
     */
    final void showLongToast(String message) {
        // Shows the message in the error style; the int overload below does the same with a
        // resource id.
        ToastUtil.showError(getApplicationContext(), message);
    }

    private void showLongToast(int resId) {
        ToastUtil.showError(getApplicationContext(), resId);
    }

    /**
     * 把保存的cookie store设回请求客户端
     */
    final void saveCookieStore() {
        // Passes whatever cookieStore holds back to the client, null if loadCookieStore never
        // stored one.
        UserApi.getInstance().getClient().configCookieStore(cookieStore);
    }
}
