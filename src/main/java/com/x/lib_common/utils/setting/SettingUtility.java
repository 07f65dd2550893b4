/*
 * Exposes named, typed accessors for the current user's profile, login options, device and shop
 * ids, splash settings and a message switch, all persisted in the default SharedPreferences. Each
 * method gets its Context from BaseApplication.getInstance() and forwards a fixed key to
 * SettingHelper. A getter and its setter stay paired only because they repeat the same key string.
 * Reads return a fallback when a key was never written, and each write is committed before the
 * setter returns.
 */
package com.x.lib_common.utils.setting;

import android.content.Context;

import com.x.lib_common.app.BaseApplication;

/**
 * 设置的代理存储工具
 */
public class SettingUtility {

    private SettingUtility() {
        //cannot be instantiated
    }

    /**
     * Every accessor takes its Context from here; SettingHelper uses it only on its first read and
     * first write to build its cached preferences and editor.
     */
    private static Context getContext() {
        return BaseApplication.getInstance();
    }


    /**
     * 设置当前的用户id
     */
    public static void setUserId(String value) {
        // Keys are case-sensitive, so changing "UserID" here without changing it in getUserId
        // would make the getter return its empty default.
        SettingHelper.setEditor(getContext(), "UserID", value);
    }

    /**
     * 获取当前的用户id
     */
    public static String getUserId() {
        return SettingHelper.getSharedPreferences(getContext(), "UserID", "");
    }

    /**
     * 设置当前的设备id
     */
    public static void setDeviceId(String value) {
        // The key is spelled "deviceId", unlike the capitalised "UserID" and "ShopId", so any
        // other reader of these preferences must use this exact spelling.
        SettingHelper.setEditor(getContext(), "deviceId", value);
    }

    /**
     * 获取当前的设备id
     */
    public static String getDeviceId() {
        return SettingHelper.getSharedPreferences(getContext(), "deviceId", "");
    }

    /**
     * 设置当前的店铺id
     */
    public static void setShopId(String value) {
        SettingHelper.setEditor(getContext(), "ShopId", value);
    }

    /**
     * 获取当前当前的店铺id
     */
    public static String getShopId() {
        return SettingHelper.getSharedPreferences(getContext(), "ShopId", "");
    }

    /**
     * 获取是否记住当前的用户名
     */
    public static boolean isRembUserName() {
        // Defaults to false, so the user name is not treated as remembered until
        // setRembUserName(true) has been committed.
        return SettingHelper.getSharedPreferences(getContext(), "rembUserName", false);
    }

    /**
     * 设置是否记住当前的用户名
     */
    public static void setRembUserName(boolean value) {
        SettingHelper.setEditor(getContext(), "rembUserName", value);
    }

    /**
     * 设置当前名字
     */
    public static void setUserName(String userName) {
        SettingHelper.setEditor(getContext(), "UserName", userName);
    }


    /**
     * 获取当前的名字
     */
    public static String getUserName() {
        return SettingHelper.getSharedPreferences(getContext(), "UserName", "");
    }

    /**
     * 设置当前登录名
     */
    public static void setLoginName(String LoginName) {
        SettingHelper.setEditor(getContext(), "LoginName", LoginName);
    }

    /**
     * 获取当前的登录名
     */
    public static String getLoginName() {
        return SettingHelper.getSharedPreferences(getContext(), "LoginName", "");
    }

    /**
     * 设置 电话号码
     */
    public static void setPhone(String value) {
        SettingHelper.setEditor(getContext(), "Phone", value);
    }

    /**
     * 获取 电话号码
     */
    public static String getPhone() {
        return SettingHelper.getSharedPreferences(getContext(), "Phone", "");
    }

    /**
     * 设置 头像
     */
    public static void setPhoto(String value) {
        SettingHelper.setEditor(getContext(), "Photo", value);
    }

    /**
     * 获取  头像
     */
    public static String getPhoto() {
        return SettingHelper.getSharedPreferences(getContext(), "Photo", "");
    }

    /**
     * 设置当前的密码
     */
    public static void setUserPwd(String userPwd) {
        SettingHelper.setEditor(getContext(), "userPwd", userPwd);
    }

    /**
     * 获取当前的密码
     */
    public static String getUserPwd() {
        return SettingHelper.getSharedPreferences(getContext(), "userPwd", "");
    }

    /**
     * 设置当前的积分
     */
    public static void setIntegralPoints(int integralPoints) {
        // Stored with putInt, so the "integralPoints" key must be read back as an int, as
        // getIntegralPoints does with a fallback of 0.
        SettingHelper.setEditor(getContext(), "integralPoints", integralPoints);
    }

    /**
     * 获取当前的积分
     */
    public static int getIntegralPoints() {
        return SettingHelper.getSharedPreferences(getContext(), "integralPoints", 0);
    }

    /**
     * 设置当前的年龄
     */
    public static void setAge(String age) {
        SettingHelper.setEditor(getContext(), "age", age);
    }

    /**
     * 获取当前的年龄
     */
    public static String getAge() {
        return SettingHelper.getSharedPreferences(getContext(), "age", "");
    }

    /**
     * 设置当前的邮箱
     */
    public static void setEmails(String emails) {
        SettingHelper.setEditor(getContext(), "emails", emails);
    }

    /**
     * 获取当前的邮箱
     */
    public static String getEmails() {
        return SettingHelper.getSharedPreferences(getContext(), "emails", "");
    }

    /**
     * 设置当前的描述
     */
    public static void setDescribes(String describes) {
        SettingHelper.setEditor(getContext(), "describes", describes);
    }

    /**
     * 获取当前的描述
     */
    public static String getDescribes() {
        return SettingHelper.getSharedPreferences(getContext(), "describes", "");
    }

    /**
     * Stores the string under the key "goodfiled", spelled exactly as written, and getGoodfiled
     * reads the same key.
     */
    public static void setGoodfiled(String goodfiled) {
        SettingHelper.setEditor(getContext(), "goodfiled", goodfiled);
    }

    public static String getGoodfiled() {
        // Falls back to the empty default before setGoodfiled has been called.
        return SettingHelper.getSharedPreferences(getContext(), "goodfiled", "");
    }

    /**
     * 设置当前的性别
     */
    public static void setSex(String sex) {
        // setGender below writes a separate key, "gender", so a value saved through one of these
        // setters is not visible through the other's getter.
        SettingHelper.setEditor(getContext(), "sex", sex);
    }

    /**
     * 获取当前的性别
     */
    public static String getSex() {
        return SettingHelper.getSharedPreferences(getContext(), "sex", "");
    }

    /**
     * 设置 微信
     */
    public static void setWx(String wx) {
        SettingHelper.setEditor(getContext(), "wx", wx);
    }

    /**
     * 获取当前的 微信
     */
    public static String getWx() {
        return SettingHelper.getSharedPreferences(getContext(), "wx", "");
    }


    /**
     * 设置 QQ
     */
    public static void setQQ(String qq) {
        SettingHelper.setEditor(getContext(), "QQ", qq);
    }

    /**
     * 获取当前的 QQ
     */
    public static String getQQ() {
        return SettingHelper.getSharedPreferences(getContext(), "QQ", "");
    }

    /**
     * 设置 sina
     */
    public static void setSina(String sina) {
        SettingHelper.setEditor(getContext(), "sina", sina);
    }

    /**
     * 获取当前的 sina
     */
    public static String getSina() {
        return SettingHelper.getSharedPreferences(getContext(), "sina", "");
    }

    /**
     * 设置  地址
     */
    public static void setAddress(String address) {
        SettingHelper.setEditor(getContext(), "Address", address);
    }

    /**
     * 获取当前的 地址
     */
    public static String getAddress() {
        return SettingHelper.getSharedPreferences(getContext(), "Address", "");
    }

    /**
     * 设置当前的 性别
     */
    public static void setGender(String gender) {
        // Writes "gender", a key distinct from the "sex" key used by setSex and getSex.
        SettingHelper.setEditor(getContext(), "gender", gender);
    }

    /**
     * 获取当前的 性别
     */
    public static String getGender() {
        return SettingHelper.getSharedPreferences(getContext(), "gender", "");
    }

    /**
     * 设置当前的 生日
     */
    public static void setBirthday(String birthday) {
        SettingHelper.setEditor(getContext(), "birthday", birthday);
    }

    /**
     * 获取当前的 生日
     */
    public static String getBirthday() {
        return SettingHelper.getSharedPreferences(getContext(), "birthday", "");
    }

    /**
     * 设置当前的 岗位
     */
    public static void setPost(String post) {
        SettingHelper.setEditor(getContext(), "post", post);
    }

    /**
     * 获取当前的 岗位
     */
    public static String getPost() {
        return SettingHelper.getSharedPreferences(getContext(), "post", "");
    }

    /**
     * 设置当前的 部门
     */
    public static void setDep(String value) {
        SettingHelper.setEditor(getContext(), "dep", value);
    }

    /**
     * 获取当前的 部门
     */
    public static String getDep() {
        return SettingHelper.getSharedPreferences(getContext(), "dep", "");
    }

    /**
     * 设置当前的 职级
     */
    public static void setRank(String value) {
        SettingHelper.setEditor(getContext(), "rank", value);
    }

    /**
     * 获取当前的 职级
     */
    public static String getRank() {
        return SettingHelper.getSharedPreferences(getContext(), "rank", "");
    }

    public static String getCitys() {
        // Reads the "Citys" key written by setCitys, returning the empty default before the first
        // write.
        return SettingHelper.getSharedPreferences(getContext(), "Citys", "");
    }

    public static void setCitys(String value) {
        SettingHelper.setEditor(getContext(), "Citys", value);
    }


    public static int getSplashTime() {
        // Falls back to 3 when no splash time has been saved, so that value applies until
        // setSplashTime stores another int.
        return SettingHelper.getSharedPreferences(getContext(), "SplashTime", 3);
    }

    public static void setSplashTime(int value) {
        SettingHelper.setEditor(getContext(), "SplashTime", value);
    }

    public static String getSplashUrl() {
        // Returns the empty default until setSplashUrl has stored a value.
        return SettingHelper.getSharedPreferences(getContext(), "SplashUrl", "");
    }

    public static void setSplashUrl(String value) {
        SettingHelper.setEditor(getContext(), "SplashUrl", value);
    }


    public static boolean getMsgSwitch() {
        // Unlike isRembUserName, which defaults to false, this switch defaults to true, so it
        // reads as on until setMsgSwitch(false) is committed.
        return SettingHelper.getSharedPreferences(getContext(), "MsgSwitch", true);
    }

    public static void setMsgSwitch(boolean value) {
        // Written with putBoolean, so reading "MsgSwitch" as any other type would throw
        // ClassCastException.
        SettingHelper.setEditor(getContext(), "MsgSwitch", value);
    }

}
