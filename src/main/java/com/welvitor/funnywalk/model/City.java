package com.welvitor.funnywalk.model;

/**
 * One entry of gaofen_city.json: the area code and the Chinese name, filled in by Gson.
 */
public class City {
    private String id;
    private String cityZh;

    public String getId() {
        return id;
    }

    public String getCityZh() {
        return cityZh;
    }
}
