/*
 * Lays out a list of areas as alternating rows of three names and two names for a ListView. The
 * constructor stores the areas and the type, then buildRows splits each block of five areas into a
 * row of three and a row of two, with any leftovers in shorter rows at the end. getView shows each
 * row with one of two layouts and hides the TextViews whose slot is empty.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.YMCtoCArea;

import java.util.ArrayList;

public class NearbyAreaAdapter extends BaseAdapter {
    /**
     * Area-level constants; the constructor stores the chosen one in AreaType.
     */
    public static final int AREA_PROVINCE = 0x0;
    public static final int AREA_CITY = 0x1;
    public static final int AREA_DISTRICT = 0x2;
    /**
     * Built once in the constructor; later changes to areas do not change the rows.
     */
    private ArrayList<NearbyAreaGroup> rows = new ArrayList<NearbyAreaGroup>();

    private ArrayList<YMCtoCArea> areas;
    private Context context;
    public int AreaType = AREA_PROVINCE;

    public NearbyAreaAdapter(Context context, ArrayList<YMCtoCArea> areas, int areaType) {
        this.AreaType = areaType;
        this.areas = areas;
        // buildRows reads only areas and rows, so it can run before context is set.
        buildRows();
        this.context = context;
    }

    // 每5个地区分为两行：一行3个，一行2个
    private void buildRows() {
        // The loop runs size/5 + 1 times: once for each full block of five and once for the
        // remainder. For 7 areas it runs twice. Block 0 gives rows [0,1,2] and [3,4], and the last
        // pass has 2 areas left and gives one row [5,6]. For 10 areas the last pass finds none
        // left and adds nothing, so there are four rows.
        for (int i = 0; i < areas.size() / 5 + 1; i++) {
            if (i == areas.size() / 5) {
                // With four left over, the first three form a full row and the fourth sits alone
                // in a two-slot row.
                if (areas.size() - i * 5 > 3) {
                    NearbyAreaGroup rowFirt = new NearbyAreaGroup(this, 3, areas.get(i * 5 + 0),
                            areas.get(i * 5 + 1), areas.get(i * 5 + 2));
                    NearbyAreaGroup rowSecond = new NearbyAreaGroup(this, 2, areas.get(i * 5 + 3),
                            null, null);
                    rows.add(rowFirt);
                    rows.add(rowSecond);
                } else if (areas.size() - i * 5 > 0) {
                    NearbyAreaGroup rowNext = null;
                    if (areas.size() - i * 5 == 3) {
                        rowNext = new NearbyAreaGroup(this, 3, areas.get(i * 5 + 0),
                                areas.get(i * 5 + 1), areas.get(i * 5 + 2));
                    } else if (areas.size() - i * 5 == 2) {
                        rowNext = new NearbyAreaGroup(this, 3, areas.get(i * 5 + 0),
                                areas.get(i * 5 + 1), null);
                    } else if (areas.size() - i * 5 == 1) {
                        rowNext = new NearbyAreaGroup(this, 3, areas.get(i * 5 + 0), null, null);
                    } else {
                        rowNext = new NearbyAreaGroup(this, 3, null, null, null);
                    }
                    rows.add(rowNext);
                }
            } else {
                // A full block puts areas i*5 to i*5+2 in one row and areas i*5+3 and i*5+4 in the
                // next.
                NearbyAreaGroup rowFirt = new NearbyAreaGroup(this, 3, areas.get(i * 5 + 0),
                        areas.get(i * 5 + 1), areas.get(i * 5 + 2));
                NearbyAreaGroup rowSecond = new NearbyAreaGroup(this, 2, areas.get(i * 5 + 3),
                        areas.get(i * 5 + 4), null);
                rows.add(rowFirt);
                rows.add(rowSecond);
            }
        }
    }

    @Override
    public int getCount() {
        int count = rows.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows with areaType 2 use the two-name panel; every other row uses the city panel, which
        // has a third TextView.
        NearbyAreaGroup row = rows.get(position);
        NearbyAreaViewHolder viewHolder = new NearbyAreaViewHolder(this);
        if (row.areaType != 2) {
            if (convertView == null || ((NearbyAreaViewHolder) convertView.getTag()).countView == null) {
                viewHolder = new NearbyAreaViewHolder(this);
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.adapter_nearby_area_panel_city, null, false);
                viewHolder.nameView = (TextView) convertView
                        .findViewById(R.id.adapter_nearby_area_name);
                viewHolder.detailView = (TextView) convertView
                        .findViewById(R.id.adapter_nearby_area_detail);
                viewHolder.countView = (TextView) convertView
                        .findViewById(R.id.adapter_nearby_area_count);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (NearbyAreaViewHolder) convertView.getTag();
            }
            // A null slot hides its TextView with GONE and a filled slot sets it VISIBLE again,
            // because a recycled view may still carry the visibility left by an earlier row.
            viewHolder.nameView.setText(row.firstArea.name);
            if (row.secondArea == null) {
                viewHolder.detailView.setVisibility(View.GONE);
            } else {
                viewHolder.detailView.setVisibility(View.VISIBLE);
                viewHolder.detailView.setText(row.secondArea.name);
            }
            if (row.thirdArea == null) {
                viewHolder.countView.setVisibility(View.GONE);
            } else {
                viewHolder.countView.setVisibility(View.VISIBLE);
                viewHolder.countView.setText(row.thirdArea.name);
            }
        } else {
            if (convertView == null || ((NearbyAreaViewHolder) convertView.getTag()).countView != null) {
                viewHolder = new NearbyAreaViewHolder(this);
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.adapter_nearby_area_panel, null, false);
                viewHolder.nameView = (TextView) convertView
                        .findViewById(R.id.adapter_nearby_area_name);
                viewHolder.detailView = (TextView) convertView
                        .findViewById(R.id.adapter_nearby_area_detail);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (NearbyAreaViewHolder) convertView.getTag();
            }
            // The same visibility rule applies to the second slot; this layout has no third view.
            viewHolder.nameView.setText(row.firstArea.name);
            if (row.secondArea == null) {
                viewHolder.detailView.setVisibility(View.GONE);
            } else {
                viewHolder.detailView.setVisibility(View.VISIBLE);
                viewHolder.detailView.setText(row.secondArea.name);
            }
        }
        return convertView;
    }
}
