/*
 * Stand-in for the AMap SDK's AMapLocation: a platform Location with the province, city and
 * district it lies in, and an AMapException whose error code is 0 for a fix and non-zero for a
 * failure.
 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.AMapException;

public class AMapLocation extends Location {

    private final AMapException exception;
    String province;
    String city;
    String district;

    AMapLocation(String provider, AMapException exception) {
        super(provider);
        this.exception = exception;
    }

    public AMapException getAMapException() {
        return exception;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return super.toString() + " " + province + " " + city + " " + district
                + " code=" + exception.getErrorCode();
    }
}
