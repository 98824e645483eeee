/*
 * Runs the phone sign-up screen in stages. The next button first validates the phone number and
 * the service-terms mark before asking for a code, then checks the entered code. The register
 * button validates and hashes the password pair before registering. Callback classes read the
 * package-private views and fields here to switch stages, hand cookies across and run the resend
 * countdown. A successful registration continues into a chat login.
 */
package com.talviren.kitchen.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.util.Md5Util;
import com.talviren.kitchen.util.ProgressDialogHelper;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.web.WikiActivity;
import com.easemob.chat.EMChatManager;

import java.util.regex.Pattern;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.DefaultHttpClient;

public class RegesitActivity extends BaseActivity {

	@Bind(R.id.regesit_yzm_reget)
	TextView tvReget;

	@Bind(R.id.regesit_yzm_reget_time)
	TextView tvRegetTime;

	@Bind(R.id.regesit_next_button)
	Button nextButton;

	@Bind(R.id.title_tv)
	TextView tvTitle;

	@Bind(R.id.regesit_layout_phone)
	LinearLayout layoutPhone;

	@Bind(R.id.regesit_layout_yzm)
	LinearLayout layoutYzm;

	@Bind(R.id.regist_input_code)
	EditText regist_code;

	@Bind(R.id.regist_input_phone)
	EditText regist_phone;

	@Bind(R.id.regist_password)
	EditText mPwd;

	@Bind(R.id.regist_again_password)
	EditText mAgainPwd;

	@Bind(R.id.user_agress_tv)
	TextView mAgree;

	@Bind(R.id.regesit_layout_1)
	LinearLayout layout_1;

	@Bind(R.id.regesit_layout_2)
	LinearLayout layout_2;

	@Bind(R.id.regesit_layout_3)
	LinearLayout layout_3;

	private final String logTag = "RegesitActivity";

	/**
	 * Exact length a verification code must have. It is also substituted into the length error
	 * message.
	 */
	private final int codeLength = 4;

	/**
	 * Together with maxPasswordLength, gives the inclusive range checkPassword enforces on the
	 * trimmed text: 8 and 20 characters pass, 7 and 21 fail.
	 */
	private final int minPasswordLength = 8;

	private final int maxPasswordLength = 20;

	/**
	 * Set from the trimmed phone field on each next-button press in the phone step. The resend,
	 * code check and register requests reuse it unchanged.
	 */
	private String phoneNumber;

	private ProgressDialogHelper loadingDialog = null;

	private DialogInterface.OnCancelListener cancelListener = null;

	/**
	 * Set by saveCookies after a code is sent and handed back to the client by restoreCookies when
	 * the code check starts. It stays null if saveCookies never found a client.
	 */
	private CookieStore cookieStore;

	/**
	 * Creates the progress dialog on first use and reuses it afterwards. cancelListener is never
	 * reassigned in this class, so it is passed as null.
	 */
	private void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialogHelper(this);
		}

		loadingDialog.show(null, cancelListener);
	}

	public final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Checks in order and toasts the first failure: empty, non-digits, a length other than 11,
	 * then the operator prefix pattern. For example, 1381234567 has ten digits and fails the
	 * length check. 13912345678 matches 1, then 39 plus one digit, then seven digits.
	 */
	private boolean checkPhone(String phone) {
		if (TextUtils.isEmpty(phone)) {
			showToast(R.string.error_regist_field_required);

			return false;
		} else if (!TextUtils.isDigitsOnly(phone)) {
			showToast(R.string.error_regist_phone_error);

			return false;
		} else if (phone.length() != 11) {
			showToast(R.string.error_regist_phone_len);

			return false;
		} else if (!Pattern.compile(
				// China Mobile | China Unicom | China Telecom number ranges
				"^1(34[0-8]|(3[5-9]|5[017-9]|8[278])\\d|705)\\d{7}$" + "|"
						+ "^1((3[0-2]|5[256]|8[56])\\d|709)\\d{7}$" + "|"
						+ "^1((33|53|8[09])\\d|349|700)\\d{7}$")
				.matcher(phone).matches()) {
			showToast(R.string.error_regist_phone_unusaul);

			return false;
		}

		return true;
	}

	/**
	 * Rejects an empty code, then any length other than codeLength. With codeLength 4, 12345 fails
	 * and 1234 passes.
	 */
	private boolean checkCode(String code) {
		if (TextUtils.isEmpty(code)) {
			showToast(R.string.error_regist_code_required);

			return false;
		} else if (code.length() != codeLength) {
			showToastMessage(getString(R.string.error_regist_code_len,
					codeLength));

			return false;
		}

		return true;
	}

	private boolean checkPassword(String password) {
		if (TextUtils.isEmpty(password)) {
			showToast(R.string.error_regist_password_required);

			return false;
		} else if (password.length() < minPasswordLength
				|| password.length() > maxPasswordLength) {
			showToastMessage(getString(R.string.error_regist_password_len,
					minPasswordLength, maxPasswordLength));

			return false;
		}

		return true;
	}

	private void showToast(int resId) {
		ToastUtil.showError(getApplicationContext(), resId);
	}

	/**
	 * Only called after checkPassword has passed, so password is non-empty. The trimmed strings
	 * are compared exactly, including case.
	 */
	private boolean checkPasswordMatch(String password, String password2) {
		Log.d(logTag, "开始验证重复密码");
		if (TextUtils.isEmpty(password2)) {
			showToast(R.string.error_regist_password2_required);
			Log.i(logTag, "重复密码为空");

			return false;
		} else if (!password.equals(password2)) {
			showToast(R.string.error_regist_password_dismatch);
			return false;
		}
		return true;
	}

	final void showToastMessage(String message) {
		ToastUtil.showError(getApplicationContext(), message);
	}

	/**
	 * Any failure, such as the client not being a DefaultHttpClient, is printed and leaves
	 * cookieStore unchanged.
	 */
	final void saveCookies() {
		try {
			DefaultHttpClient client = (DefaultHttpClient) UserApi.getInstance()
					.getClient().getHttpClient();
			if (client != null) {
				this.cookieStore = client.getCookieStore();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void restoreCookies() {
		UserApi.getInstance().getClient().configCookieStore(cookieStore);
	}

	int countdownSeconds = 60;
	Handler countdownHandler = new RegesitHandler(this);
	Runnable countdownTask = new RegetCountdown(this);

	@Override
	protected void onDestroy() {
		// Drops any pending countdown tick so the task cannot run against a destroyed screen.
		countdownHandler.removeCallbacks(countdownTask);
		super.onDestroy();
	}

	@OnClick({ R.id.back_iv, R.id.regesit_next_button,
			R.id.regesit_yzm_reget, R.id.regesit_ok,
			R.id.user_agressment_lyt, R.id.user_agress_tv })
	public void onClick(View view) {
		switch (view.getId()) {
		// Resend swaps the resend link for the countdown label before the request goes out. The
		// phone and agreement checks are not repeated here.
		case R.id.regesit_yzm_reget:// 获取验证码
			tvReget.setVisibility(View.GONE);
			tvRegetTime.setVisibility(View.VISIBLE);
			UserApi.getInstance()
					.getVerifyCode(
							phoneNumber,
							"0",
							new RegesitCodeCallback(this));
			break;
		case R.id.user_agress_tv:
			if (mAgree.isSelected()) {
				mAgree.setSelected(false);
			} else
				mAgree.setSelected(true);
			break;
		case R.id.user_agressment_lyt:
			startActivity(new Intent(this, WikiActivity.class).setAction(
					"RegesitActivity"));
			overridePendingTransition(R.anim.push_bottom_in,
					R.anim.push_bottom_out);
			break;
		case R.id.back_iv:// 退出
			goBack();
			break;
		case R.id.regesit_next_button:
			// layoutYzm stays hidden until a code has been sent, so its visibility tells which of
			// the two checks this press performs.
			if (layoutYzm.getVisibility() == View.GONE) {// 验证手机号码
				phoneNumber = regist_phone.getText().toString().trim();

				if (checkPhone(phoneNumber)) {
					hideSoftInput(this);
					// Checked only after the number is valid. The break leaves the switch without
					// sending a request.
					if (!mAgree.isSelected()) {
						showToastMessage("您还未同意服务条款");
						break;
					}
					UserApi.getInstance().getVerifyCode(
							phoneNumber,
							"0",
							new RegesitCodeCallback(this));
				}
			} else {
				// 验证验证码
				String code = regist_code.getText().toString().trim();
				if (checkCode(code)) {
					UserApi.getInstance().verifyCode(phoneNumber, code,
							new RegesitVerifyCodeCallback(this));
				}
			}
			break;
		case R.id.regesit_ok:// 注册
			hideSoftInput(this);
			String pwd = mPwd.getText().toString().trim();
			String pwd2 = mAgainPwd.getText().toString().trim();
			if (checkPassword(pwd)) {
				if (checkPasswordMatch(pwd, pwd2)) {
					// Both values are MD5-hashed before sending. The hashed password is also what
					// the register callback later uses for the chat login.
					pwd = Md5Util.md5(pwd);
					pwd2 = Md5Util.md5(pwd2);
					UserApi.getInstance().register(phoneNumber, pwd, pwd2,
							new RegesitLoginCallback(this, pwd));
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the loading dialog before the asynchronous chat login. RegesitChatCallback receives
	 * the login response and the password to continue from there.
	 */
	final void loginEasemob(LoginResponse loginResp, Integer userId,
			String password) {
		showLoading();
		EMChatManager.getInstance().login(String.valueOf(userId), password,
				new RegesitChatCallback(this, loginResp, password));
	}

	/**
	 * Offers profile setup after sign-up. The decline button returns RESULT_OK with action no and
	 * closes the screen.
	 */
	final void askSetProfile() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否设置个人资料?");
		builder.setTitle("提示");
		builder.setPositiveButton("是", new RegesitDialogConfirmListener(this));
		builder.setNegativeButton("否", new RegesitProfileDeclineListener(this));
		builder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		// Binding must follow setContentView, because the binder's required lookups search the
		// inflated layout.
		ButterKnife.bind(this);
	}

}
