/*
 * Converts between Date and text with SimpleDateFormat in the China locale. Parsing gives null for
 * empty or unparseable text, and formatting gives an empty string for a null date.
 */
package com.x.lib_common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换
 */
public class TimeUtil {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtil() {
    }

    /**
     * 当前时间, 格式同服务端的时间字段 (yyyy-MM-dd HH:mm:ss)
     */
    public static String currentTime() {
        return formartDate(new Date(System.currentTimeMillis()), DEFAULT_PATTERN);
    }

    /**
     * 按 pattern 解析时间; 空串或格式不符时返回 null
     */
    public static Date getDateFromFormatString(String date, String pattern) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            // A new formatter on each call keeps threads from sharing one SimpleDateFormat. A
            // malformed pattern throws IllegalArgumentException, which is not caught here.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按 pattern 格式化时间; date 为 null 时返回 ""
     */
    public static String formartDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
