/*
 * Verification states, each holding a string code. The codes do not follow declaration order
 * (PASS_CHECK is "2", NOT_PASS_CHECK is "1"), so compare by getCode, not by ordinal.
 */
package com.talviren.kitchen.types;

public enum CheckStatus {
    CHECKING("0"),       //审核中
    PASS_CHECK("2"),     //审核通过
    NOT_PASS_CHECK("1"), //审核不通过
    NOT_CHECK("5"),      //未认证
    UPGRADE("6");        //升级认证

    private final String code;

    CheckStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
