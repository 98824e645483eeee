/*
 * Fulfillment kinds with string codes. The constants are declared from "2" down to "0", then "3",
 * so ordinal and code differ and getCode is the value to use.
 */
package com.talviren.kitchen.types;

/**
 * 配送类型
 * 0自取，1本地配送，2快递配送，3配送并自取
 */
public enum FulfillmentType {
    EXPRESS("2"),//快递配送
    DELIVERY("1"),//商家配送
    GET("0"),//自取
    MAKE("3");//配送并自取

    private final String code;

    private FulfillmentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
