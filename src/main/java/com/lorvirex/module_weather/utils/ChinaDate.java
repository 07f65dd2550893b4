/*
 * Converts a Gregorian date to a lunar date string. It counts days from the table's first lunar
 * new year, then walks LUNAR_INFO year by year and month by month, subtracting each month's length
 * until the remainder falls inside one month. Each entry yields the leap month position and the
 * month lengths, and the remainder gives the day. Dates before the start or past the table's end
 * give an empty string.
 */
package com.lorvirex.module_weather.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 农历日期: 由每个农历年的月份大小表推算公历日期对应的农历年、月(含闰月)、日。
 * 表从农历 2000 年(正月初一为公历 2000-02-05)到 2100 年。
 */
public class ChinaDate {
    /**
     * 每年一项: 第 16 位起为闰几月(0 为无闰月); 低位第 i 位为该年第 i 个月(闰月按其位置计入)是否 30 天。
     */
    private static final int[] LUNAR_INFO = {
            0x00693, 0x4152b, 0x0052b, 0x00a5b, 0x2155a, 0x0056a, 0x71b55, 0x00ba4,
            0x00b49, 0x51a93, 0x00a95, 0x0052d, 0x40a6d, 0x00ab5, 0x915aa, 0x005d2,
            0x00da5, 0x61d4a, 0x00e4a, 0x00c95, 0x4152e, 0x00556, 0x00ab5, 0x215b2,
            0x006d2, 0x60ea5, 0x00f25, 0x0064a, 0x50c97, 0x004ab, 0x0055b, 0x30ad6,
            0x00b69, 0xb1752, 0x00b52, 0x00b25, 0x61a4b, 0x00a4b, 0x004ab, 0x5055b,
            0x005ad, 0x00b6a, 0x21b52, 0x00d92, 0x71d25, 0x00d25, 0x00a55, 0x514ad,
            0x004b6, 0x005b5, 0x30daa, 0x00ec9, 0x81e92, 0x00e92, 0x00d26, 0x60a56,
            0x00a57, 0x004d6, 0x406d5, 0x00755, 0x00749, 0x30e93, 0x00693, 0x7152b,
            0x0052b, 0x00a5b, 0x5155a, 0x0056a, 0x00b65, 0x4174a, 0x00b49, 0x81a95,
            0x00a95, 0x0052d, 0x60aad, 0x00ab5, 0x005aa, 0x40ba5, 0x00da5, 0x00d4a,
            0x31c95, 0x00c96, 0x7194e, 0x00556, 0x00ab5, 0x515b2, 0x006d2, 0x00ea5,
            0x40e4a, 0x0068b, 0x80c97, 0x004ab, 0x0055b, 0x60ad6, 0x00b6a, 0x00752,
            0x41725, 0x00b45, 0x00a8b, 0x2149b, 0x004ab
    };
    /**
     * Year of LUNAR_INFO[0]; entry i describes lunar year FIRST_YEAR + i.
     */
    private static final int FIRST_YEAR = 2000;
    /** 2000-02-05, 农历 2000 年正月初一, 距 1970-01-01 的天数 */
    private static final long FIRST_DAY = 10992;
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTH = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿"};
    private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * 今天的农历日期, 如 "农历甲辰年正月初一"。
     */
    public static String getCurrentLunarDate() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1, which getLunarDate takes back off; today is
        // read in the default time zone.
        return getLunarDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 公历 year-month-day 的农历日期; 表外的日期为 ""。
     */
    public static String getLunarDate(int year, int month, int day) {
        // Working in UTC with cleared time fields makes the millisecond count an exact multiple of
        // a day, so the division gives the day number without a zone shift.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day);
        // Example: 2000-02-05 gives day 10992, so offset 0.
        long offset = utc.getTimeInMillis() / 86400000L - FIRST_DAY;
        if (offset < 0) {
            return "";
        }
        for (int i = 0; i < LUNAR_INFO.length; i++) {
            int leap = LUNAR_INFO[i] >> 16;
            int months = leap == 0 ? 12 : 13;
            for (int m = 0; m < months; m++) {
                // Shift binds tighter than &, so this takes bit m: 1 gives a 30-day month, 0 a
                // 29-day one.
                int days = 29 + (LUNAR_INFO[i] >> m & 1);
                if (offset < days) {
                    int lunarYear = FIRST_YEAR + i;
                    // 闰月排在同名的月之后: 第 leap 个位置是闰 leap 月
                    boolean isLeap = leap != 0 && m == leap;
                    // Months before the leap month get number index + 1; from the leap month on,
                    // the index itself is the number. With leap 4, indexes 0 to 3 are months 1 to
                    // 4, index 4 is 闰四月, and index 5 is month 5.
                    int number = leap != 0 && m >= leap ? m : m + 1;
                    // offset is now below the month's length, so d runs from 1 to 30.
                    int d = (int) offset + 1;
                    // Example: offset 0 gives year 2000, GAN[6] 庚 and ZHI[4] 辰; month index 0
                    // gives 正 and d 1 gives 初一, so 农历庚辰年正月初一. Day 15 gives 十五 and 21 gives 廿一; 10,
                    // 20 and 30 are special-cased because the table lookup would produce 初十 only
                    // by the special case.
                    return "农历" + GAN[(lunarYear - 4) % 10] + ZHI[(lunarYear - 4) % 12] + "年"
                            + (isLeap ? "闰" : "") + MONTH[number - 1] + "月"
                            + (d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : DAY_TENS[d / 10] + DAY_UNITS[d % 10]);
                }
                offset -= days;
            }
        }
        // Reached only when the offset runs past the last table year.
        return "";
    }
}
