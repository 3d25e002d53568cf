package com.bravero.lqjs.net.model;

/**
 * A letter header row (A, B, ...) mixed into the city list.
 */
public class ListCityLetter extends City {
    private static final long serialVersionUID = 66253192699900759L;

    private String cityLetter;

    public String getCityLetter() {
        return cityLetter;
    }

    public void setCityLetter(String cityLetter) {
        this.cityLetter = cityLetter;
    }
}
