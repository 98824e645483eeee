/*
 * First step of changing the phone number: it shows the logged-in user's current phone and
 * requests a verification code for that number. It then runs a 60-second countdown on the request
 * button. Once a 4-character code is entered, it asks UserApi to verify the old phone and passes
 * the reply to VerifyAuthCodeCallback. The countdown state (countDownTimer, countdownSeconds) is
 * shared with ModifyPhoneCountDownTimer, which receives this activity. A RESULT_OK that arrives
 * under request code 16 is passed on to this activity's own caller, and then the activity
 * finishes.
 */
package com.talviren.kitchen.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 修改手机向导页,第1页
 */
public class ModifyPhoneActivity extends BaseActivity {
	@Bind(R.id.old_phone)
	TextView mOldPhone;
	@Bind(R.id.gain_auth_code)
	Button mGianAuthCode;
	@Bind(R.id.auth_code)
	EditText mCode;
	/**
	 * 60 000 ms in total with 1 000 ms ticks, so countdownSeconds starts at 60000 / 1000 = 60.
	 */
	private final int totalMillis = 60 * 1000;
	private final int intervalMillis = 1 * 1000;
	/**
	 * Package-visible so the timer can change it; resetAuthButtonText formats it into the button
	 * label, and stopCountdown sets it back to 60.
	 */
	int countdownSeconds = (totalMillis / 1000);
	private CountDownTimer countDownTimer;
	private final int codeLength = 4;
	/**
	 * Assigned only in loadUser, and only when a session is logged in; both request handlers read
	 * its phone.
	 */
	private UserDto user;

	@OnClick(R.id.back)
	void backButton() {
		closeActivity();
	}

	@OnClick(R.id.gain_auth_code)
	void gainAuthCode() {
		String phone = user.getPhone();
		// 验证码请求类型
		UserApi.getInstance().getVerifyCode(phone,
				"3", new GetAuthCodeCallback(this));
		// The button is disabled before the countdown starts, so further taps fire no click while
		// the timer runs.
		mGianAuthCode.setEnabled(false);
		startCountdown();
	}

	@OnClick(R.id.next_step)
	void nextButton() {
		// Trimmed first, so surrounding spaces do not count toward the 4-character length.
		String code = mCode.getText().toString().trim();
		if (!validateCode(code)) {
			return;
		}
		// The code is verified against the stored phone, not against text shown on screen.
		String oldPhone = user.getPhone();
		UserApi.getInstance().verifyOldPhone(oldPhone, code,
				new VerifyAuthCodeCallback(this));
	}

	private final String logTag = "ModifyPhoneActivity";

	private final int requestCode = 16;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only this request code together with RESULT_OK forwards a result; any other combination
		// is ignored here.
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	/**
	 * 要求验证码长度为codeLength位
	 */
	private boolean validateCode(String code) {
		// Empty input gets its own toast; otherwise the length must equal codeLength exactly, e.g.
		// "123" or "12345" fail with a toast formatted with 4, and "1234" passes.
		if (TextUtils.isEmpty(code)) {
			// 未输入验证码
			showToast(R.string.phone_register_authcode_null);
			return false;
		}
		if (code.length() != codeLength) {
			showToast(getString(R.string.phone_register_authcode_invalid_length,
					codeLength));
			return false;
		}
		return true;
	}

	private void startCountdown() {
		// 倒数计时
		stopCountdown();
		resetAuthButtonText();
		countDownTimer = new ModifyPhoneCountDownTimer(this, totalMillis,
				intervalMillis);
		countDownTimer.start();
	}

	/**
	 * Safe to call when no timer exists; it always restores the full 60 seconds.
	 */
	private void stopCountdown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		countdownSeconds = (totalMillis / 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_phone_activity_step1);
		ButterKnife.bind(this);
		loadUser();
	}

	private void loadUser() {
		UserSession session = UserSession.getInstance(this);
		// With no logged-in session, user stays unset and the old-phone label is left unchanged.
		if (session.isLoggedIn()) {
			user = session.getUser();
			mOldPhone.setText(user.getPhone());
		}
	}

	private void setAuthButtonLabel(String label) {
		mGianAuthCode.setText(label);
	}

	/**
	 * Package-visible; takes a string resource id, unlike setAuthButtonLabel, which takes ready
	 * text.
	 */
	void setAuthButtonText(int resId) {
		mGianAuthCode.setText(resId);
	}

	final void resetAuthButtonText() {
		setAuthButtonLabel(getString(
				R.string.phone_register_get_authcode_interval, countdownSeconds));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The timer is cancelled on destroy so its ticks stop touching this activity's button.
		stopCountdown();
	}

	private CookieStore cookieStore;

	/**
	 * Keeps the HTTP client's current cookie store in cookieStore so restoreCookieStore can
	 * reinstall it later; any exception is swallowed and leaves the previously saved store in
	 * place.
	 */
	final void saveCookieStore() {
		try {
			DefaultHttpClient client = (DefaultHttpClient) UserApi.getInstance()
					.getClient().getHttpClient();
			if (client != null) {
				client.getCookieStore();
			}
			cookieStore = client.getCookieStore();
		} catch (Exception ex) {
		}
	}

	final void restoreCookieStore() {
		// Hands the saved store, which may still be null if saveCookieStore never succeeded, back
		// to the API client.
		UserApi.getInstance().getClient().configCookieStore(cookieStore);
	}

	/**
	 * Both showToast overloads use the error style; one takes a resource id and the other ready
	 * text.
	 */
	private void showToast(int messageResId) {
		ToastUtil.showError(getApplicationContext(), messageResId);
	}

	final void showToast(String message) {
		ToastUtil.showError(getApplicationContext(), message);
	}
}
