/*
 * Splits a raw Alipay result string on semicolons and keeps the text inside key={...} for the
 * three known keys; any key that is missing or not wrapped in braces stays null.
 */
package com.talviren.kitchen.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果：解析 PayTask.pay 返回的字符串
 * （形如 resultStatus={9000};memo={...};result={...}）。
 */
public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		String[] resultParams = rawResult.split(";");
		for (String resultParam : resultParams) {
			// resultStatus must be tested before result, because a "resultStatus=..." segment also
			// starts with "result"; swapping the branches would store the status under result.
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = getValue(resultParam, "resultStatus");
			} else if (resultParam.startsWith("result")) {
				result = getValue(resultParam, "result");
			} else if (resultParam.startsWith("memo")) {
				memo = getValue(resultParam, "memo");
			}
		}
	}

	private String getValue(String content, String key) {
		String prefix = key + "={";
		// For the segment "memo={ok}" with key memo, the prefix "memo={" is 6 characters, so
		// substring(6, 8) yields "ok".
		if (!content.startsWith(prefix) || !content.endsWith("}")) {
			return null;
		}
		return content.substring(prefix.length(), content.length() - 1);
	}

	/** 支付状态码：9000 成功，8000 处理中，其他为失败 */
	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}
}
