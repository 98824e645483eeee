/*
 * Login screen. confirm checks the phone and password, hashes the password with Md5Util and sends
 * it through UserApi. loginEaseMob then signs into the EaseMob chat service with the user id and
 * the same hash while a loading dialog shows. Navigation depends on the intent read in onCreate.
 * The action "MyProfileActivity" sends back to MainActivity, "login" makes the registration result
 * pass up to the caller, and isConflict triggers the app's conflict handling when leaving. Both
 * fields are cleared on every resume.
 */
package com.talviren.kitchen.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.MainActivity;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.mine.MyProfileActivity;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.util.Md5Util;
import com.talviren.kitchen.util.ProgressDialogHelper;
import com.talviren.kitchen.util.ToastUtil;
import com.easemob.chat.EMChatManager;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

	//标识常量
	private final int minPasswordLength = 8;
	private final int maxPasswordLength = 20;
	private final String TAG = "LoginActivity";

	/**
	 * The handler is given this activity.
	 */
	Handler handler = new LoginHandler(this);

	String action;  //启动本页面的intent action
	boolean isConflict;
	//UI引用


	@Bind(R.id.mPhoneEt) EditText mPhoneEt;
	@Bind(R.id.mPassWordEt) EditText mPassWordEt;
	@Bind(R.id.loginButton) Button loginButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);
		// readIntent only reads the intent, so it can run before the views are bound.
		readIntent(getIntent());  //读取intent数据
		ButterKnife.bind(this);
	}

	/**
	 * 获取intent数据
	 * @param intent
	 */
	private void readIntent(Intent intent){
		// isConflict defaults to false when the extra is absent.
		isConflict = intent.getBooleanExtra("isConflict", false);
		try {
			action = intent.getAction();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d(TAG,"登录冲突传递过来的 isConflict="+isConflict);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing on each resume also empties the fields after returning from the register or
		// forgotten password screens.
		mPhoneEt.setText("");
		mPassWordEt.setText("");
	}

	/**
	 * 登录
	 */
	@OnClick(R.id.loginButton) void confirm(){
		hideKeyboard(this);       //隐藏键盘
		String phone = mPhoneEt.getText().toString().trim();
		String password = mPassWordEt.getText().toString().trim();

		if (TextUtils.isEmpty(phone)) {
			showLongToast(R.string.toast_login_phone_empty);
		}else if (TextUtils.isEmpty(password)){
			showLongToast(R.string.toast_login_password_empty);
		} else {
			int length = password.length();
			// Uses the same 8 to 20 bounds as the reset screen, so a 7-character password is
			// refused before any request.
			if (length < minPasswordLength || length > maxPasswordLength) {
				showLongToast(getString(R.string.toast_login_password_length, minPasswordLength, maxPasswordLength));

			} else {
				final String md5Password = Md5Util.md5(password);
				// md5Password also goes to the callback, so the same hash can be reused as the
				// chat password.
				UserApi.getInstance().login(phone, md5Password, new LoginRequestCallback(this,md5Password));
			}
		}
	}

	@OnClick(R.id.tv_back) void backButton(){
		hideKeyboard(this);       //隐藏键盘
		// When opened with the action "MyProfileActivity", back opens MainActivity with the
		// push-down animation and closes this screen instead of calling goBack.
		if("MyProfileActivity".equals(action)){
			startActivity(new Intent(this, MainActivity.class));
			overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
			finish();
		} else {
			if(isConflict){
				getApp().onConflictBack(this);
			}
			goBack(); //页面操作 返回
		}
	}

	//忘记密码
	@OnClick(R.id.tvForgetPwd) void forgetPwd(){
		startActivity(new Intent(LoginActivity.this,ForgetPasswordActivity.class));
		overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
	}

	//注册
	@OnClick(R.id.regesit) void regesit(){
		// Request code 101 is the one onActivityResult checks for.
		startActivityForResult(new Intent(LoginActivity.this,RegesitActivity.class), 101);
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}
	
	/**
	 * 注册页面返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from registration is handled; data is read without a null check.
		if(requestCode==101 && resultCode==RESULT_OK){
			String action = data.getAction();
			// The local action is the result's action, while this.action is the action this screen
			// was opened with.
			if("login".equals(this.action)){
				Log.d(TAG,"引导页面跳转过来");
				// When opened with "login", the result is forwarded as "yes" or "no" to this
				// screen's own caller; otherwise "yes" opens MyProfileActivity and anything else
				// opens MainActivity.
				if("yes".equals(action)){
					Intent intent = new Intent();
					intent.setAction("yes");
					setResult(RESULT_OK, intent);
					finish();
				} else {
					Intent intent = new Intent();
					intent.setAction("no");
					setResult(RESULT_OK, intent);
					finish();
				}
			} else {
				if("yes".equals(action)){
					startActivityWithAnim(MyProfileActivity.class);
				}else {
					startActivityWithAnim(MainActivity.class);
				}
				finish();
			}
		}
	}
	
	/**
	 * 直接按手机返回键
	 */
	@Override
	public void onBackPressed() {
		// The default back handling runs first, then the same action and conflict checks as
		// backButton.
		super.onBackPressed();
		 if ("MyProfileActivity".equals(action)){
			 startActivity(new Intent(this, MainActivity.class));
			 overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
			 finish();
		 } else if (isConflict) {
			getApp().onConflictBack(this);
		 }
	}

	//等待框
	private ProgressDialogHelper loadingDialog = null;
	private DialogInterface.OnCancelListener cancelListener = null;

	/**
	 * 显示错误提示
	 */
	void showLongToast(String message) {
		ToastUtil.showError(getApplicationContext(), message);
	}

	private void showLongToast(int resId) {
		ToastUtil.showError(getApplicationContext(), resId);
	}

	/**
	 * 成功提示信息
	 */
	private void showToast(int idsText) {
		ToastUtil.showSuccess(getApplicationContext(), idsText);
	}

	/**
	 * 显示等待框
	 */
	private void showLoadingDialog() {
		if (null == loadingDialog) {
			// The dialog is created on first use and reused afterwards; cancelListener is passed
			// as it stands, null unless assigned.
			loadingDialog = new ProgressDialogHelper(this);
		}
		loadingDialog.show(null, cancelListener);
	}

	/**
	 * 关闭等待框
	 */
	final void dismissLoadingDialog() {
		// Does nothing if the dialog was never shown.
		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
	}


	final void loginEaseMob(LoginResponse response, Integer userId, String md5Password) {
		showLoadingDialog();
		// The numeric user id becomes the chat user name as a string, and the password hash is
		// used as the chat password.
		EMChatManager.getInstance().login(String.valueOf(userId), md5Password, new LoginChatCallback(this, response, md5Password));
	}
	
	/** 带动画跳转页面
	 * @param cls
	 */
	private void startActivityWithAnim(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		// The action "RegesitActivity" is set on every intent this method starts, so the target
		// can tell it was opened from here.
		intent.setAction("RegesitActivity");
		startActivity(intent);
		overridePendingTransition(R.anim.push_up_in,R.anim.push_up_out);
	}
}
