/*
 * Screen for entering a new phone number and a code. The code button checks the number and asks
 * UserApi for a code, and the confirm button checks both fields before sending them to verifyCode.
 * Each request passes a callback object built with this activity. Helpers such as startCountdown,
 * showToast, setButtonText and the cookie-store pair are package-private, so other classes in this
 * package can reach them. Countdown state is the timer plus secondsLeft, and resetCountdown clears
 * both.
 */
package com.talviren.kitchen.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.util.ToastUtil;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.DefaultHttpClient;

public class NewPhoneActivity extends BaseActivity {

    @Bind(R.id.new_phone)
    EditText mNewPhone;
    @Bind(R.id.gain_auth_code)
    Button mGianAuthCode;
    @Bind(R.id.code)
    EditText mCode;

    private CookieStore cookieStore;
    /**
     * 60 * 1000 = 60000 ms with a 1000 ms tick gives 60 ticks, which matches the starting value of
     * secondsLeft.
     */
    private final int countdownMillis = 60 * 1000;
    private final int tickMillis = 1000;
    private CountDownTimer countDownTimer;
    /**
     * resetCountdown puts this back to 60, and updateCountdownText formats it into the button
     * label.
     */
    int secondsLeft = 60;//倒计时等待秒数

    private final int codeLength = 4; // 验证码的长度
    private final String TAG = "NewPhoneActivity";

    @OnClick(R.id.back_button)
    void backButton() {
        closeActivity();
    }

    @OnClick(R.id.confirm_button)
    void confirmButton() {
        // Both values are trimmed before they are checked, so surrounding spaces do not fail the
        // digit or length checks.
        String phone = mNewPhone.getText().toString().trim();
        String code = mCode.getText().toString().trim();
        // Each check shows its own toast and returns early, so only the first problem is reported
        // and no request is sent.
        if (!isValidPhone(phone)) {
            return;
        }
        if (!isValidCode(code)) {
            return;
        }
        // VerifyCodeCallback receives the same phone and code that were sent.
        UserApi.getInstance().verifyCode(phone, code, new VerifyCodeCallback(this, phone, code));
    }

    @OnClick(R.id.gain_auth_code)
    void gainAuthCode() {
        String phone = mNewPhone.getText().toString().trim();
        if (!isValidPhone(phone)) {
            return;
        }
        // The phone goes out together with the literal "1" as the second argument, and the reply
        // is routed to AuthCodeCallback.
        UserApi.getInstance().getVerifyCode(phone, "1", new AuthCodeCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_phone);
        // Binding must happen before any field is read; initActivity runs after the views are in
        // place.
        ButterKnife.bind(this);
        initActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and clearing the timer here means no further ticks reach the views once the
        // screen is destroyed.
        resetCountdown();
    }

    /**
     * 验证电话号码
     * @param phone 电话号码
     * @return 如果返回true，则电话号码符合标准。否则返回false。
     */
    private boolean isValidPhone(String phone) {
        // The checks run in order: empty, then digits only, then exactly 11 characters. For
        // example, "1234567890" passes the first two and fails the length check with 10.
        if (TextUtils.isEmpty(phone)) {
            this.showErrorToast(R.string.error_message_phone_cannot_empty);
            return false;
        }
        if (!TextUtils.isDigitsOnly(phone)) {
            this.showErrorToast(R.string.error_message_phone_isnt_all_digits);
            return false;
        }
        if (phone.length() != 11) {
            this.showErrorToast(R.string.error_message_phone_lenth_error);
            return false;
        }
        return true;
    }

    /**
     * 显示错误提示
     * @param strResId 错误信息的字符串id
     */
    private void showErrorToast(int strResId) {
        // The application context is used, so the toast does not depend on this activity's
        // lifetime.
        ToastUtil.showError(getApplicationContext(), strResId);
    }

    private void setButtonText(String msg) {
        mGianAuthCode.setText(msg);
    }

    /**
     * 验证验证码
     * @param code 验证码
     * @return 如果返回true，则验证码符合标准。否则返回false。
     */
    private boolean isValidCode(String code) {
        if (TextUtils.isEmpty(code)) {
            showErrorToast(R.string.error_message_code_cannot_empty);
            return false;
        }
        // The length must match exactly. With codeLength 4, "123" fails and the message is
        // formatted with 4.
        if (code.length() != codeLength) {
            showErrorMessage(getString(R.string.error_message_code_length_format, codeLength));
            return false;
        }
        return true;
    }

    /**
     * 显示错误提示
     * @param error 错误信息
     */
    final void showErrorMessage(String error) {
        ToastUtil.showError(getApplicationContext(), error);
    }

    //开始倒计时
    final void startCountdown() {
        // Resetting first stops any running timer, so a repeated start never leaves two timers
        // running. The label then shows 60 at once, before the first tick.
        resetCountdown();
        updateCountdownText();

        // The timer receives this activity along with 60000 ms and a 1000 ms tick.
        countDownTimer = new AuthCodeCountDownTimer(this, countdownMillis, tickMillis);
        countDownTimer.start();
    }

    /**
     * 显示成功提示
     * @param msgResId 成功信息的字符串id
     */
    void showToast(int msgResId) {
        ToastUtil.showSuccess(getApplicationContext(), msgResId);
    }

    final void restoreCookieStore() {
        // cookieStore stays null unless saveCookieStore has already stored one.
        UserApi.getInstance().getClient().configCookieStore(cookieStore);
    }

    final void saveCookieStore() {
        // Any exception, including a ClassCastException from the cast below, returns without
        // changing cookieStore.
        try {
            DefaultHttpClient dhc = (DefaultHttpClient) UserApi.getInstance().getClient().getHttpClient();
            if (dhc != null) {
                dhc.getCookieStore();
            }

            cookieStore = dhc.getCookieStore();
        } catch (Exception e) {
            return;
        }
    }

    //设置按钮的文字
    void setButtonText(int resId) {
        mGianAuthCode.setText(resId);
    }

    //重置倒计时
    private void resetCountdown() {
        // The null check lets this run when no countdown was ever started, for example in
        // onDestroy before any code request.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        secondsLeft = 60;
    }

    //更新文字
    final void updateCountdownText() {
        // The current secondsLeft is formatted into countdown_format and shown on the code button.
        String string = getString(R.string.countdown_format, secondsLeft);
        setButtonText(string);
    }

}
