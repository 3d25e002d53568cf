package com.bravero.ymsdk.location;

import java.io.Serializable;

/**
 * One position fix: coordinates and the province, city and district they lie in.
 */
public class LocModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private final double latitude;
    private final double longitude;
    private final String provice;
    private final String city;
    private final String district;

    public LocModel(double latitude, double longitude, String provice, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.provice = provice;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvice() {
        return provice;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Province, city and district run together ("广东省深圳市南山区"); a city that is its own
     * province (北京市) is named once, and missing parts are left out.
     */
    public String getLocation() {
        StringBuilder sb = new StringBuilder();
        if (provice != null) {
            sb.append(provice);
        }
        if (city != null && !city.equals(provice)) {
            sb.append(city);
        }
        if (district != null) {
            sb.append(district);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "LocModel{" + latitude + "," + longitude + " " + getLocation() + "}";
    }
}
