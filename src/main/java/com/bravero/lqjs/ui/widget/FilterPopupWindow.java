/*
 * Shows a full-screen filter panel and turns the user's choices into a FilterOptions for the
 * caller. The panel has radio groups, a brand grid and a price range. One constructor requests
 * product filter options by type and keyword, and the other requests city filters by city name and
 * location. Both build the views first, show a loading indicator and pass the responses to
 * callback classes that receive this window. Confirming reads the checked buttons and price fields
 * into filterOptions, notifies the onFilterListener and starts an animated dismiss.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.CityApi;
import com.bravero.lqjs.liequnet.api.FilterOptionsApis;
import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.lqjs.net.model.Brand;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationManager;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.utility.YmLog;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {

	Context context;

	@From(R.id.vContent)
	ViewGroup contentLayout;

	@From(R.id.rg_location)
	private RadioGroup locationGroup;
	@From(R.id.rg_degree)
	private RadioGroup usageGroup;
	@From(R.id.rg_gender)
	private RadioGroup genderGroup;
	@From(R.id.brands_grid)
	private GridView brandGrid;
	@From(R.id.brand_container)
	private View brandContainer;
	@From(R.id.gender_container)
	private View genderContainer;
	@From(R.id.gender_second_row)
	private View genderExtraRow;
	@From(R.id.rb_gender_all)
	private RadioButton genderAllButton;
	@From(R.id.rb_gender_first)
	private RadioButton genderFirstButton;
	@From(R.id.rb_gender_second)
	private RadioButton genderSecondButton;
	@From(R.id.rb_gender_third)
	private RadioButton genderThirdButton;
	@From(R.id.et_min_price)
	private EditText minPriceEdit;
	@From(R.id.et_max_price)
	private EditText maxPriceEdit;
	@From(R.id.tv_cancel)
	private TextView cancelButton;
	@From(R.id.tv_confirm)
	private TextView confirmButton;

	FilterOptions filterOptions;
	FilterOptionsResult filterResult;

	@From(R.id.bt_brand_expend)
	ImageView brandExpandButton;
	@From(R.id.scrollview)
	ScrollView scrollView;
	private FilterType filterType;

	private String keyword;

	private Handler handler = new Handler();

	/**
	 * Used both as the length of the slide-out animation and as the delay before
	 * FilterResetRunnable runs, which keeps the two in step.
	 */
	private final int animDuration = 250;
	/**
	 * Set by the first dismiss call, so later calls return at once and don't restart the
	 * animation.
	 */
	boolean dismissing = false;
	private onFilterListener filterListener;
	private int categoryId = 2;

	private YmProgressLoading loadingDialog;

	/**
	 * Whether the brand grid shows every brand or only the first five; the expand button flips it.
	 */
	private boolean brandsExpanded = false;

	public FilterPopupWindow(Context context, FilterType filterType, String keyword, int categoryId) {
		super(context);
		brands = new ArrayList<Brand>();
		this.context = context;
		this.categoryId = categoryId;
		this.filterType = filterType;
		this.keyword = keyword;
		setupViews();
		loadFilterOptions();
	}

	private String cityName;

	private NearbyLocationModel nearbyLocation;

	public FilterPopupWindow(Context context, String cityName, NearbyLocationModel nearbyLocation) {
		super(context);
		brands = new ArrayList<Brand>();
		this.context = context;
		this.cityName = cityName;
		this.nearbyLocation = nearbyLocation;
		setupViews();
		loadCityFilters();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	private void setupViews() {
		// Starts a location request with no listener ahead of setCityOption, which reads
		// getLocModel and registers a listener only when that is still null.
		LocationManager.getInstance(context).getLocation(null);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.filter_option_layout, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_popup)));
		setOutsideTouchable(true);
		setAnimationStyle(R.style.AnimUp);
		Injector.inject(this, view);
		brandExpandButton.setOnClickListener(this);
		locationGroup.setOnCheckedChangeListener(new FilterCheckedListener(this, view));

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		filterOptions = new FilterOptions();
		filterOptions.brands = new ArrayList<>();
		setFilterOption(filterOptions);
	}

	/**
	 * The full brand list, kept for the expand toggle, which re-renders the grid from it.
	 */
	List<Brand> brands = new ArrayList<Brand>();

	/**
	 * For locationType 1, the city name starts as the failure text and is replaced by the located
	 * city, either now or later through CityLocationListener. Any other type becomes 2 and gets
	 * the fix's latitude and longitude, either now or through FilterLocationListener.
	 */
	void setCityOption(RadioButton rbSchool, int locationType) {
		if (locationType == 1) {
			filterOptions.cityName = context.getString(R.string.toast_get_current_city_fail);
			if (LocationManager.getInstance(context).getLocModel() != null) {
				filterOptions.cityName = LocationManager.getInstance(context).getLocModel().getCity();
				rbSchool.setText(filterOptions.cityName);
			} else {
				LocationManager.getInstance(context).getLocation(new CityLocationListener(this, rbSchool));
			}
		} else {
			filterOptions.cityName = context.getString(R.string.toast_get_current_city_fail);
			filterOptions.locationType = 2;
			if (LocationManager.getInstance(context).getLocModel() != null) {
				LocModel loc = LocationManager.getInstance(context).getLocModel();
				NearbyLocationModel nearby = new NearbyLocationModel();
				nearby.setLatitude(loc.getLatitude());
				nearby.setLongitude(loc.getLongitude());
				filterOptions.setLocation(nearby);
			} else {
				LocationManager.getInstance(context).getLocation(new FilterLocationListener(this));
			}
		}
	}

	/**
	 * Buttons are matched by their String tag, so value 2 checks the button tagged "2"; if no
	 * button has that tag, the group's selection is left as it is.
	 */
	private void checkRadioByValue(RadioGroup radioGroup, int value) {
		RadioButton radioButton = (RadioButton) radioGroup.findViewWithTag(String.valueOf(value));
		if (radioButton != null) {
			radioButton.setChecked(true);
		}
	}

	/**
	 * Also sets the brand section's visibility from result.brands. One to three gender labels show
	 * that many buttons, each using its label as both text and tag for applyFilter to map back to
	 * a number; the extra row appears only with three. An empty list hides the section, and more
	 * than three leaves the buttons unchanged.
	 */
	void updateGenderOptions(FilterOptionsResult result) {
		genderContainer.setVisibility(result.gender ? View.VISIBLE : View.GONE);
		if (result.brands != null && result.brands.size() > 0) {
			brandContainer.setVisibility(View.VISIBLE);
		} else {
			brandContainer.setVisibility(View.GONE);
		}
		if (result.genders.size() == 0) {
			genderContainer.setVisibility(View.GONE);
		} else {
			switch (result.genders.size()) {
			case 0:
				genderAllButton.setVisibility(View.VISIBLE);
				genderFirstButton.setVisibility(View.GONE);
				genderSecondButton.setVisibility(View.GONE);
				genderThirdButton.setVisibility(View.GONE);
				break;
			case 1:
				genderAllButton.setVisibility(View.VISIBLE);
				genderFirstButton.setVisibility(View.VISIBLE);
				genderSecondButton.setVisibility(View.GONE);
				genderThirdButton.setVisibility(View.GONE);
				genderFirstButton.setText(result.genders.get(0));
				genderFirstButton.setTag(result.genders.get(0));
				genderExtraRow.setVisibility(View.GONE);
				break;
			case 2:
				genderAllButton.setVisibility(View.VISIBLE);
				genderFirstButton.setVisibility(View.VISIBLE);
				genderSecondButton.setVisibility(View.VISIBLE);
				genderThirdButton.setVisibility(View.GONE);
				genderFirstButton.setText(result.genders.get(0));
				genderFirstButton.setTag(result.genders.get(0));
				genderSecondButton.setText(result.genders.get(1));
				genderSecondButton.setTag(result.genders.get(1));
				genderExtraRow.setVisibility(View.GONE);
				break;
			case 3:
				genderAllButton.setVisibility(View.VISIBLE);
				genderFirstButton.setVisibility(View.VISIBLE);
				genderSecondButton.setVisibility(View.VISIBLE);
				genderThirdButton.setVisibility(View.VISIBLE);
				genderFirstButton.setText(result.genders.get(0));
				genderFirstButton.setTag(result.genders.get(0));
				genderSecondButton.setText(result.genders.get(1));
				genderSecondButton.setTag(result.genders.get(1));
				genderThirdButton.setText(result.genders.get(2));
				genderThirdButton.setTag(result.genders.get(2));
				genderExtraRow.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * With more than five brands, the expand button shows and, while collapsed, only the first
	 * five reach the grid: eight brands show five when collapsed and all eight when expanded. Five
	 * or fewer show in full with no button, and a null or empty list hides the section.
	 */
	void showBrands(List<Brand> list, boolean immediately) {
		List<Brand> brands = new ArrayList<Brand>();
		if (list != null && list.size() > 0) {
			brandContainer.setVisibility(View.VISIBLE);
			if (list.size() <= 5) {
				brandExpandButton.setVisibility(View.GONE);
			} else {
				brandExpandButton.setVisibility(View.VISIBLE);
				if (!brandsExpanded) {
					brands = list.subList(0, 5);
				}
			}
			bindBrandGrid(brands != null && brands.size() > 0 ? brands : list, immediately);
		} else {
			brandContainer.setVisibility(View.GONE);
		}

	}

	/**
	 * Each true call shows a new indicator; false dismisses only the most recently shown one and
	 * does nothing if none was shown.
	 */
	void toggleLoading(boolean enabled) {
		if (enabled) {
			loadingDialog = YmProgressLoading.show(context, null);
		} else if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	private void loadCityFilters() {
		toggleLoading(true);
		CityApi.requestFilter(cityName, nearbyLocation, new FilterOptionsCallback(this));
	}

	/**
	 * Sets a new adapter on each call. The scroll runs only when the grid was expanded from the
	 * button, and it is posted 200 ms after the adapter is set.
	 */
	private void bindBrandGrid(List<Brand> brands, boolean immediately) {
		BrandListAdapter brandAdapter = new BrandListAdapter(this, brands);
		brandGrid.setAdapter(brandAdapter);
		brandGrid.setFocusable(false);
		if (brandsExpanded && immediately) {
			scrollView.postDelayed(new FilterScrollToViewRunnable(this), 200);
		}
	}

	/**
	 * HOME and SEARCH send their ordinal, 0 or 1, while CATEGORY sends categoryId instead, for
	 * example 5 rather than 2.
	 */
	private void loadFilterOptions() {
		int type = filterType.ordinal();
		type = filterType == FilterType.CATEGORY ? categoryId : type;
		toggleLoading(true);
		FilterOptionsApis.getFilterOptions(type, keyword, new FilterPopupTypeOptionsCallback(this));
	}

	void adjustAfterShow() {
		handler.post(new FilterSlideInRunnable(this));
	}

	/**
	 * Finds the checked button of each group by its id and reads its tag; the location and usage
	 * tags are parsed as integers.
	 */
	private void applyFilter() {
		RadioButton rb = (RadioButton) getContentView().findViewById(locationGroup.getCheckedRadioButtonId());
		filterOptions.locationType = Integer.valueOf((String) rb.getTag());
		rb = (RadioButton) getContentView().findViewById(usageGroup.getCheckedRadioButtonId());
		filterOptions.usageType = Integer.valueOf((String) rb.getTag());
		rb = (RadioButton) getContentView().findViewById(genderGroup.getCheckedRadioButtonId());
		String gender = (String) rb.getTag();
		// Labels map "不限" to 0, "男" to 1, "女" to 2 and "中性" to 3; any other label leaves
		// genderType unchanged.
		if (gender.equals("不限")) {
			filterOptions.genderType = 0;
		} else if (gender.equals("男")) {
			filterOptions.genderType = 1;
		} else if (gender.equals("女")) {
			filterOptions.genderType = 2;
		} else if (gender.equals("中性")) {
			filterOptions.genderType = 3;
		}

		// Empty or non-numeric price text keeps these defaults, which setFilterOption treats as
		// unset when it fills the fields.
		filterOptions.minPrice = 0;
		filterOptions.maxPrice = 99999999;
		try {
			filterOptions.minPrice = Integer.parseInt(minPriceEdit.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			filterOptions.maxPrice = Integer.parseInt(maxPriceEdit.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Swaps the values so the range is in order: entering 500 and 100 gives 100 to 500.
		if (filterOptions.minPrice > filterOptions.maxPrice) {
			int ex = filterOptions.minPrice;
			filterOptions.minPrice = filterOptions.maxPrice;
			filterOptions.maxPrice = ex;
		}

		// filterOptions may be the caller's object from setFilterOption, so the listener receives
		// that same instance with the new values written into it.
		if (filterListener != null) {
			filterListener.onFilterSelecter(filterOptions);
		}
		YmLog.d("YmApp", "filter result:" + GsonManager.getGson().toJson(filterOptions));
		dismiss();
	};

	/**
	 * Slides the content up by its own height over animDuration, then posts FilterResetRunnable to
	 * run after the same delay; dismissNow is the path that calls the base dismiss.
	 */
	@Override
	public void dismiss() {
		if (dismissing)
			return;

		dismissing = true;
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0 - contentLayout.getHeight());
		anim.setDuration(animDuration);
		contentLayout.startAnimation(anim);
		handler.postDelayed(new FilterResetRunnable(this), animDuration);
	};

	/**
	 * Closes the window itself, bypassing the animated dismiss.
	 */
	void dismissNow() {
		super.dismiss();
	}

	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
		adjustAfterShow();
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
		adjustAfterShow();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		adjustAfterShow();
	}

	/**
	 * The expand button flips brandsExpanded and its arrow icon, then re-renders the stored brands
	 * with immediately set, which also scrolls after expanding.
	 */
	@Override
	public void onClick(View v) {
		if (v == cancelButton) {
			dismiss();
		} else if (v == confirmButton) {
			applyFilter();
		} else if (v == brandExpandButton) {
			Log.i("info", "x==" + brandExpandButton.getX() + "   Y==" + brandExpandButton.getY());
			if (brandsExpanded) {
				brandExpandButton.setBackgroundResource(R.drawable.btn_sorl_down);
				brandsExpanded = false;
			} else {
				brandExpandButton.setBackgroundResource(R.drawable.btn_sorl_up);
				brandsExpanded = true;
			}
			showBrands(brands, true);
		}
	}

	/**
	 * Keeps the given object as filterOptions rather than copying it, and ignores null. A price of
	 * 0 leaves its field empty, as does a max of 99999999 or more, so the defaults show as blank.
	 */
	public void setFilterOption(FilterOptions filterOption) {
		if (filterOption != null) {
			filterOptions = filterOption;
			checkRadioByValue(locationGroup, filterOption.locationType);
			checkRadioByValue(usageGroup, filterOption.usageType);
			checkRadioByValue(genderGroup, filterOption.genderType);
			if (filterOption.minPrice != 0) {
				minPriceEdit.setText(String.valueOf(filterOption.minPrice));
			}
			if (filterOption.maxPrice != 0 && filterOption.maxPrice < 99999999) {
				maxPriceEdit.setText(String.valueOf(filterOption.maxPrice));
			}
			String key = "不限";
			if (filterOption.genderType == 0) {
				key = "不限";
			} else if (filterOption.genderType == 1) {
				key = "男";
			} else if (filterOption.genderType == 2) {
				key = "女";
			} else if (filterOption.genderType == 3) {
				key = "中性";
			}

			// genderType is turned back into a label and matched against the button tags; when
			// none of the first three match, the third button is checked.
			if (genderAllButton.getTag().toString().equals(key)) {
				genderAllButton.setChecked(true);
			} else if (genderFirstButton.getTag().toString().equals(key)) {
				genderFirstButton.setChecked(true);
			} else if (genderSecondButton.getTag().toString().equals(key)) {
				genderSecondButton.setChecked(true);
			} else {
				genderThirdButton.setChecked(true);
			}
		}
	}

	public void setOnFilterListener(onFilterListener filterListener) {
		this.filterListener = filterListener;
	}

	/**
	 * HOME and SEARCH send their ordinals as request types, so reordering the constants changes
	 * the values sent.
	 */
	public enum FilterType {
		HOME,
		SEARCH,
		CATEGORY
	}

	public interface onFilterListener {
		public void onFilterSelecter(FilterOptions options);

		public void onFilterReset();
	}
}
