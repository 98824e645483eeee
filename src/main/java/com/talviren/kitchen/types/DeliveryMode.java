/*
 * Each constant holds its string code, read through getCode. The field is package-private, so code
 * in the same package may also read it directly.
 */
package com.talviren.kitchen.types;

/**
 * 配送方式
 * 0自取，1商家配送，2第三方配送
 */
public enum DeliveryMode {
    SELF("0"),
    DELIVERY("1"),
    EXPRESS("2");

    final String code;

    private DeliveryMode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
