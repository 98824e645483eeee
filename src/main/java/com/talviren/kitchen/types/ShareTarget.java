/*
 * Share targets, each tied to a word code equal to its constant name in lowercase, returned by
 * getCode.
 */
package com.talviren.kitchen.types;

public enum ShareTarget {
    MERCHANT("merchant"),
    GOODS("goods"),
    WITHDRAW("withdraw"),
    SEND("send");

    private final String code;

    ShareTarget(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
