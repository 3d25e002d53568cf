/*
 * Feeds a ListView from a mixed list, in which ListCityLetter entries act as letter headers and
 * other City entries act as selectable cities. Both kinds inflate the same listview_item layout
 * but show a different TextView. The kind is chosen by getItemViewType and cached in a
 * LetterViewHolder or CityViewHolder tag. setCities or resetCities must be called before the list
 * asks for a count, because cities starts out null.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.City;
import com.bravero.lqjs.net.model.ListCityLetter;

import java.util.ArrayList;
import java.util.List;

class CityListAdapter extends BaseAdapter{

    final SelectCityActivity activity;
    /**
     * Held by reference exactly as passed to setCities, not copied.
     */
    List<City> cities;

    CityListAdapter(SelectCityActivity selectcityactivity) {
        super();
        activity = selectcityactivity;
    }
    public void resetCities(){
        cities = new ArrayList<City>();
    }

    public void setCities(List<City> cityItems){
        cities = cityItems;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount(){
        // Two view types make the ListView recycle header rows only for headers and city rows only
        // for cities, which keeps the holder casts below valid.
        return 2;
    }
    @Override
    public int getItemViewType(int position) {
           if(cities.get(position) instanceof ListCityLetter){
               return 0;
           }
        else
           return 1;
    }
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LetterViewHolder letterViewHolder;
        CityViewHolder cityViewHolder;
        City city;
        if(convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.listview_item, null, false);
            // A new view's holder type is picked from this position's type, while a recycled view
            // already carries a holder of the same type.
            if (getItemViewType(position) == 0) {
                letterViewHolder = new LetterViewHolder(this);
                letterViewHolder.nameView = (TextView) convertView.findViewById(R.id.cityLetter);
                letterViewHolder.nameView.setVisibility(View.VISIBLE);
                convertView.setTag(letterViewHolder);
            } else {
                cityViewHolder = new CityViewHolder(this);
                cityViewHolder.nameView = (TextView) convertView.findViewById(R.id.cityName);
                cityViewHolder.nameView.setVisibility(View.VISIBLE);
                convertView.setTag(cityViewHolder);
            }
        }

        if(getItemViewType(position) == 0){
            letterViewHolder = (LetterViewHolder)convertView.getTag();
            letterViewHolder.nameView.setText(((ListCityLetter)cities.get(position)).getCityLetter());
        }else{
            city = cities.get(position);
            cityViewHolder = (CityViewHolder)convertView.getTag();
            cityViewHolder.nameView.setText(city.getDisplayName());
            // A new listener is bound on every call, so a recycled row always points at the city
            // it now shows, not the one it held before.
            cityViewHolder.nameView.setOnClickListener(new CityItemClickListener(this, city));
        }
        return convertView;
    }
}
