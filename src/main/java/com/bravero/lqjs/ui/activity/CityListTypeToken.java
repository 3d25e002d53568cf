/*
 * Captures the generic List of City type, so Gson can turn city list JSON back into objects for
 * the picker screen.
 */
package com.bravero.lqjs.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.bravero.lqjs.net.model.City;

import java.util.List;

class CityListTypeToken extends TypeToken<List<City>> {
    final SelectCityActivity activity;

    CityListTypeToken(SelectCityActivity selectcityactivity) {
        super();
        activity = selectcityactivity;
    }
}
