/*
 * Checks user input against fixed regular expressions; every check returns false for null or empty
 * text before its pattern runs.
 */
package com.x.lib_common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class VerifyUtils {
    /** 大陆手机号: 1 开头, 第二位 3-9, 共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 位以上, 由字母和数字组成 (两者都要有) */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,}$");
    /** 短信验证码: 4 到 6 位数字 */
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z\\d]+([._-][A-Za-z\\d]+)*@[A-Za-z\\d]+([.-][A-Za-z\\d]+)*\\.[A-Za-z]{2,}$");
    /** 宽松的邮箱: 名字@域名.后缀, 不含空白 */
    private static final Pattern LOOSE_EMAIL = Pattern.compile("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$");

    private VerifyUtils() {
    }

    public static boolean isMobileNumber(String mobile) {
        return matches(MOBILE, mobile);
    }

    public static boolean isPassword(String password) {
        return matches(PASSWORD, password);
    }

    public static boolean isCode(String code) {
        return matches(CODE, code);
    }

    public static boolean isEmail(String email) {
        return matches(EMAIL, email);
    }

    public static boolean isLooseEmail(String email) {
        return matches(LOOSE_EMAIL, email);
    }

    private static boolean matches(Pattern pattern, String value) {
        // matches() must cover the whole string, so 13812345678 passes MOBILE but 138123456789
        // does not.
        return !TextUtils.isEmpty(value) && pattern.matcher(value).matches();
    }
}
