package com.welvitor.funnywalk.model;

/**
 * Today's weather as Gson reads it; only result.realtime.code, the weather code, is kept.
 */
public class TodayWeatherModel {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private Realtime realtime;

        public Realtime getRealtime() {
            return realtime;
        }
    }

    public static class Realtime {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
