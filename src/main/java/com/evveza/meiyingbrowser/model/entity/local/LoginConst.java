/*
 * Integer codes that tell one account flow from another, plus the string keys and default area
 * code that go with them. The phone flows use values 1 to 8 and the email flows use 11 to 16. Each
 * value is distinct, and all are compile-time constants, so they can serve as switch case labels;
 * a new flow needs a value not already taken. BindOldPhone is 4 while BindNewPhone is 3, so the
 * numeric order does not follow the declaration order.
 */
package com.evveza.meiyingbrowser.model.entity.local;

public final class LoginConst {

    //手机号登录
    public static final int Login = 0x01;
    //手机号注册
    public static final int PhoneRegister = 0x2;
    //手机号绑定(旧)
    public static final int BindOldPhone = 0x04;
    //手机号绑定(新)
    public static final int BindNewPhone = 0x03;
    //修改密码
    public static final int ChangePwd = 0x05;
    //忘记密码
    public static final int ForgetPwd = 0x06;
    //注销账号
    public static final int UnSubscribe = 0x07;
    //绑定手机号
    public static final int BindPhone = 0x08;


    //邮箱登录绑定
    public static final int EmailBind = 0x0B;
    //邮箱修改绑定新
    public static final int EmailChangeNewBind = 0x0C;
    //邮箱修改绑定旧
    public static final int EmailChangeOldBind = 0x0D;
    //邮箱注册
    public static final int EmailRegister = 0x0E;
    //邮箱忘记密码
    public static final int EmailForgetPwd = 0x0F;
    //邮箱注销账号
    public static final int EmailLoginOut = 0x10;


    public static final String KEY_PHONE = "PHONE";
    public static final String KEY_EMAIL = "EMAIL";
    public static final String KEY_AREA = "AREA";
    public static final String KEY_PHONE_FORGET = "KEY_PHONE_FORGET";

    /**
     * Held as digits only, with no leading plus sign.
     */
    public static final String AreaCode_CN = "86";

    public static final LoginConst INSTANCE = new LoginConst();

    private LoginConst() {}
}
