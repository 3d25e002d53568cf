/*
 * Turns a list of areas into rows that each show an area's name for ProvinceActivity's list. Rows
 * reuse recycled views through a holder kept in each view's tag.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.YMCtoCArea;

import java.util.ArrayList;

class AreaListAdapter extends BaseAdapter
{

	final ProvinceActivity activity;
	private ArrayList<YMCtoCArea> areas;

	AreaListAdapter(ProvinceActivity activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * Must be called before the adapter is counted or attached, because getCount and getView read
	 * the list with no null check.
	 */
	public void setAreas(ArrayList<YMCtoCArea> areas)
	{
		this.areas = areas;
	}

	@Override
	public int getCount()
	{
		return areas.size();
	}

	@Override
	public Object getItem(int position)
	{
		return areas.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		YMCtoCArea area = areas.get(position);
		AreaViewHolder holder = null;

		// A new row is inflated only when no recycled view is offered; on reuse, the holder in the
		// tag saves the view lookup.
		if(convertView == null)
		{
			holder = new AreaViewHolder(this.activity);
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.province_item, null, false);
			holder.nameView = (TextView)convertView.findViewById(R.id.area_name);
			convertView.setTag(holder);
		}
		else
		{
			holder = (AreaViewHolder)convertView.getTag();
		}

		holder.nameView.setText(area.name);

		return convertView;
	}

}
