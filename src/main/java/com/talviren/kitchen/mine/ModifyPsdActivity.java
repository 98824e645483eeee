/*
 * Lets a logged-in user change the password. confirmButton reads the current, new and repeated
 * passwords and checks them in turn. It rejects a new password equal to the current one, then
 * sends MD5 hashes of both to UserApi.modifyPassword. ModifyPsdResponseCallback receives the reply
 * together with the user.
 */
package com.talviren.kitchen.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.Md5Util;
import com.talviren.kitchen.util.ToastUtil;

/*
 * 修改密码
 */
public class ModifyPsdActivity extends BaseActivity {
	@Bind(R.id.current_psd)
	EditText mCurrentPsd;// 当前密码
	@Bind(R.id.confirm_psd)
	EditText mConfirmPsd;// 重复密码
	@Bind(R.id.nwe_psd)
	EditText mNewPsd;// 新密码

	@OnClick(R.id.back)
	void backButton() {
		closeActivity();
	}

	@OnClick(R.id.confirm_paw)
	void confirmButton() {
		// The keyboard is hidden before any toast can show.
		hideSoftInput(this);
		final String current = mCurrentPsd.getText().toString().trim();
		final String newPsd = mNewPsd.getText().toString().trim();
		final String confirm = mConfirmPsd.getText().toString().trim();
		// The && chain stops at the first failing check, so one tap shows at most one error; e.g.
		// a 5-character current password shows the length toast and the new and repeated values
		// are not checked.
		if (isValidPassword(current) && isValidPassword(newPsd)
				&& isConfirmMatching(newPsd, confirm)) {
			// Compared after trimming, so "abcdefgh " and "abcdefgh" count as the same password.
			if (newPsd.equals(current)) {
				showErrorToast("与当前密码一致");
				return;
			}
			// Both passwords are sent as Md5Util hashes rather than as typed text.
			String currentMD5 = Md5Util.md5(current);
			String newMD5 = Md5Util.md5(newPsd);
			UserSession session = UserSession.getInstance(this);
			// With no logged-in session, nothing is sent and no message appears.
			if (session.isLoggedIn()) {
				final UserDto user = session.getUser();
				UserApi.getInstance().modifyPassword(user.getPhone(),
						currentMD5, newMD5, new ModifyPsdResponseCallback(this,user));
			}
		}

	}

	// 密码最小长度
	private final int minLength = 8;
	// 密码最大长度
	private final int maxLength = 20;

	private boolean isValidPassword(String password) {
		if (TextUtils.isEmpty(password)) {
			showErrorToast(R.string.phone_register_password_null);
			return false;
		}
		// Bounds are inclusive: lengths 8 and 20 pass, 7 and 21 fail, and the toast is formatted
		// with both limits.
		if (password.length() < minLength || password.length() > maxLength) {
			showErrorToast(getString(R.string.phone_register_password_invalid_length,
					minLength, maxLength));
			return false;
		}
		return true;
	}

	private static final String logTag = "ModifyPsdActivity";

	private boolean isConfirmMatching(String password, String confirm) {
		Log.d(logTag, "开始验证重复密码");

		if (TextUtils.isEmpty(confirm)) {
			showErrorToast(R.string.phone_register_password_confirm_null);
			Log.i(logTag, "重复密码为空");
			return false;
		}
		// An exact, case-sensitive comparison of the trimmed values.
		if (!password.equals(confirm)) {
			showErrorToast(R.string.phone_register_password_confirm_not_match);
			return false;
		}
		return true;
	}

	/**
	 * Package-visible success-style toast, in contrast with the two error-style showErrorToast
	 * overloads.
	 */
	void showToast(int messageResId) {
		ToastUtil.showSuccess(getApplicationContext(), messageResId);
	}

	private void showErrorToast(int messageResId) {
		ToastUtil.showError(getApplicationContext(), messageResId);
	}

	void showErrorToast(String message) {
		ToastUtil.showError(getApplicationContext(), message);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_psd_activity_step1);
		ButterKnife.bind(this);

	}
}
