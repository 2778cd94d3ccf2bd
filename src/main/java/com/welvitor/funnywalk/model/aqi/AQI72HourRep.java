/*
 * Holds a response made of an int status and a Result, which in turn holds a list of AQIHourlyBean
 * entries and one LoactionBean. Every type only stores values through setters and hands them back
 * through getters, with no checks or conversion, so unset references stay null and unset numbers
 * stay 0.
 */
package com.welvitor.funnywalk.model.aqi;

import java.util.List;

public class AQI72HourRep {
    /**
     * getResult returns null until setResult runs, so callers must check it before reaching the
     * list or the location.
     */
    private Result result;
    private int status;
    public Result getResult() {
        return result;
    }
    public int getStatus() {
        return status;
    }
    /**
     * Unlike the two static nested beans, Result is an inner class, so creating one needs an
     * enclosing AQI72HourRep instance, as in outer.new Result().
     */
    public class Result{
        /**
         * The setter keeps the caller's list reference rather than a copy, so later changes to
         * that list show through the getter.
         */
        private List<AQIHourlyBean> aqi_hourly_fcst;
        private LoactionBean location;
        public List<AQIHourlyBean> getAqi_hourly_fcst() {
            return aqi_hourly_fcst;
        }
        public LoactionBean getLocation() {
            return location;
        }

        public void setAqi_hourly_fcst(List<AQIHourlyBean> aqi_hourly_fcst) {
            this.aqi_hourly_fcst = aqi_hourly_fcst;
        }
        public void setLocation(LoactionBean location) {
            this.location = location;
        }

    }
    public static class LoactionBean {
        private String areacode;
        private String country;
        private String name;
        private String path;
        public String getAreacode() {
            return areacode;
        }
        public String getCountry() {
            return country;
        }
        public String getName() {
            return name;
        }
        public String getPath() {
            return path;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }
        public void setCountry(String country) {
            this.country = country;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setPath(String path) {
            this.path = path;
        }
    }
    public static class AQIHourlyBean {
        private int aqi;
        private String aqi_level;
        /**
         * co and o3 are floats while the other readings are ints, so only these two keep
         * fractional values.
         */
        private float co;
        /**
         * Kept as a raw String; nothing here parses it as a time.
         */
        private String data_time;
        private int no2;
        private float o3;
        private int pm10;
        private int pm25;
        private int so2;
        public int getAqi() {
            return aqi;
        }
        public String getAqi_level() {
            return aqi_level;
        }

        public float getCo() {
            return co;
        }
        public String getData_time() {
            return data_time;
        }
        public int getNo2() {
            return no2;
        }
        public float getO3() {
            return o3;
        }
        public int getPm10() {
            return pm10;
        }
        public int getPm25() {
            return pm25;
        }
        public int getSo2() {
            return so2;
        }
        public void setAqi(int aqi) {
            this.aqi = aqi;
        }
        public void setAqi_level(String aqi_level) {
            this.aqi_level = aqi_level;
        }

        public void setCo(float co) {
            this.co = co;
        }
        public void setData_time(String data_time) {
            this.data_time = data_time;
        }
        public void setNo2(int no2) {
            this.no2 = no2;
        }
        public void setO3(float o3) {
            this.o3 = o3;
        }
        public void setPm10(int pm10) {
            this.pm10 = pm10;
        }
        public void setPm25(int pm25) {
            this.pm25 = pm25;
        }
        public void setSo2(int so2) {
            this.so2 = so2;
        }
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
