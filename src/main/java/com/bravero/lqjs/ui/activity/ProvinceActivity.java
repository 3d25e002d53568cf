/*
 * Area picker that loads provinces and returns the chosen province, city and district to the
 * caller. startActivityForResult stores mode and requestCode in static fields before launching, so
 * they are shared by all instances and the latest launch wins. loadData clears the three
 * selections, shows the device location when LocationManager has one, and requests provinces with
 * a callback chosen by mode. returnResult packs the three selections into the result intent and
 * finishes.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AreaApis;
import com.bravero.lqjs.net.model.YMCtoCArea;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.location.LocationManager;

import java.util.ArrayList;

public class ProvinceActivity extends BaseActivity {
    /**
     * Static and written by startActivityForResult; mode 3 makes loadData use the address-specific
     * province request, any other value the general one.
     */
    static int mode = 1;
    ArrayList<YMCtoCArea> provinces, cities, districts;
    ListView listView;
    AreaListAdapter provinceAdapter;
    /**
     * Each selection starts as an empty area object, and loadData sets its name to the empty
     * string, so returnResult always has three non-null areas to send.
     */
    YMCtoCArea selectedProvince = new YMCtoCArea(), selectedCity = new YMCtoCArea(),
            selectedDistrict = new YMCtoCArea();
    YmTitleBar titleBar;
    int currentLevel = 1;
    private TextView locationText;
    private static int requestCode = 0;

    private void initTitleBar() {
        titleBar = (YmTitleBar) findViewById(R.id.productListTitleBar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitle("选择省/直辖市");
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setLeftDrawable(R.drawable.nic_back_selector);
        titleBar.setLeftBtnListener(new ProvinceBackClickListener(this));
    }

    private void initListView() {
        locationText = (TextView) findViewById(R.id.locationText);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AreaItemClickListener(this));
    }


    /**
     * The areas go under "province", "city" and "district"; putExtra accepts them only because
     * YMCtoCArea is Serializable or Parcelable.
     */
    final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("province", selectedProvince);
        intent.putExtra("city", selectedCity);
        intent.putExtra("district", selectedDistrict);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadData() {
        selectedProvince.name = "";
        selectedCity.name = "";
        selectedDistrict.name = "";
        provinceAdapter = new AreaListAdapter(this);
        // With no location model the location line is hidden; otherwise it shows getLocation()
        // after a label.
        if(LocationManager.getInstance(this).getLocModel() == null){
            locationText.setVisibility(View.GONE);
        }else{
            locationText.setText("您的所在地：" + LocationManager.getInstance(this).getLocModel().getLocation());
        }
        if (mode == 3) {
            AreaApis.requestProvinceForAddress(new ProvinceLoadCallback(this));
        } else {
            AreaApis.requestProvince(new ProvinceReloadCallback(this));
        }
    }

    public static void startActivityForResult(Activity context, int mode, int requestCode) {
        // The statics are written before the intent is sent, so the new instance's onCreate reads
        // this mode.
        ProvinceActivity.requestCode = requestCode;
        ProvinceActivity.mode = mode;
        Intent intent = new Intent(context, ProvinceActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        initTitleBar();
        initListView();
        loadData();
    }
}
