/*
 * Keeps a short list of recently chosen cities in memory and persists it as JSON through
 * ConfigUtils, under a key taken from the city picker's simple class name. addHistory moves a city
 * to the front, drops any entry with the same display name and trims the list to three.
 * saveHistory must be called afterwards to persist the change. loadHistory reads storage only
 * while the in-memory list is empty, and it returns a copy.
 */
package com.bravero.lqjs.ui.activity;

import com.google.gson.Gson;
import com.bravero.lqjs.net.model.City;
import com.bravero.ymsdk.utility.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

class CityHistoryStore {
    private static final String historyKey = SelectCityActivity.class.getSimpleName();
    public List<City> cities = new ArrayList<City>();

    protected void saveHistory(){
        // An empty list is stored as an empty string rather than as a JSON array.
        ConfigUtils.putString(historyKey, cities.isEmpty() ? "" : new Gson().toJson(cities));
    }
    protected void addHistory(City city){
        if(city != null) {
            // With nothing in memory, the stored entry is also removed before the first city goes
            // in, so the next save writes only this city.
            if (cities.isEmpty()){
                clearHistory();
                cities.add(city);
            } else {
                for (int i=0;i<cities.size();i++) {
                    City city1;
                    city1 = cities.get(i);
                    if (city.getDisplayName().equals(city1.getDisplayName())) {
                        cities.remove(i);
                    }
                }
                cities.add(0,city);
                // keep at most three recent cities
                int count = cities.size();
                while(count > 3){
                    cities.remove(count-1);
                    count--;
                }
            }
        }
    }
    protected void clearHistory(){
        ConfigUtils.remove(historyKey);
        cities.clear();
    }

    protected List<City> loadHistory(){
        if(cities.isEmpty()){
            String json = ConfigUtils.getString(historyKey, "");
            // Gson gives null for the empty string that is stored when nothing was saved, so the
            // list stays empty in that case.
            List<City> cityList = new Gson().fromJson(json,new CityHistoryTypeToken(this).getType());
            if(cityList != null){
                cities = cityList;
            }
        }
        // A copy is returned, so callers cannot change the stored list through it.
        return new ArrayList<City>(cities);
    }

    protected int historySize(){
        return cities.size();
    }

}
