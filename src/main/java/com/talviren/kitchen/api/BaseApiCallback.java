/*
 * Base for every request callback. It shows a progress dialog while the request runs and parses
 * the reply text into the class given at construction. It calls onSuccess(tag, resp) when reCode
 * is "0" and onFailure(tag, resp) for any other code, passing the raw reply as tag. A transport
 * error, an empty reply or a reply that cannot be parsed shows an error toast instead. Once cancel
 * is called, every later result returns early without calling a handler or onFinish.
 */
package com.talviren.kitchen.api;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.DialogInterface;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.json.JsonParser;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ProgressDialogHelper;
import com.talviren.kitchen.util.ToastUtil;

import java.net.SocketTimeoutException;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * api返回结果基类
 * 
 * 
 * @param <T>
 */
public abstract class BaseApiCallback<T extends BaseResponse> extends
		AjaxCallBack<String> implements ResponseListener<T> {

	/** 接口返回错误码成功时表现值 **/
	private final String SUCCESS_CODE = "0";

	/**
	 * Used both to build the progress dialog and to show error toasts.
	 */
	private Context context = null;
	private JsonParser<T> parser = null;
	private ProgressDialogHelper loadingDialog = null;
	private String loadingMessage = null;
	private DialogInterface.OnCancelListener cancelListener = null;
	/** 是否显示加载对话框 **/
	private boolean showLoading = true;
	/** 标识当前请求是否已被取消 **/
	private boolean cancelled = false;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param clazz
	 */
	public BaseApiCallback(Context context, Class<T> clazz) {
		super();
		this.context = context;
		// One parser per callback, bound to the response class the subclass expects.
		parser = new JsonParser<T>(clazz);
	}

	/**
	 * 显示加载进度
	 */
	private void showLoadingDialog() {
		// Created on first show and reused for later requests on this callback.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialogHelper(context);
		}

		loadingDialog.show(loadingMessage, cancelListener);
	}

	/**
	 * 关闭加载进度
	 */
	private void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onStart() {
		// setShowLoading(false) only has an effect if it is called before the request starts.
		if (showLoading) {
			showLoadingDialog();
		}

		super.onStart();
	}

	@Override
	public void onSuccess(String content) {
		dismissLoadingDialog();
		super.onSuccess(content);
		// A cancelled request calls neither handler nor onFinish.
		if (isCancelled()) {
			/** 请求已经被取消，结束 **/
			return;
		}

		if (content == null) {

			// Routed through the transport failure path, which shows the toast and calls onFinish
			// itself, hence the return here.
			onFailure(new NetworkErrorException("get nothing from http!"), -1,
					"get nothing from http!");
			return;
		} else {

			T resp = parser.parse(content);

			if (resp == null) {

				onFailure(new NetworkErrorException("get nothing from http!"),
						-1, "get nothing from http!");
				return;
			} else if (resp != null && SUCCESS_CODE.equals(resp.getReCode())) {

				onSuccess(content, resp);
			} else {

				// A reply that parsed but carries a code other than "0" shows no toast here; the
				// subclass handler decides what to show.
				onFailure(content, resp);
			}
		}

		// Reached only on the two parsed paths, so onFinish runs once per result.
		this.onFinish();

	}

	@Override
	public void onFailure(Throwable error, int errorNo, String strMsg) {
		dismissLoadingDialog();
		super.onFailure(error, errorNo, strMsg);
		if (isCancelled()) {
			/** 请求已经被取消，结束 **/
			return;
		}

		// 触发连接超时，提示网络不佳，请稍后重试
		if (error instanceof SocketTimeoutException) {
			// A timeout gets its own message; every other error shares the generic load-failed
			// text.
			ToastUtil.showError(context, R.string.load_timeout);
		} else {
			ToastUtil.showError(context, R.string.load_failed);
		}
		this.onFinish();
	}

	/**
	 * 设置是否显示等待对话框
	 * 
	 * @param showLoading
	 *            the showLoading to set
	 */
	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	/**
	 * 请求结束
	 */
	public void onFinish() {

	}

	/**
	 * 返回当前请求是否已经被取消
	 * 
	 * @return true：请求已经被取消，false:请求正常
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * 将本回调设置为取消状态
	 */
	public void cancel() {
		// Does not stop the HTTP request; it only makes the result handlers return early.
		cancelled = true;
		dismissLoadingDialog();
	}
}
