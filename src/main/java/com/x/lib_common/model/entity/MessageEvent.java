/*
 * Carries one int code naming an app event, such as a login, payment or address change; receivers
 * compare getCode() against the CODE_ constants.
 */
package com.x.lib_common.model.entity;

public class MessageEvent {

    // 登录成功
    public final static int CODE_LOGIN_SUCCESS = 1;
    // 编辑个人信息成功
    public final static int CODE_USER_INFO_CHANGE_SUCCESS = 9;
    // 微信支付成功
    public final static int CODE_WECHAT_PAY_SUCCESS = 10;
    // 支付宝支付成功
    public final static int CODE_ALIPAY_PAY_SUCCESS = 11;
    // 退出登录成功
    public final static int CODE_LOGIN_OUT_SUCCESS = 5;
    // 购买成功
    public final static int CODE_PAY_SUCCESS = 15;
    // 编辑收货地址成功
    public final static int CODE_EDIT_ADDRESS_SUCCESS = 16;
    // 编辑购物车成功
    public final static int CODE_SHOPPING_CART_CHANGE = 17;
    // 订单操作成功
    public final static int CODE_ORDER_CHANGE = 18;
    // 城市切换成功
    public final static int CODE_CITY_CHANGED = 19;
    // 消息切换
    public final static int CODE_MSG_SWITCH = 20;

    /**
     * Any int is accepted and nothing checks it against the constants, whose values are not
     * contiguous (1, 5, 9 to 11, 15 to 20), so a new code must avoid those already in use.
     */
    private int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
