/*
 * Stores integers in MMKV's default instance, including three per-day counters keyed by the
 * current date; init must run before any read or write.
 */
package com.welvitor.funnywalk.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MmkvStore {

    public static void init(Context context) {
        MMKV.initialize(context);
    }

    public static int getInt(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        // -1 marks a missing key, so a counter never written reads as -1, not 0.
        return mmkv.decodeInt(key, -1);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static int getTodayCount() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The date uses the default time zone, so the key switches at local midnight and each new
        // day's counter starts unset.
        String today = dateFormat.format(new Date());

        return getInt(today);
    }

    public static void putTodayCount(int value) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date());

        putInt(today, value);
    }

    public static int getPointsToday() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date());

        // Prefixes keep the daily values apart: for date D the keys are D, "p"+D and "addition"+D.
        return getInt("p" + today);
    }

    public static void putPointsToday(int value) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date());

        putInt("p" + today, value);
    }

    public static int getAdditionToday() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date());

        return getInt("addition" + today);
    }

    public static void putAdditionToday(int value) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String today = dateFormat.format(new Date());

        putInt("addition" + today, value);
    }

}
