/*
 * Base for the app's activities: a slide-out close, soft-keyboard hiding, success toasts,
 * dismissal of a loading dialog owned by a subclass, and access to the activity registry. Every
 * close alias and every keyboard alias ends in one method, so changing goBack or hideSoftKeyboard
 * changes all of them. Each registry accessor builds a fresh AppManager on this activity, which
 * only forwards to the application.
 */
package com.talviren.kitchen.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.util.ProgressDialogHelper;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 所有页面的基类：关闭页面（带返回动画）、隐藏软键盘、提示信息、加载框，以及应用的页面管理。
 * 关闭页面的几个名字（goBack、closeActivity、closePage、finishPage、finishWithAnimation、
 * closeWithAnimation、exitActivity、finishActivity）做的是同一件事。
 */
public class BaseActivity extends FragmentActivity {

	/** 子类的加载框，hideLoading/finishLoading 关闭 */
	protected ProgressDialogHelper loadingDialog;

	/**
	 * 返回：关闭当前页面，从左滑入上一页，当前页向右滑出
	 */
	public void goBack() {
		// overridePendingTransition must come right after finish to apply to the transition that
		// finish starts; this pair makes the close look like going back.
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

	public void closeActivity() {
		goBack();
	}

	public void closePage() {
		goBack();
	}

	public void finishPage() {
		goBack();
	}

	public void finishWithAnimation() {
		goBack();
	}

	public void closeWithAnimation() {
		goBack();
	}

	public void exitActivity() {
		goBack();
	}

	public void finishActivity() {
		goBack();
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideSoftKeyboard(Context context) {
		// A context that is not an Activity, or an activity with no focused view, is ignored; the
		// input method needs the focused view's window token to close the keyboard.
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			View focus = activity.getCurrentFocus();
			if (focus != null) {
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(focus.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	public void hideKeyboard(Activity activity) {
		hideSoftKeyboard(activity);
	}

	public void hideSoftInput(Activity activity) {
		hideSoftKeyboard(activity);
	}

	/**
	 * 关闭加载框
	 */
	public void hideLoading() {
		// Only subclasses assign loadingDialog, so on pages without one this does nothing.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	public void finishLoading() {
		hideLoading();
	}

	/**
	 * 显示提示信息
	 */
	public void showToastMessage(int resId) {
		ToastUtil.showSuccess(getApplicationContext(), resId);
	}

	/**
	 * 把页面登记到应用的页面管理中
	 */
	public void initActivity(Activity activity) {
		getAppManager().addActivity(activity);
	}

	public MyApplication getMyApplication() {
		return (MyApplication) getApplication();
	}

	public AppManager getApp() {
		return getAppManager();
	}

	public AppManager getAppManager() {
		return new AppManager(this);
	}

	public AppManager getActivityManager() {
		return getAppManager();
	}
}
