/*
 * Converts coordinates in two ways: longitude and latitude in degrees to Web Mercator metres,
 * either as a Point or per axis from strings, and degree-minute-second text to decimal degrees
 * returned as a string.
 */
package com.lorvirex.module_quality.map;

import android.util.Log;

import com.esri.arcgisruntime.geometry.Point;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 经纬度相关的工具类
 */
public class MapUtils {

    /**
     * 仅查找度、分、秒符号的位置，结果未使用
     */
    public void degreeTodecimal(String sourceString){
        int degreeIndex = sourceString.indexOf("°");
        int minuteIndex = sourceString.indexOf("′");
        int secondIndex = sourceString.indexOf("″");
    }

    /*
     * 将经纬度坐标转成投影坐标
     * WGS84
     * @param point 经纬度坐标点
     * @return
     */
    public static Point lonLat2Mercator(Point point) {
        // Longitude scales linearly, so 180 maps to 20037508.34 and 90 maps to 10018754.17.
        double x = point.getX() * 20037508.34 / 180;
        // Computes ln(tan(45° + lat/2)) converted to degrees, then scales it like x; latitude 0
        // gives 0, and latitudes nearing 90 grow without bound.
        double y = Math.log(Math.tan((90.00 + point.getY()) * Math.PI / 360)) / (Math.PI / 180);
        y = y * 20037508.34 / 180;
        return new Point(x, y);
    }

    /**
     * Throws NumberFormatException for text that is not a number; unlike lonLat2MercatorY, the
     * result is rounded to two decimals.
     */
    public static double lonLat2MercatorX(String x) {
        double edouble = Double.parseDouble(x);
        edouble = edouble * 20037508.34 / 180;
        edouble = get2Double(edouble);
        return edouble;
    }

    public static double get2Double(double edouble) {
        // Rounds to two decimals using DecimalFormat's default HALF_EVEN mode. The nine-digit zero
        // padding does not change the parsed value.
        // Formatted with '.' whatever the device's locale, so that it parses back.
        DecimalFormat format = new DecimalFormat("000000000.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.parseDouble(format.format(edouble));
    }

    public static double lonLat2MercatorY(String y) {
        double edouble = Double.parseDouble(y);
        edouble = Math.log(Math.tan((90.00 + edouble) * Math.PI / 360)) / (Math.PI / 180);
        edouble = edouble * 20037508.34 / 180;
        return edouble;
    }

    /**
     * 度分秒字符串转换为十进制度数
     */
    public static String tolonLat(String lonLat) {
        String degrees = "0";
        String minutes = "0";
        String seconds = "0";
        int degreeIndex = lonLat.indexOf("°");
        int minuteIndex = lonLat.indexOf("′");
        int secondIndex = lonLat.indexOf("″");
        Log.e("tolonLat", "a" + degreeIndex + "b" + minuteIndex + "c" + secondIndex);
        if (degreeIndex > 0) {
            degrees = lonLat.substring(0, degreeIndex);
            if (minuteIndex > 0) {
                minutes = lonLat.substring(degreeIndex + 1, minuteIndex);
                if (secondIndex > 0) {
                    seconds = lonLat.substring(minuteIndex + 1, secondIndex);
                }
            }
        } else if (minuteIndex > 0) {
            minutes = lonLat.substring(0, minuteIndex);
            if (secondIndex > 0) {
                seconds = lonLat.substring(minuteIndex + 1, secondIndex);
            }
        }
        Log.e("degrees", "degrees" + degrees + "minutes" + minutes + "seconds" + seconds);
        // Any segment that is not a number throws NumberFormatException.
        double degreesdub = Double.parseDouble(degrees);
        double minutesdub = Double.parseDouble(minutes);
        double secondsdub = Double.parseDouble(seconds);
        double s = degreesdub + minutesdub / 60 + secondsdub / 3600;
        return "" + s;
    }

}
