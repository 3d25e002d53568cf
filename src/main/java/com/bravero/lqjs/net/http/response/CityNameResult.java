package com.bravero.lqjs.net.http.response;

/**
 * The city name for a location.
 */
public class CityNameResult extends BaseResponse {
    private static final long serialVersionUID = -634972004225848656L;

    public String cityName;

    public String getCityName() {
        return cityName;
    }
}
