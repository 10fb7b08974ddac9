/*
 * String tags naming each login method. Compare against these constants rather than literals,
 * since the casing differs: Third is capitalised and the rest are lower-case.
 */
package com.evveza.meiyingbrowser.model.entity.local;

public final class LoginType {

    // 手机密码登录
    public static final String PhonePwd = "phone_pwd";

    //手机验证码登录
    public static final String PhoneCode = "phone_code";

    //邮箱密码登录
    public static final String EmailPwd = "email_pwd";

    //邮箱验证码登录
    public static final String EmailCode = "email_code";

    //三方登录
    public static final String Third = "Third";

    public static final LoginType INSTANCE = new LoginType();

    private LoginType() {}
}
