package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.City;

import java.util.ArrayList;

/**
 * The cities to choose from.
 */
public class CityResult extends BaseResponse {
    private static final long serialVersionUID = -4095902286267638601L;

    public ArrayList<City> cityList;

    public ArrayList<City> getCityList() {
        return cityList;
    }
}
