/*
 * Yes/no flag where YES maps to "0" and NO maps to "1", so callers must compare codes rather than
 * assume "1" means yes.
 */
package com.talviren.kitchen.types;

public enum YesNo {
    YES("0"),
    NO("1");

    private final String code;

    YesNo(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
