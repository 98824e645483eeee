/*
 * Order states, each holding a string code from "0" to "6" that matches its declaration position.
 * getCode returns that code.
 */
package com.talviren.kitchen.types;

public enum OrderStatus {
    COMPLETE("0"),  //交易完成
    CANCEL("1"),    //取消支付
    NOT_PAY("2"),   //待支付
    ALREADY_PAY("3"),//已支付
    HAVE_GOODS("4"),
    SHUT_DOWN("5"),//关闭订单
    DELIVERED("6");

    private final String code;

    private OrderStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
