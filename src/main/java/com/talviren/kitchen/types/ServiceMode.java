/*
 * Service modes holding string codes "0" to "3" in declaration order. The code field is
 * package-private and is also exposed through getCode.
 */
package com.talviren.kitchen.types;

/**
 * 商家服务模式
 * 0外卖，1堂食，2自取，3可配送且自取
 */
public enum ServiceMode {
    SEND("0"),
    EAT("1"),
    TAKE("2"),
    MAKE("3");

    final String code;

    private ServiceMode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
