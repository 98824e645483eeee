/*
 * Maps each detail kind to a string code, "0" to "2" in declaration order, returned by getCode.
 */
package com.talviren.kitchen.types;

/*商品、商家、活动详情*/
public enum DetailType {
    GOODS_DETAIL("0"),
    MER_DETAIL("1"),
    ACTIVITY("2");

    private final String code;

    DetailType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
