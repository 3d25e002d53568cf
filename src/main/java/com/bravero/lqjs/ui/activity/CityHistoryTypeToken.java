/*
 * Subclassing TypeToken captures the generic List of City type, so Gson can rebuild the saved
 * history in CityHistoryStore.loadHistory.
 */
package com.bravero.lqjs.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.bravero.lqjs.net.model.City;

import java.util.List;

class CityHistoryTypeToken extends TypeToken<List<City>> {
    final CityHistoryStore store;
    CityHistoryTypeToken(CityHistoryStore cityhistorystore) {
        super();
        store = cityhistorystore;
    }
}
