/*
 * Returns the tapped area from the city picker to the screen that started it, then closes the
 * picker.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.net.model.YMCtoCArea;

class CityAreaItemClickListener implements AdapterView.OnItemClickListener {

    final CityActivity activity;

    CityAreaItemClickListener(CityActivity context) {
        this.activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes cities directly, so the list must show cities in the same
        // order with no header rows.
        YMCtoCArea area = activity.cities.get(position);
        Intent intent = new Intent();
        // The caller reads the area back from the result intent under the key area.
        intent.putExtra("area", area);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
