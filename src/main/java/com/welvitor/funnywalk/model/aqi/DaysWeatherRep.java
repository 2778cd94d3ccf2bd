/*
 * Holds a location description, an update_time string and a list of WeatherForecastData entries,
 * all as plain fields set and read through accessors. Every value, the nested entries included, is
 * a String with no parsing or checks, so any arithmetic or date comparison needs conversion by the
 * caller, and unset fields read as null.
 */
package com.welvitor.funnywalk.model.aqi;

import java.util.List;

public class DaysWeatherRep {
    private String city;
    private String cityEn;
    private String cityid;
    private String country;
    private String countryEn;
    /**
     * Null until setData runs; the setter stores the caller's list itself, so edits to that list
     * after the call are visible through getData, and an empty list is kept as empty.
     */
    private List<WeatherForecastData> data;
    /**
     * update_time is a raw String kept apart from each entry's date; nothing here relates the two.
     */
    private String update_time;
    public String getCity() {
        return city;
    }

    public String getCityEn() {
        return cityEn;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public List<WeatherForecastData> getData() {
        return data;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityEn(String cityEn) {
        this.cityEn = cityEn;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public void setData(List<WeatherForecastData> data) {
        this.data = data;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Static nested class, so entries can be built without a DaysWeatherRep instance; no field is
     * derived from or checked against another, so a half-filled entry is kept as is.
     */
    public static class WeatherForecastData {
        private String air;
        private String air_level;
        private String date;
        private String tem;
        private String tem1;
        private String tem2;
        private String wea;
        private String wea_img;

        public String getAir() {
            return air;
        }

        public String getAir_level() {
            return air_level;
        }

        public String getDate() {
            return date;
        }

        public String getTem() {
            return tem;
        }

        public String getTem1() {
            return tem1;
        }

        public String getTem2() {
            return tem2;
        }

        public String getWea() {
            return wea;
        }

        public String getWea_img() {
            return wea_img;
        }

        public void setAir(String air) {
            this.air = air;
        }

        public void setAir_level(String air_level) {
            this.air_level = air_level;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTem(String tem) {
            this.tem = tem;
        }

        public void setTem1(String tem1) {
            this.tem1 = tem1;
        }

        public void setTem2(String tem2) {
            this.tem2 = tem2;
        }

        public void setWea(String wea) {
            this.wea = wea;
        }

        public void setWea_img(String wea_img) {
            this.wea_img = wea_img;
        }
    }
}
