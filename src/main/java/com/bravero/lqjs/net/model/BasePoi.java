/*
 * Holds one place found by the map search: its title, snippet, adCode and adName, city and
 * province codes and names, and coordinates. Only setters are present, so the object is filled
 * field by field from a search hit and then handed on as a whole.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A point of interest found by the map search; it goes to the server as JSON with a product or
 * a marker request.
 */
public class BasePoi extends BaseObject {
    private static final long serialVersionUID = 3520532623146686110L;

    /**
     * Each string stays null until its setter is called, so a partly filled place keeps null for
     * the fields left unset.
     */
    private String title;
    private String snippet;
    private String adCode;
    private String adName;
    private String cityCode;
    private String cityName;
    private String provinceCode;
    private String provinceName;
    /**
     * Coordinates that are never set stay 0.0, which cannot be told apart from a real position at
     * latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
