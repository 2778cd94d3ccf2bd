/*
 * Holds one flat set of current readings and place details for a single location, plus an optional
 * AlarmBean. Apart from alarm, every field is a String stored and returned unchanged through its
 * setter and getter, so numbers, times and flags all arrive as text and need parsing by the
 * caller. Nothing checks fields or relates them to each other, and any field never set reads as
 * null.
 */
package com.welvitor.funnywalk.model.aqi;

public class RealTimeAQIRep {
    /**
     * air, air_level, date, tem, tem1, tem2, wea and wea_img share their names and String type
     * with DaysWeatherRep.WeatherForecastData, yet no code links the two classes, so moving data
     * between them means copying field by field.
     */
    private String air;
    private String air_level;
    private String air_pm25;
    private String air_tips;
    /**
     * The only non-String field; it stays null when no alarm is set, so code reading alarm_content
     * or the other alarm fields must check getAlarm for null first.
     */
    private AlarmBean alarm;
    /**
     * city, cityEn, cityid, country and countryEn repeat the location fields of DaysWeatherRep
     * under the same names and types.
     */
    private String city;
    private String cityEn;
    private String cityid;
    private String country;
    private String countryEn;
    /**
     * date, update_time, sunrise, sunset and week are free text; nothing here enforces a format or
     * checks that sunrise comes before sunset.
     */
    private String date;
    /**
     * humidity, pressure and visibility are Strings as well, so comparing them as numbers needs
     * parsing, and a value that fails to parse is not caught here.
     */
    private String humidity;
    private String pressure;
    private String sunrise;
    private String sunset;
    private String tem;
    private String tem1;
    private String tem2;
    private String update_time;
    private String visibility;
    private String wea;
    private String wea_day;
    private String wea_day_img;
    private String wea_img;
    private String wea_night;
    private String wea_night_img;
    private String week;
    /**
     * win, win_meter and win_speed are three separate Strings; none is derived from another, so
     * setting one leaves the others unchanged.
     */
    private String win;
    private String win_meter;
    private String win_speed;

    public String getAir() {
        return air;
    }

    public String getAir_level() {
        return air_level;
    }

    public String getAir_pm25() {
        return air_pm25;
    }

    public String getAir_tips() {
        return air_tips;
    }

    public AlarmBean getAlarm() {
        return alarm;
    }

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

    public String getDate() {
        return date;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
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

    public String getUpdate_time() {
        return update_time;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getWea() {
        return wea;
    }

    public String getWea_day() {
        return wea_day;
    }

    public String getWea_day_img() {
        return wea_day_img;
    }

    public String getWea_img() {
        return wea_img;
    }

    public String getWea_night() {
        return wea_night;
    }

    public String getWea_night_img() {
        return wea_night_img;
    }

    public String getWeek() {
        return week;
    }

    public String getWin() {
        return win;
    }

    public String getWin_meter() {
        return win_meter;
    }

    public String getWin_speed() {
        return win_speed;
    }

    /**
     * Each setter assigns its argument directly, accepting null or empty text without complaint; a
     * later call overwrites the earlier value.
     */
    public void setAir(String air) {
        this.air = air;
    }

    public void setAir_level(String air_level) {
        this.air_level = air_level;
    }

    public void setAir_pm25(String air_pm25) {
        this.air_pm25 = air_pm25;
    }

    public void setAir_tips(String air_tips) {
        this.air_tips = air_tips;
    }

    public void setAlarm(AlarmBean alarm) {
        this.alarm = alarm;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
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

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public void setWea_day(String wea_day) {
        this.wea_day = wea_day;
    }

    public void setWea_day_img(String wea_day_img) {
        this.wea_day_img = wea_day_img;
    }

    public void setWea_img(String wea_img) {
        this.wea_img = wea_img;
    }

    public void setWea_night(String wea_night) {
        this.wea_night = wea_night;
    }

    public void setWea_night_img(String wea_night_img) {
        this.wea_night_img = wea_night_img;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public void setWin_meter(String win_meter) {
        this.win_meter = win_meter;
    }

    public void setWin_speed(String win_speed) {
        this.win_speed = win_speed;
    }

    /**
     * Static nested class, so an AlarmBean can be built and filled on its own and then attached
     * with setAlarm; its three Strings are likewise stored without checks.
     */
    public static class AlarmBean {
        private String alarm_content;
        private String alarm_level;
        private String alarm_type;

        public String getAlarm_content() {
            return alarm_content;
        }

        public String getAlarm_level() {
            return alarm_level;
        }

        public String getAlarm_type() {
            return alarm_type;
        }

        public void setAlarm_content(String alarm_content) {
            this.alarm_content = alarm_content;
        }

        public void setAlarm_level(String alarm_level) {
            this.alarm_level = alarm_level;
        }

        public void setAlarm_type(String alarm_type) {
            this.alarm_type = alarm_type;
        }
    }
}
