/*
 * Collects feedback text and, for a logged-in user, submits it with the user's id through
 * UserApi.submitFeedback. MyAdviceResponseCallback handles the reply.
 */
package com.talviren.kitchen.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 我要建议
 */
public class MyAdviceActivity extends BaseActivity {
	@Bind(R.id.advice)
	EditText advice;

	@OnClick(R.id.back)
	void backButton() {
		closeActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_advice_activity);
		ButterKnife.bind(this);
	}

	@OnClick(R.id.submit_advice)
	void submitAdvice() {
		// The keyboard is hidden before validation, so an error toast is not covered by it.
		hideSoftInput(this);
		String adviceString = advice.getText().toString().trim();
		// Whitespace-only input becomes empty after trim and is rejected with a toast.
		if (TextUtils.isEmpty(adviceString)) {
			ToastUtil.showError(this, R.string.my_advice_error_null);
		} else {
			UserSession session = UserSession.getInstance(this);
			// Without a logged-in session, nothing is sent and no message appears.
			if (session.isLoggedIn()) {
				UserDto user = session.getUser();
				// getId returns a boxed value, which is unboxed here with intValue.
				UserApi.getInstance().submitFeedback(user.getId().intValue(),
						adviceString, new MyAdviceResponseCallback(this));
			}
		}
	}
}
