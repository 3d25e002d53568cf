/*
 * Lets a calling activity pick a city of one province and get it back as a result.
 * startActivityForResult stores its arguments in static fields and passes the province id as an
 * extra. onCreate then sets up the title bar and the list, and asks AreaApis for that province's
 * cities with a CityAreaCallback tied to this activity.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AreaApis;
import com.bravero.lqjs.net.model.YMCtoCArea;
import com.bravero.lqjs.ui.widget.YmTitleBar;

import java.util.ArrayList;

/**
 * Lists the cities of one province, opened for a result. The item click is handled by
 * CityAreaItemClickListener.
 */
public class CityActivity extends BaseActivity {
	
	ArrayList<YMCtoCArea> cities;
	CityAreaAdapter cityAdapter;
	ListView cityList;
	/**
	 * Both statics are set by startActivityForResult. loadCities reads provinceId from the intent
	 * extra, not from here.
	 */
	private static int requestCode;
	private static String provinceId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_city);
		initTitleBar();
		initListView();
		// The list and its click listener exist before the request starts.
		loadCities();
	}

    private void initTitleBar() {
        YmTitleBar titleBar = (YmTitleBar) findViewById(R.id.appraise_titelBar);
        titleBar.setTitle("选择城市");
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setBackgroundResource(R.color.common_color_white);
        titleBar.setLeftDrawable(R.drawable.back_btn_selector);
        titleBar.setLeftBtnListener(new CityBackClickListener(this));
    }
	
	private void initListView() {
		cityList = (ListView)findViewById(R.id.address_city_listview);
		cityList.setOnItemClickListener(new CityAreaItemClickListener(this));
	}
	
	private void loadCities() {
		//显示城市
		AreaApis.requestCity(getIntent().getStringExtra("provinceId"), new CityAreaCallback(this));
	}
	
	/**
	 * Each call overwrites both statics, so they hold the values of the latest launch, shared by
	 * all instances.
	 */
	public static void startActivityForResult(Activity from, String proId, int requestCode) {
		CityActivity.requestCode = requestCode;
		provinceId = proId;
		Intent intent = new Intent(from, CityActivity.class);
		intent.putExtra("provinceId", provinceId);
		from.startActivityForResult(intent, CityActivity.requestCode);
	}
}
