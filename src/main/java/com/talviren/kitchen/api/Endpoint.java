package com.talviren.kitchen.api;

/**
 * Each constant holds the request path that getPath returns. USER_INFO and USER_INFO_ID share a
 * comment but use different paths: info and message.
 */
public enum Endpoint {

    /** 账号相关 */
    // 登录
    LOGIN("/client/user/login"),
    // 获取验证码
    GET_CODE("/client/user/code"),
    // 验证验证码
    CODE_VERIFY("/client/user/verify"),
    // 注册
    REGIST("/client/user/regist"),
    // 忘记密码/重置密码
    RESET_PWD("/client/user/resetpwd"),
    // 修改密码
    MODIFY_PWD("/client/user/modifypwd"),
    // 验证旧手机号
    OLD_PHONE("/client/user/oldphone"),
    // 更换新手机号
    NEW_PHONE("/client/user/newphone"),
    // 编辑用户信息
    MODIFY_USER_INFO("/client/user/modify"),
    // 上传用户头像
    UPLOAD_HEADIMG("/client/user/headImg"),

    /** 地址相关 */
    // 获取配送地址
    GOODS_ADDRESS("/client/user/address"),
    // 新增配送地址
    ADD_GOODS_ADDRESS("/client/user/address/add"),
    // 编辑配送地址
    MODIFY_GOODS_ADDRESS("/client/user/address/update"),
    // 删除配送地址
    DELETE_GOODS_ADDRESS("/client/user/address/delete"),

    /** 意见反馈 */
    // 意见反馈
    FEEDBACK("/client/user/feedback"),

    /** 获取用户信息 */
    // 获取用户信息
    USER_INFO("/client/user/info"),
    // 获取用户信息
	USER_INFO_ID("/client/user/message"),

    /** 统计数据 */
    // 浏览统计
    BROWSE_STAT("/client/user/browse"),
    // 分享统计
    SHARE_STAT("/client/user/share"),
    // 积分兑换
    EXCHANGE("/client/user/exchange");
    
	private final String path;

	private Endpoint(String path) {
		this.path = path;
	}

	/**
	 * The path is fixed when the constant is built and never changes.
	 */
	public String getPath() {
		return path;
	}

}
