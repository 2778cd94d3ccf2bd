/*
 * Translates weather code strings into weather names through a static lookup table filled once
 * when the class loads; callers pass a code to getWeather and receive a name or null.
 */
package com.welvitor.funnywalk.data;

import java.util.HashMap;
import java.util.Map;

public class WeatherCodeMap {
    /**
     * Public, mutable and not synchronized; many codes share one name, and the keys are not
     * contiguous: "00" to "35", then "49", "53" to "58", "301" and "302".
     */
    public static final Map<String, String> codeToWeather = new HashMap<>();

    static {
        // Keys are exact strings, so the leading zero matters: "00" is found, "0" is not.
        codeToWeather.put("00","clear");
        codeToWeather.put("01","fewclouds_day");
        codeToWeather.put("02","brokenclouds");
        codeToWeather.put("03","rainy");
        codeToWeather.put("04","thunderstorm");
        codeToWeather.put("05","thunderstorm");
        codeToWeather.put("06","rainy");
        codeToWeather.put("07","rainy");
        codeToWeather.put("08","rainy");
        codeToWeather.put("09","rainy");
        codeToWeather.put("10","rainy");
        codeToWeather.put("11","rainy");
        codeToWeather.put("12","rainy");
        codeToWeather.put("13","rainy");
        codeToWeather.put("14","snow");
        codeToWeather.put("15","snow");
        codeToWeather.put("16","snow");
        codeToWeather.put("17","snow");
        codeToWeather.put("18","fog");
        codeToWeather.put("19","rainy");
        codeToWeather.put("20","hazy");
        codeToWeather.put("21","rainy");
        codeToWeather.put("22","rainy");
        codeToWeather.put("23","rainy");
        codeToWeather.put("24","rainy");
        codeToWeather.put("25","rainy");
        codeToWeather.put("26","snow");
        codeToWeather.put("27","snow");
        codeToWeather.put("28","snow");
        codeToWeather.put("29","hazy");
        codeToWeather.put("30","hazy");
        codeToWeather.put("31","hazy");
        codeToWeather.put("32","fog");
        codeToWeather.put("33","hazy");
        codeToWeather.put("34","snow");
        codeToWeather.put("35","fog");
        codeToWeather.put("49","fog");
        codeToWeather.put("53","hazy");
        codeToWeather.put("54","hazy");
        codeToWeather.put("55","hazy");
        codeToWeather.put("56","hazy");
        codeToWeather.put("57","fog");
        codeToWeather.put("58","fog");
        codeToWeather.put("301","rainy");
        codeToWeather.put("302","snow");
    }
    public static String getWeather(String code) {
        // Returns null for any code missing from the table, such as "36" or "5".
        return codeToWeather.get(code);
    }
}
