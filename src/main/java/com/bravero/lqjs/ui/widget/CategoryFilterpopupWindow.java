/*
 * Shows a full-screen popup for filtering items. Construction inflates and injects the layout,
 * wires the location group and the cancel and confirm buttons, and seeds an empty FilterOptions.
 * It then shows a loading dialog and requests options from FilterOptionsApis. The reply is handed
 * to a callback object, and bindFilterResult builds the brand checkboxes and gender buttons from
 * it. setFilterOption copies a FilterOptions into the controls. Confirm reads the controls back
 * into filterOptions, hands that object to the listener and dismisses. Every show method posts a
 * slide-in runnable. dismiss plays a slide-up animation once and schedules a reset runnable, and
 * dismissNow closes the window itself. The helper listener and runnable classes are given this
 * window and share its package-private fields.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class CategoryFilterpopupWindow extends PopupWindow implements View.OnClickListener{

    /**
     * Used for inflation, resources, the loading dialog and the LocationManager instance.
     */
    Context context;
    private YmProgressLoading progressLoading;
    @From(R.id.container) ViewGroup container;
    /**
     * 位置
     */
    @From(R.id.location_group) private RadioGroup locationGroup;
    @From(R.id.usage_group) private RadioGroup usageGroup;
    @From(R.id.gender_group) private RadioGroup genderGroup;
    @From(R.id.brand_group) private RadioGroup brandGroup;

    @From(R.id.gender_container) private View genderContainer;
    @From(R.id.gender_any) private RadioButton genderAnyButton;
    @From(R.id.gender_first) private RadioButton genderFirstButton;
    @From(R.id.gender_second) private RadioButton genderSecondButton;
    @From(R.id.gender_third) private RadioButton genderThirdButton;
    @From(R.id.gender_divider1) private View genderDivider1;
    @From(R.id.gender_divider2) private View genderDivider2;
    @From(R.id.gender_divider3) private View genderDivider3;
    @From(R.id.category_grid) private GridView categoryGrid;
    
    @From(R.id.brand_layout) private View brandLayout;
    
    @From(R.id.minPriceInput) private EditText minPriceInput;
    @From(R.id.maxPriceInput) private EditText maxPriceInput;
    
    @From(R.id.cancel) private TextView cancelButton;
    @From(R.id.confirm) private TextView confirmButton;
    
    private String categoryId;
    
    private Handler handler = new Handler();
    private onFilterListener filterListener;
    
    /**
     * In milliseconds. The slide-out animation and the delay before the reset runnable share this
     * value, so the runnable runs when the animation ends.
     */
    private final int animDuration = 250;
    FilterOptions filterOptions;
    FilterOptionsResult optionsResult;
    
    /**
     * Set by the first dismiss call, so further calls during the animation neither restart it nor
     * schedule a second runnable. Nothing in this class sets it back to false.
     */
    boolean dismissing = false;
    private int genderCount = 0;
    
    /**
     * The "不限" (no limit) box that bindFilterResult creates. It stays null until options have been
     * bound, which is why setFilterOption checks it before use.
     */
    CheckBox unlimitedBrandBox = null;
    /**
     * Checkboxes whose Brand tags submitFilter copies into filterOptions.brands. setFilterOption
     * adds and removes entries to match a given filter.
     */
    ArrayList<CheckBox> selectedBrandBoxes = new ArrayList<CheckBox>();

    /**
     * initView must run before loadOptions, because the options callback binds into views that
     * only exist after injection.
     */
    public CategoryFilterpopupWindow(Context context, String categoryId, int type) {
        super(context);

        this.context = context;
        this.categoryId = categoryId;
        
        initView();
        
        loadOptions();
    }
    
    private void initView() {

        // Requests a location with no listener. applyLocation later reads getLocModel and
        // registers a listener only when no model is available yet.
        LocationManager.getInstance(context).getLocation(null);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_category_filter, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The window fills the screen with this translucent black backdrop. Together with
        // focusable and outside-touchable, touches outside the content reach the window.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.ym_black_alpha_80)));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.category_filter_window_anim_style);
        
        // The @From fields stay null until this runs, so every listener set-up below depends on
        // it.
        Injector.inject(this, view);

        locationGroup.setOnCheckedChangeListener(new CategoryFilterRadioListener(this, view));
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        
        // Starts from a non-null, empty brand list, so submitFilter can clear and fill it
        // directly. setFilterOption then checks the radio buttons whose tags match the default
        // field values.
        filterOptions = new FilterOptions();
        filterOptions.brands = new ArrayList<Brand>();
        setFilterOption(filterOptions);
    }
    
    /**
     * For locationId 1, cityName gets the placeholder string and is then replaced by the located
     * city, which also becomes the button text. If no LocModel exists yet, a city listener tied to
     * the button is registered instead. Any other id selects nearby: locationType becomes 2, and
     * the current latitude and longitude go into a NearbyLocationModel, or a listener is
     * registered to supply them later.
     */
    void applyLocation(RadioButton button, int locationId) {
        if (locationId == 1) {
            filterOptions.cityName = context.getString(R.string.filter_city_location);
            if (LocationManager.getInstance(context).getLocModel() != null) {
                filterOptions.cityName = LocationManager.getInstance(context).getLocModel().getCity();
                button.setText(filterOptions.cityName);
            } else {
                LocationManager.getInstance(context).getLocation(new CategoryFilterCityLocationListener(this, button));
            }
        } else { // by near
            filterOptions.cityName = context.getString(R.string.filter_city_location);
            filterOptions.locationType = 2;
            if (LocationManager.getInstance(context).getLocModel() != null) {
                LocModel loc = LocationManager.getInstance(context).getLocModel();
                NearbyLocationModel nearbyLoc = new NearbyLocationModel();
                nearbyLoc.setLatitude(loc.getLatitude());
                nearbyLoc.setLongitude(loc.getLongitude());
                filterOptions.setLocation(nearbyLoc);
            } else {
                LocationManager.getInstance(context).getLocation(new CategoryFilterLocationListener(this));
            }
        }
    }
    
    /**
     * Button tags are Strings, so the int is turned into text first. For example, locationType 2
     * checks the child tagged "2". If no child has the tag, the group is left unchanged.
     */
    private void checkButtonByTag(RadioGroup group, int tag) {
        RadioButton button = (RadioButton)group.findViewWithTag(String.valueOf(tag));
        if (button != null) button.setChecked(true);
    }
    
    @SuppressWarnings("deprecation")
    void bindFilterResult(FilterOptionsResult result) {
        
        // This visibility can be overridden further down: an empty genders list hides the
        // container even when result.gender is true.
        if (result.gender) {
            genderContainer.setVisibility(View.VISIBLE);  
        } else {
            genderContainer.setVisibility(View.GONE);
        }
        
        if (result.brands != null && result.brands.size() > 0) {
            brandLayout.setVisibility(View.VISIBLE);
            
            int brandsSize = result.brands.size();
            // This Brand, with id "", is the tag of the no-limit box. Because it is child 0 of
            // brandGroup, setFilterOption's child loop visits it along with the real brands.
            Brand obj = new Brand();
            obj.setId("");
            
            // buddyBtn1:不限 ；
            CheckBox buddyBtn1 = new CheckBox(context); 
            unlimitedBrandBox = buddyBtn1;
            buddyBtn1.setText("不限");
            buddyBtn1.setTag(obj);
            buddyBtn1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            buddyBtn1.setTextColor(context.getResources().getColor(R.color.ym_dark));
            buddyBtn1.setButtonDrawable(null);
            buddyBtn1.setButtonDrawable(R.drawable.category_filter_checkbox_bg);
            int brandBtnHeight = context.getResources().getDimensionPixelSize(R.dimen.h64);
            // A single LayoutParams instance, full width and h64 high, is shared by the no-limit
            // box and every brand box.
            RadioGroup.LayoutParams brandBtnParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.FILL_PARENT, brandBtnHeight);
            int brandbtnMarmargin = context.getResources().getDimensionPixelSize(R.dimen.h12); 
            buddyBtn1.setLayoutParams(brandBtnParams);

            buddyBtn1.setOnClickListener(new CategoryFilterAllClickListener(this));

            brandGroup.addView(buddyBtn1);
            
            
            for (int i = 0; i < brandsSize; i++) {
                Brand buddyObj = result.brands.get(i);
                // 品牌
                CheckBox buddyBtn = new CheckBox(context); 
                // The tag keeps the Brand object. submitFilter and setFilterOption read it back
                // from the checkbox.
                buddyBtn.setTag(buddyObj);
                buddyBtn.setText(buddyObj.getName());
                buddyBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                buddyBtn.setTextColor(context.getResources().getColor(R.color.ym_dark));
                buddyBtn.setButtonDrawable(null);
                buddyBtn.setButtonDrawable(R.drawable.category_filter_checkbox_bg);

                buddyBtn.setLayoutParams(brandBtnParams);
                brandGroup.addView(buddyBtn);

                buddyBtn.setOnClickListener(new CategoryFilterItemClickListener(this));

            }
        } else {
            brandLayout.setVisibility(View.GONE);
        }
        
        // bind gender
        genderCount = result.genders.size();
        
        // When the list is empty, the switch is skipped and the gender row is hidden.
        if (result.genders.size() == 0) {
            genderContainer.setVisibility(View.GONE);
        } else {
            // Each case shows the any button plus one button per gender, up to three. Each gender
            // button gets the gender string as both its text and its tag, and submitFilter and
            // setFilterOption compare those tags. A list longer than three falls to default and
            // leaves the buttons as they were.
            switch (result.genders.size()) {
            case 3:
                genderAnyButton.setVisibility(View.VISIBLE);
                genderFirstButton.setVisibility(View.VISIBLE);
                genderSecondButton.setVisibility(View.VISIBLE);
                genderThirdButton.setVisibility(View.VISIBLE);
                genderFirstButton.setText(result.genders.get(0));
                genderFirstButton.setTag(result.genders.get(0));
                genderSecondButton.setText(result.genders.get(1));
                genderSecondButton.setTag(result.genders.get(1));
                genderThirdButton.setText(result.genders.get(2));
                genderThirdButton.setTag(result.genders.get(2));
                
                // The number of visible dividers matches the number of visible gender buttons.
                genderDivider1.setVisibility(View.VISIBLE);
                genderDivider2.setVisibility(View.VISIBLE);
                genderDivider3.setVisibility(View.VISIBLE);
                
                break;
            case 2:
                genderAnyButton.setVisibility(View.VISIBLE);
                genderFirstButton.setVisibility(View.VISIBLE);
                genderSecondButton.setVisibility(View.VISIBLE);
                genderThirdButton.setVisibility(View.GONE);
                genderFirstButton.setText(result.genders.get(0));
                genderFirstButton.setTag(result.genders.get(0));
                genderSecondButton.setText(result.genders.get(1));
                genderSecondButton.setTag(result.genders.get(1));
                
                genderDivider1.setVisibility(View.VISIBLE);
                genderDivider2.setVisibility(View.VISIBLE);
                genderDivider3.setVisibility(View.GONE);
                
                break;
            case 1:
                genderAnyButton.setVisibility(View.VISIBLE);
                genderFirstButton.setVisibility(View.VISIBLE);
                genderSecondButton.setVisibility(View.GONE);
                genderThirdButton.setVisibility(View.GONE);
                genderFirstButton.setText(result.genders.get(0));
                genderFirstButton.setTag(result.genders.get(0));
                
                genderDivider1.setVisibility(View.VISIBLE);
                genderDivider2.setVisibility(View.GONE);
                genderDivider3.setVisibility(View.GONE);
                
                break;
            case 0:
                genderAnyButton.setVisibility(View.VISIBLE);
                genderFirstButton.setVisibility(View.GONE);
                genderSecondButton.setVisibility(View.GONE);
                genderThirdButton.setVisibility(View.GONE);
                break;
            default:
                break;
            }
        }
    }
    
    /**
     * true shows a new dialog and keeps its reference. false dismisses the most recently stored
     * dialog, if there is one.
     */
    void showLoading(boolean flag) {
        if (flag) {
            progressLoading = YmProgressLoading.show(context, null);
        } else {
            if (progressLoading != null)
                progressLoading.dismiss();
        }
    }
    
    private void loadOptions() {
        showLoading(true);
        // Type 2 is requested together with the category id. The callback is given this window so
        // it can bind the result and end the loading dialog.
        FilterOptionsApis.getFilterOptions(2, categoryId, new CategoryFilterResponseCallback(this));
    }
    
    void animateIn() {
        // Posting rather than running directly makes the slide-in runnable run on a later pass of
        // the main looper, after the show call has returned.
        handler.post(new CategoryFilterSlideInRunnable(this));
    }
    
    /**
     * Reads each radio group's checked button from the content view and parses its String tag.
     * Each group is therefore expected to have a checked button carrying a tag, numeric for
     * location and usage.
     */
    private void submitFilter() {
        // get location
        filterOptions.locationType = Integer.valueOf((String)getContentView().findViewById(locationGroup.getCheckedRadioButtonId()).getTag());

        // get usage
        filterOptions.usageType = Integer.valueOf((String)getContentView().findViewById(usageGroup.getCheckedRadioButtonId()).getTag());
        
        // get gender
        String gender =(String) getContentView().findViewById(genderGroup.getCheckedRadioButtonId()).getTag();
        // Maps the gender label tags to codes: 不限→0, 男→1, 女→2, 中性→3. Any other tag leaves
        // genderType unchanged. setFilterOption uses the inverse of this mapping.
        if (gender.equals("不限")) {
            filterOptions.genderType = 0;
        } else if (gender.equals("男")) { 
            filterOptions.genderType = 1;
        } else if (gender.equals("女")) { 
            filterOptions.genderType = 2;
        } else if (gender.equals("中性")) {
            filterOptions.genderType = 3;
        }
        
        // The brand list is rebuilt from the currently selected boxes on every submit.
        filterOptions.brands.clear();
        // get brands
        if (selectedBrandBoxes.size() > 0) {
            for (CheckBox box : selectedBrandBoxes) {
                Brand brand = (Brand) box.getTag();
                filterOptions.brands.add(brand);
            }
        }
        
        // min/max price
        filterOptions.minPrice = 0;
        // These defaults remain whenever an input is blank or not an integer, because the parse
        // exception is caught. For example, min "abc" and max "500" give 0..500.
        filterOptions.maxPrice = 99999999;
        try {
            filterOptions.minPrice = Integer.parseInt(minPriceInput.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            filterOptions.maxPrice = Integer.parseInt(maxPriceInput.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Swaps reversed bounds. For example, min 800 and max 200 become 200..800.
        if (filterOptions.minPrice > filterOptions.maxPrice) {
            int tempPrice = filterOptions.minPrice;
            filterOptions.minPrice = filterOptions.maxPrice;
            filterOptions.maxPrice = tempPrice;
        }

        // The listener receives this window's own filterOptions object, so later edits made here
        // also affect what it holds.
        if (filterListener != null) filterListener.onFilterSelecter(filterOptions);
        
        YmLog.d("YmApp", "filter result:" + GsonManager.getGson().toJson(filterOptions));
        dismiss();
    }
    
    /**
     * Slides the container up by its own height over animDuration. For a 900px container, y moves
     * from 0 to -900. The reset runnable is then scheduled for the moment the slide ends.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void dismiss() {
        if (!dismissing) {
            dismissing = true;
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -container.getHeight());
            animation.setDuration(animDuration);
            
            container.startAnimation(animation);
            
            handler.postDelayed(new CategoryFilterResetRunnable(this), animDuration);
        }
    }

    /**
     * Closes the window itself, bypassing the animated dismiss.
     */
    void dismissNow() {
        // Calls PopupWindow's dismiss directly, with no animation and no check of the dismissing
        // flag.
        super.dismiss();
    }

    @Override
    public void onClick(View button) {
        if (button == cancelButton) {
            dismiss();
        } else if (button == confirmButton) {
            submitFilter();
        }
    }

    /**
     * Lays the categories out in three columns and sets the grid height to the row count times
     * h84. The row count is rounded up: 7 categories give 7/3 = 2 with remainder 1, so 3 rows. An
     * empty list gives height 0. The grid's layout params must be LinearLayout.LayoutParams for
     * the cast to succeed.
     */
    public void setCategoryOption(ArrayList<Category> categories) {
        categoryGrid.setNumColumns(3);
        
        CategoryListAdapter adapter = new CategoryListAdapter(this, categories);
        categoryGrid.setAdapter(adapter);

        LinearLayout.LayoutParams gridParams = (LinearLayout.LayoutParams)categoryGrid.getLayoutParams();
        gridParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        if (categories.size() % 3 > 0)
            gridParams.height = context.getResources().getDimensionPixelSize(R.dimen.h84) * (categories.size() / 3 + 1);
        else
            gridParams.height = context.getResources().getDimensionPixelSize(R.dimen.h84) * (categories.size() / 3);

        categoryGrid.setLayoutParams(gridParams);
    }

    /**
     * A null filter is ignored. Otherwise the given object replaces filterOptions, and later edits
     * and submits act on that same object.
     */
    public void setFilterOption(FilterOptions filter) {
        if (filter != null) {
            this.filterOptions = filter;
            checkButtonByTag(locationGroup, filterOptions.locationType);
            checkButtonByTag(usageGroup, filterOptions.usageType);
            checkButtonByTag(genderGroup, filterOptions.genderType);

            // Minimum 0 and maximum 0 or the 99999999 default are treated as unset, so the price
            // inputs stay empty for a default filter.
            if (filterOptions.minPrice != 0) {
                minPriceInput.setText(String.valueOf(filterOptions.minPrice));
            }
            if (filterOptions.maxPrice != 0 && filterOptions.maxPrice < 99999999) {
                maxPriceInput.setText(String.valueOf(filterOptions.maxPrice));
            }

            String genderLabel = "不限"; 
            if (filterOptions.genderType == 0) {
                genderLabel = "不限";
            } else {
                if (filterOptions.genderType == 1) {
                    genderLabel = "男";        
                } else if(filterOptions.genderType == 2) {
                    genderLabel = "女";        
                } else if(filterOptions.genderType == 3) {
                    genderLabel = "中性";        
                }
            }

            // Compares tags in order: any, first, second. If none matches, the third button is
            // checked.
            if (genderAnyButton.getTag().toString().equals(genderLabel)) {
                genderAnyButton.setChecked(true);
            } else if (genderFirstButton.getTag().toString().equals(genderLabel)) {
                genderFirstButton.setChecked(true);
            } else if (genderSecondButton.getTag().toString().equals(genderLabel)) {
                genderSecondButton.setChecked(true);
            } else {
                genderThirdButton.setChecked(true);
            }

            int childCount = brandGroup.getChildCount();

            // Every child is cast to CheckBox, and a box is selected when its Brand has a
            // non-empty name equal to some filter brand's name. Removing before adding keeps each
            // box in selectedBrandBoxes at most once. Boxes with no match are unchecked and
            // removed.
            for (int i = 0; i < childCount; i++) {
                CheckBox buddyBtn = (CheckBox) brandGroup.getChildAt(i);
                Brand buddyObj = (Brand) buddyBtn.getTag();

                boolean select = false;

                if (buddyBtn != null && buddyObj != null) {
                    if (filterOptions.brands != null && filterOptions.brands.size() > 0) {
                        for (Brand item : filterOptions.brands) {
                            if (buddyObj.name != null && !TextUtils.isEmpty(buddyObj.name) && buddyObj.name.equals(item.name)) {
                                selectedBrandBoxes.remove(buddyBtn);
                                buddyBtn.setChecked(true);
                                selectedBrandBoxes.add(buddyBtn);
                                select = true;
                                break;
                            }
                        }
                    }
                    buddyBtn.setChecked(select);
                    if (!select) selectedBrandBoxes.remove(buddyBtn);
                }                   
            }

            // If no brand box ends up selected, the no-limit box is checked instead. Before
            // options are bound it is null and this step is skipped.
            if (selectedBrandBoxes.size() == 0 && unlimitedBrandBox != null) {
                unlimitedBrandBox.setChecked(true);
            }
        }
    }

    public void setOnFilterListener(onFilterListener listener) {
        this.filterListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Each of the three show variants starts the slide-in after the base class has shown the
        // window.
        animateIn();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        animateIn();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        animateIn();
    }

    /**
     * 标签筛选项设置接口
     */
    public interface onFilterListener {

        /**
         * Called from submitFilter with the filled-in filter.
         */
        public void onFilterSelecter(FilterOptions filter);

        public void onFilterReset();

    }

}
