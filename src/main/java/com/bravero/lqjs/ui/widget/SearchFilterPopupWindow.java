package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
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
import com.bravero.lqjs.liequnet.api.FilterOptionsApis;
import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.lqjs.net.model.Brand;
import com.bravero.lqjs.net.model.Category;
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

/**
 * Full-screen filter popup of the search results: area, usage, gender, categories, brands and
 * price. The options for the keyword are fetched on construction, with a loading dialog until
 * they arrive. Categories and brands list five entries until expanded. The panel slides in on
 * every show and slides up before the window closes.
 */
public class SearchFilterPopupWindow extends PopupWindow implements View.OnClickListener {
    private final int animDuration = 250;
    private Handler handler = new Handler();
    Context context;

    @From(R.id.filter_panel) ViewGroup filterPanel;
    @From(R.id.scrollView) ScrollView listView;
    @From(R.id.area_group) private RadioGroup areaGroup;
    @From(R.id.usage_group) private RadioGroup usageGroup;
    @From(R.id.gender_group) private RadioGroup genderGroup;
    @From(R.id.gender_section) private View genderSection;
    @From(R.id.category_section) private View categorySection;
    @From(R.id.category_grid) private GridView categoryGrid;
    @From(R.id.category_expand_icon) ImageView categoryAnchor;
    @From(R.id.brand_section) private View brandSection;
    @From(R.id.brand_grid) private GridView brandGrid;
    @From(R.id.brand_expand_icon) ImageView brandAnchor;
    @From(R.id.min_price_input) private EditText minPriceInput;
    @From(R.id.max_price_input) private EditText maxPriceInput;
    @From(R.id.reset_button) private TextView resetButton;
    @From(R.id.confirm_button) private TextView confirmButton;

    /**
     * The choices being edited; the listener receives this object itself.
     */
    FilterOptions filter;
    /**
     * What the server offers; null until the options have loaded.
     */
    FilterOptionsResult filterOptions;
    /**
     * Set while the panel slides up, so repeated dismiss calls start one slide only.
     */
    boolean resetting = false;
    private boolean brandsExpanded = false;
    private boolean categoriesExpanded = false;
    private onFilterListener listener;
    private YmProgressLoading loadingDialog;

    public SearchFilterPopupWindow(Context context, String keyword, FilterOptions filter) {
        super(context);
        this.context = context;
        // The views must exist before the request, because its callback fills them.
        initView(filter);
        showLoading(true);
        FilterOptionsApis.getFilterOptions(FilterPopupWindow.FilterType.SEARCH.ordinal(), keyword, new SearchFilterOptionsCallback(this));
    }

    @SuppressLint("InflateParams")
    private void initView(FilterOptions filter) {
        // Asks for a position early, so applyCityOption may find one already known.
        LocationManager.getInstance(context).getLocation(null);
        View view = LayoutInflater.from(context).inflate(R.layout.search_filter_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus is needed for the price fields to take keyboard input.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_popup)));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.filter_popup_window_style);
        Injector.inject(this, view);
        areaGroup.setOnCheckedChangeListener(new SearchFilterCheckedChangeListener(this, view));
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        categoryAnchor.setOnClickListener(this);
        brandAnchor.setOnClickListener(this);
        setFilterOption(filter != null ? filter : new FilterOptions());
    }

    // Let helper classes in this package reach the private loading, brand and dismiss methods
    static void setLoading(SearchFilterPopupWindow window, boolean isShow) {
        window.showLoading(isShow);
    }

    static void setBrandOption(SearchFilterPopupWindow window, ArrayList<Brand> brands, boolean brandIsClicked) {
        window.setBrandOption(brands, brandIsClicked);
    }

    static void finishReset(SearchFilterPopupWindow window) {
        window.superDismiss();
    }

    /**
     * Type 1 names the city of the current position on cityButton; type 2 filters around the
     * current coordinates. Either waits for a position when none is known yet.
     */
    static void applyCityOption(SearchFilterPopupWindow window, RadioButton cityButton, int locationType) {
        LocationManager manager = LocationManager.getInstance(window.context);
        LocModel loc = manager.getLocModel();
        if (locationType == 1) {
            if (loc != null) {
                window.filter.cityName = loc.getCity();
                cityButton.setText(window.filter.cityName);
            } else {
                manager.getLocation(new SearchFilterCityLocationListener(window, cityButton));
            }
        } else {
            window.filter.locationType = 2;
            if (loc != null) {
                NearbyLocationModel nearby = new NearbyLocationModel();
                nearby.setLatitude(loc.getLatitude());
                nearby.setLongitude(loc.getLongitude());
                window.filter.setLocation(nearby);
            } else {
                manager.getLocation(new SearchFilterLocationListener(window));
            }
        }
    }

    /**
     * Shows the sections the result offers: the gender buttons named in result.genders ("不限"
     * always), and the category and brand sections when their lists are not empty.
     */
    static void applyFilterOptions(SearchFilterPopupWindow window, FilterOptionsResult result) {
        List<String> genders = result.getGenders();
        boolean hasGenders = genders != null && !genders.isEmpty();
        window.genderSection.setVisibility(hasGenders ? View.VISIBLE : View.GONE);
        for (int i = 1; i < window.genderGroup.getChildCount(); i++) {
            TextView button = (TextView) window.genderGroup.getChildAt(i);
            button.setVisibility(hasGenders && genders.contains(button.getText().toString()) ? View.VISIBLE : View.GONE);
        }
        boolean hasCategories = result.getCategorys() != null && !result.getCategorys().isEmpty();
        window.categorySection.setVisibility(hasCategories ? View.VISIBLE : View.GONE);
        boolean hasBrands = result.getBrands() != null && !result.getBrands().isEmpty();
        window.brandSection.setVisibility(hasBrands ? View.VISIBLE : View.GONE);
    }

    private void showLoading(boolean isShow) {
        if (isShow) {
            loadingDialog = YmProgressLoading.show(context, null);
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * More than five categories shows the expand icon and, while collapsed, only the first five.
     * After an expanding click the list scrolls to the icon once the grid has laid out.
     */
    public void setCategoryOption(ArrayList<Category> categories, boolean categoryIsClicked) {
        if (categories == null || categories.isEmpty()) {
            categoryAnchor.setVisibility(View.GONE);
            return;
        }
        categoryAnchor.setVisibility(categories.size() > 5 ? View.VISIBLE : View.GONE);
        List<Category> shown = categories.size() > 5 && !categoriesExpanded ? categories.subList(0, 5) : categories;
        categoryGrid.setAdapter(new SearchFilterCategoryAdapter(this, shown));
        categoryGrid.setFocusable(false);
        if (categoriesExpanded && categoryIsClicked) {
            listView.postDelayed(new SearchFilterCategoryScrollRunnable(this), 200L);
        }
    }

    /**
     * Same five-entry rule as the categories.
     */
    private void setBrandOption(ArrayList<Brand> brands, boolean brandIsClicked) {
        if (brands == null || brands.isEmpty()) {
            brandAnchor.setVisibility(View.GONE);
            return;
        }
        brandAnchor.setVisibility(brands.size() > 5 ? View.VISIBLE : View.GONE);
        List<Brand> shown = brands.size() > 5 && !brandsExpanded ? brands.subList(0, 5) : brands;
        brandGrid.setAdapter(new SearchFilterBrandAdapter(this, shown));
        brandGrid.setFocusable(false);
        if (brandsExpanded && brandIsClicked) {
            listView.postDelayed(new SearchFilterBrandScrollRunnable(this), 200L);
        }
    }

    /**
     * Checks the button whose tag is the decimal text of value; none matching leaves the group
     * as it is.
     */
    private void checkButtonByTag(RadioGroup group, int value) {
        RadioButton button = (RadioButton) group.findViewWithTag(String.valueOf(value));
        if (button != null) {
            button.setChecked(true);
        }
    }

    private int checkedTag(RadioGroup group, int fallback) {
        View button = group.findViewById(group.getCheckedRadioButtonId());
        return button != null ? Integer.parseInt((String) button.getTag()) : fallback;
    }

    /**
     * The given object becomes the options being edited. A minimum of 0, or a maximum of 0 or
     * 99999999, leaves its field empty.
     */
    public void setFilterOption(FilterOptions option) {
        if (option == null) return;
        filter = option;
        checkButtonByTag(areaGroup, option.locationType);
        checkButtonByTag(usageGroup, option.usageType);
        checkButtonByTag(genderGroup, option.genderType);
        if (option.minPrice != 0) {
            minPriceInput.setText(String.valueOf(option.minPrice));
        }
        if (option.maxPrice != 0 && option.maxPrice < 99999999) {
            maxPriceInput.setText(String.valueOf(option.maxPrice));
        }
        // The category and brand rows read their checks from filter when they are drawn.
        if (filterOptions != null) {
            setCategoryOption(filterOptions.getCategorys(), false);
            setBrandOption(filterOptions.getBrands(), false);
        }
    }

    /**
     * Empty or unreadable prices fall back to 0 and 99999999; reversed bounds are swapped. The
     * listener is told before the panel slides up.
     */
    private void applyFilter() {
        filter.locationType = checkedTag(areaGroup, filter.locationType);
        filter.usageType = checkedTag(usageGroup, filter.usageType);
        filter.genderType = checkedTag(genderGroup, filter.genderType);
        filter.minPrice = 0;
        filter.maxPrice = 99999999;
        try {
            filter.minPrice = Integer.parseInt(minPriceInput.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            filter.maxPrice = Integer.parseInt(maxPriceInput.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (filter.minPrice > filter.maxPrice) {
            int temp = filter.minPrice;
            filter.minPrice = filter.maxPrice;
            filter.maxPrice = temp;
        }
        if (listener != null) {
            listener.onFilterSelecter(filter);
        }
        YmLog.d("YmApp", "filter result:" + GsonManager.getGson().toJson(filter));
        dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view == resetButton) {
            if (listener != null) {
                listener.onFilterReset();
            }
            dismiss();
        } else if (view == confirmButton) {
            applyFilter();
        } else if (view == brandAnchor && filterOptions != null) {
            brandsExpanded = !brandsExpanded;
            brandAnchor.setBackgroundResource(brandsExpanded ? R.drawable.list_pack_icon : R.drawable.list_expand_icon);
            setBrandOption(filterOptions.getBrands(), true);
        } else if (view == categoryAnchor && filterOptions != null) {
            categoriesExpanded = !categoriesExpanded;
            categoryAnchor.setBackgroundResource(categoriesExpanded ? R.drawable.list_pack_icon : R.drawable.list_expand_icon);
            setCategoryOption(filterOptions.getCategorys(), true);
        }
    }

    public void setOnFilterListener(onFilterListener filterListener) {
        listener = filterListener;
    }

    /**
     * Slides the panel up by its own height; SearchFilterResetRunnable closes the window when the
     * slide has ended.
     */
    @Override
    public void dismiss() {
        if (resetting) return;
        resetting = true;
        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, 0 - filterPanel.getHeight());
        anim.setDuration(animDuration);
        filterPanel.startAnimation(anim);
        handler.postDelayed(new SearchFilterResetRunnable(this), animDuration);
    }

    private void superDismiss() {
        super.dismiss();
    }

    private void onShown() {
        // Posted so the slide-in starts after the popup has been attached.
        handler.post(new SearchFilterSlideInRunnable(this));
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        onShown();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        onShown();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        onShown();
    }

    /**
     * onFilterSelecter receives the chosen options; onFilterReset is told when the user resets.
     */
    public interface onFilterListener {
        public void onFilterSelecter(FilterOptions filter);

        public void onFilterReset();
    }
}
