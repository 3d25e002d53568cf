/*
 * Lets the user pick a city from an alphabetical list with letter headings, a side letter bar, up
 * to three recent cities and a current-location area. onCreate reads the isCreate extra and builds
 * the views. It starts locating, then fills the list from the cached "listCity" JSON or, if that
 * is empty, requests it from CityApi. Location fixes flow through onLocationResult into
 * NearbyApis.getCityName, while locateHandler's message 1 marks a locate in progress and is
 * removed on the failure paths. Tapping a recent city returns its name and coordinates through
 * setResult and closes the screen.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.CityApi;
import com.bravero.lqjs.liequnet.api.NearbyApis;
import com.bravero.lqjs.net.model.City;
import com.bravero.lqjs.net.model.ListCityLetter;
import com.bravero.lqjs.ui.widget.SideBar;
import com.bravero.lqjs.ui.widget.SideBar.OnSlideListener;
import com.bravero.lqjs.utility.NetworkUtils;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationManager;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.utility.ConfigUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements OnClickListener,
		OnSlideListener {
	private ListView cityListView;
	private RelativeLayout headerLayout;
	private SideBar sideBar;
	private LinearLayout recentCitiesLayout;
	/**
	 * Starts non-empty, so onBackPress sets RESULT_OK unless something clears it.
	 */
	String defaultCity = "北京";
	CityListAdapter cityLetterAdapter;
	/**
	 * Mixed list in display order: a ListCityLetter marker, then that letter's cities, and so on.
	 */
	List<City> cityItems = new ArrayList<City>();

	private TextView firstCityText,secondCityText,thirdCityText;

	City currentCity = new City();
	private ImageView backIcon;
	List<City> recentCities;
	CityHistoryStore cityHelper;
	RelativeLayout locateLayout;
	TextView locateStatusText;

	/**
	 * The bar's first and last entries, "*" and "#", jump only if a marker carries that exact
	 * letter.
	 */
	private void setLetters() {
		sideBar.setLetter(new String[] { "*", "A", "B", "C", "D", "E", "F",
				"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
				"S", "T", "U", "V", "W", "X", "Y", "Z", "#" });
	}

	/**
	 * Inserts a letter marker whenever a city's letter differs from the previous one, so the input
	 * must be grouped by letter. Input with letters A, A, B becomes [A marker, city, city, B
	 * marker, city], and an ungrouped A, B, A would give two A markers.
	 */
	void parseCityList(String jsonString) {
		List<City> cityLists = GsonManager.getGson().fromJson(jsonString,
				new CityListTypeToken(this).getType());
		cityItems.clear();
		for (int index = 0; index < cityLists.size(); index++) {
			if (index == 0
					|| !cityLists.get(index).getLetter()
							.equals(cityLists.get(index - 1).getLetter())) {
				ListCityLetter letterObject = new ListCityLetter();
				letterObject.setCityLetter(cityLists.get(index).getLetter());
				cityItems.add(letterObject);
			}
			cityItems.add(cityLists.get(index));
		}
		cityLetterAdapter.setCities(cityItems);
		cityLetterAdapter.notifyDataSetChanged();
	}

	private void requestCityList() {
		CityApi.requestCity(new CityListCallback(this));
	}

	public boolean isCreate;

	public static void startActivityForResult(Fragment fragment,
			int requestCode, boolean isCreate) {
		Intent intent = new Intent(fragment.getActivity(),
				SelectCityActivity.class);
		intent.putExtra("isCreate", isCreate);
		fragment.startActivityForResult(intent, requestCode);
	}

	@SuppressLint("InflateParams")
	private void initViews() {
		backIcon = (ImageView) findViewById(R.id.selectcity_back);
		cityListView = (ListView) findViewById(R.id.selectcity_listview);
		headerLayout = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.item_city_header, null, false);
		// Inflating with a null parent leaves no layout params, so the first branch normally runs.
		// The other branch sets a raw pixel height of 76.
		LayoutParams layoutP = (LayoutParams) headerLayout.getLayoutParams();
		if (layoutP == null) {
			layoutP = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		} else {
			layoutP.height = 76;
		}
		headerLayout.setLayoutParams(layoutP);
		headerLayout.setClickable(true);
		cityListView.addHeaderView(headerLayout);
		sideBar = (SideBar) findViewById(R.id.selectcity_slidebar);
		firstCityText = (TextView) headerLayout
				.findViewById(R.id.citystatus);
		secondCityText = (TextView)headerLayout
				.findViewById(R.id.city2);
		thirdCityText = (TextView)headerLayout
				.findViewById(R.id.city3);
		recentCitiesLayout = (LinearLayout) headerLayout
				.findViewById(R.id.selectcity_recent);
		locateIcon = (ImageView) headerLayout
				.findViewById(R.id.locate_status_icon);
		locateStatusText = (TextView)findViewById(R.id.locate_status);
		locateLayout = (RelativeLayout) findViewById(R.id.first_locate_status);
		sideBar.setOnSlideListener(this);
		int width = DeviceInfoUtils.getScreenWidth(this);
		// Each of the three recent-city labels gets a third of the screen width minus 76 dp. On a
		// 1080 px screen at density 3, that is (1080 - 228) / 3 = 284 px.
		firstCityText.setWidth((width - DeviceInfoUtils.dip2px(this, 76))/3);
		secondCityText.setWidth((width - DeviceInfoUtils.dip2px(this, 76))/3);
		thirdCityText.setWidth((width - DeviceInfoUtils.dip2px(this, 76))/3);
		locateLayout.setClickable(true);
		locateLayout.setOnClickListener(new LocationConfirmClickListener(this));
		backIcon.setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * Coordinates are stored on currentCity before the name lookup, so they are set even if the
	 * lookup fails.
	 */
	void onLocationResult(LocModel locModel) {
		currentCity.setLatitude(locModel.getLatitude());
		currentCity.setLongitude(locModel.getLongitude());
		NearbyApis.getCityName("" + locModel.getCity(),
				new LocationNameCallback(this, locModel));
	}

	double latitude, longitude;
	String provinceName, districtName;
	ImageView locateIcon;
	int locateMode = 1;

	/**
	 * Message code 1 means a locate is pending. locate posts it, and the failure paths remove it.
	 */
	@SuppressLint("HandlerLeak")
	Handler locateHandler = new CitySelectHandler(this);

	@Override
	public void onSlide(String letter) {
		setSelectionView(letter);
	}

	/**
	 * Scans every item and moves to each marker whose letter matches, ignoring case, so the last
	 * match wins. The header-view count is added because the header row sits before index 0: a
	 * marker at index 5 with one header becomes position 6.
	 */
	public void setSelectionView(String letter) {
		if (!(TextUtils.isEmpty(letter) || cityItems == null || cityItems.size() <= 0)) {
			for (int index = 0; index < cityItems.size(); index++) {
				City city = cityItems.get(index);
				if (city instanceof ListCityLetter) {
					if (letter.equalsIgnoreCase(((ListCityLetter) city)
							.getCityLetter())) {
						cityListView.setSelection(cityListView
								.getHeaderViewsCount() + index);
					}
				}
			}
		}
	}

	@Override
	public void slideFinish() {
	}

	/**
	 * Turns the status text into a retry prompt and drops any pending locate message.
	 */
	final void showLocateFailed() {
		locateStatusText.setText("定位失败，请点击这里重试");
		locateStatusText.setClickable(true);
		if (locateHandler.hasMessages(1)) {
			locateHandler.removeMessages(1);
		}
		locateStatusText.setOnClickListener(new SelectCityConfirmClickListener(this));
	}

	/**
	 * Posts message 1 first, then asks LocationManager for a fix only when the network is up.
	 * Offline, delay true shows the no-network state after 3000 ms through a posted runnable,
	 * while delay false shows it at once. Both offline paths attach a retry listener to the status
	 * text.
	 */
	void locate(boolean delay) {
		Message msg = locateHandler.obtainMessage(1);
		locateHandler.sendMessage(msg);
		if (NetworkUtils.isConnected()) {
			LocationManager.getInstance(this).getLocation(
					new CityLocationListener(this));
		} else {
			if (delay) {
				Runnable run = new NetworkErrorRunnable(this);
				locateHandler.postDelayed(run, 3000);
			} else {
				if (locateHandler.hasMessages(1)) {
					locateHandler.removeMessages(1);
				}
				locateStatusText.setVisibility(View.VISIBLE);
				locateStatusText.setText("无法连接到网络，请点击重试");
				locateStatusText.setClickable(true);
				locateLayout.setClickable(true);
			}
			locateStatusText
					.setOnClickListener(new CurrentCityConfirmClickListener(this));
		}
	}

	public void onBackPress() {
		// RESULT_OK is set only when defaultCity is non-empty, before the back press finishes.
		if (!TextUtils.isEmpty(defaultCity)) {
			setResult(RESULT_OK);
		}
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);

		// Defaults to false when the extra is missing.
		isCreate = getIntent().getBooleanExtra("isCreate", false);

		initViews();
		locate(false);
		setLetters();

		cityLetterAdapter = new CityListAdapter(this);
		cityLetterAdapter.resetCities();
		cityListView.setAdapter(cityLetterAdapter);

		// The cached JSON is used whenever it is non-empty, and the network request runs only
		// otherwise.
		if (!TextUtils.isEmpty(ConfigUtils.getString("listCity"))) {
			parseCityList(ConfigUtils.getString("listCity"));
		} else {
			requestCityList();
		}
		cityHelper = new CityHistoryStore();
		recentCities = cityHelper.loadHistory();
		// Only history sizes 1, 2 and 3 have a branch, and each branch reads recentCities up to
		// index size - 1, so the list must hold at least historySize entries.
		if (!recentCities.isEmpty()) {
			recentCitiesLayout.setVisibility(View.VISIBLE);
			if (cityHelper.historySize() == 1) {
				firstCityText.setVisibility(View.VISIBLE);
				firstCityText.setText(recentCities.get(0).getDisplayName());
				secondCityText.setVisibility(View.GONE);
				thirdCityText.setVisibility(View.GONE);
			}
			if (cityHelper.historySize() == 2) {
				firstCityText.setVisibility(View.VISIBLE);
				secondCityText.setVisibility(View.VISIBLE);
				firstCityText.setText(recentCities.get(0).getDisplayName());
				secondCityText.setText(recentCities.get(1).getDisplayName());
				thirdCityText.setVisibility(View.GONE);
			}
			if (cityHelper.historySize() == 3) {
				firstCityText.setVisibility(View.VISIBLE);
				secondCityText.setVisibility(View.VISIBLE);
				firstCityText.setText(recentCities.get(0).getDisplayName());
				secondCityText.setText(recentCities.get(1).getDisplayName());
				thirdCityText.setText(recentCities.get(2).getDisplayName());
				thirdCityText.setVisibility(View.VISIBLE);
			}
		} else {
			recentCitiesLayout.setVisibility(View.GONE);
		}
		firstCityText.setOnClickListener(this);
		secondCityText.setOnClickListener(this);
		thirdCityText.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// Each label maps to a fixed history index: citystatus to 0, city2 to 1 and city3 to 2.
		// The chosen entry's search name and coordinates go back under "cityName", "lat" and
		// "lon".
		switch (v.getId()) {
		case R.id.citystatus:
			Intent intent = new Intent();
			intent.putExtra("cityName", recentCities.get(0).getSearchName());
			intent.putExtra("lat", recentCities.get(0).getLatitude());
			intent.putExtra("lon", recentCities.get(0).getLongitude());
			setResult(RESULT_OK, intent);
			finish();
			break;
			case R.id.city2:
			intent = new Intent();
			intent.putExtra("cityName", recentCities.get(1).getSearchName());
			intent.putExtra("lat", recentCities.get(1).getLatitude());
			intent.putExtra("lon", recentCities.get(1).getLongitude());
			setResult(RESULT_OK, intent);
			finish();
			break;
			case R.id.city3:
			intent = new Intent();
			intent.putExtra("cityName", recentCities.get(2).getSearchName());
			intent.putExtra("lat", recentCities.get(2).getLatitude());
			intent.putExtra("lon", recentCities.get(2).getLongitude());
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
		
	}
	
	/**
	 * Reverse lookup from coordinates; CityNameCallback handles the reply.
	 */
	public void requestLonToCityName(double lat, double lon) {
		NearbyApis.getHuaWeiCityName(lat, lon, new CityNameCallback(this));
	}

}
