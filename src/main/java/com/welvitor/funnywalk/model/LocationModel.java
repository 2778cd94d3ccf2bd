package com.welvitor.funnywalk.model;

/**
 * The located city: its name and area code. Both stay null until a fix fills them in.
 */
public class LocationModel {
    private String loactionPosition;
    private String cityId;

    public String getLoactionPosition() {
        return loactionPosition;
    }

    public void setLoactionPosition(String loactionPosition) {
        this.loactionPosition = loactionPosition;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
