/*
 * User fields read by LoginPresenter; the class has only getters, so nothing in it assigns the
 * fields.
 */
package com.x.module_ucenter.data.entity;

/**
 * 用户信息 (登录、修改个人信息的返回)
 */
public class UserBean {
    private String id;
    private String name;
    private String phone;
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }
}
