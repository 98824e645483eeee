/*
 * Payment methods, each tied to a string code from "0" to "2" returned by getCode.
 */
package com.talviren.kitchen.types;

public enum PayType {
    WECHAT_PAY("0"),
    ALIPAY("1"),
    UNIONPAY("2");

    private final String code;

    PayType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
