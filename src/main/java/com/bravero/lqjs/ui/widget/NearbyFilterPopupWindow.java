/*
 * Builds and runs a full-screen filter panel for nearby results. It inflates the menu layout,
 * binds its views by injection, then asks NearbyApis for the server's filter options while a
 * loading dialog shows. Once filterResult holds the response, bindFilterResult fills radio groups
 * for usage type, gender and distance, and grids for categories and brands. Each of these
 * preselects the choice already stored in filterOptions. The expand icons toggle brandsExpanded
 * and categoriesExpanded, which decide whether five entries or all of them show. Confirm reads the
 * price inputs into filterOptions and hands it to the onFilterListener; showing posts a slide-in
 * runnable, and dismissing slides the panel up first.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.NearbyApis;
import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.lqjs.net.model.Brand;
import com.bravero.lqjs.net.model.Category;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.NearbyDistanceModel;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmLog;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.List;

public class NearbyFilterPopupWindow extends PopupWindow implements View.OnClickListener {
  /**
   * Milliseconds. Used both as the slide-out animation length and as the delay before the
   * follow-up runnable, so that runnable runs as the animation ends.
   */
  private final int animDuration = 250;
  /**
   * Created with no looper argument, so posted runnables run on the looper of the thread that
   * builds this window.
   */
  private Handler handler = new Handler();
  /**
   * The view that dismiss slides upward by its own height.
   */
  @From(R.id.shaiShaiButton) ViewGroup panel;

  @From(R.id.gender_group) private RadioGroup genderGroup;
  @From(R.id.usage_group) private RadioGroup usageGroup;
  @From(R.id.distance_group) private RadioGroup distanceGroup;
  @From(R.id.gender_section) private View genderSection;

  @From(R.id.min_price_input) private EditText minPriceInput;
  @From(R.id.max_price_input) private EditText maxPriceInput;
  @From(R.id.reset_button) private TextView resetButton;
  @From(R.id.confirm_button) private TextView confirmButton;
  @From(R.id.category_section) private LinearLayout categorySection;
  @From(R.id.category_grid) private GridView categoryGrid;
  @From(R.id.distance_section)private LinearLayout distanceSection;
  @From(R.id.brand_grid) private GridView brandGrid;
  @From(R.id.brand_section) private View brandSection;
  @From(R.id.scrollView) ScrollView scrollView;
  @From(R.id.brand_expand_icon) ImageView brandExpandIcon;
  @From(R.id.category_expand_icon) ImageView categoryExpandIcon;

  /**
   * Pixel height of every radio button row, converted from 32dp in initView.
   */
  int rowHeight;
  /**
   * Left margin in pixels, converted from 10dp and applied to each radio button.
   */
  int itemMargin;

  /**
   * When false, a list of more than five brands is cut to its first five; the brand expand icon
   * toggles it.
   */
  private boolean brandsExpanded;
  private boolean categoriesExpanded;

  private onFilterListener listener;
  /**
   * Server response behind every fill method. bindFilterResult does nothing while it is null, but
   * the expand-icon clicks read it without a check.
   */
  FilterOptionsResult filterResult;
  Context context;
  /**
   * Decides in bindFilterResult whether the distance group is filled and shown.
   */
  private boolean showDistance;
  private NearbyLocationModel location;
  private String locationId;
  private String searchKeyword;

  /**
   * The user's current choices. Preselection compares against it, and applyFilter writes prices
   * into it before passing it on.
   */
  FilterOptions filterOptions;

  private YmProgressLoading loadingDialog;
  /**
   * initView must run before loadFilterOptions, because it binds the injected views and sets
   * filterOptions, which later binding reads. Both flags start false, so long lists first show
   * five entries.
   */
  public NearbyFilterPopupWindow(Context context, String keyword, NearbyLocationModel location, String locationId, FilterOptions filterOptions, boolean showDistance){
    super(context);
    this.context = context;
    this.location = location;
    this.locationId = locationId;
    this.showDistance = showDistance;
    this.searchKeyword = keyword;
    brandsExpanded = false;
    categoriesExpanded = false;
    initView(filterOptions);
    loadFilterOptions();
  }

  /**
   * Shows the loading dialog, then starts the request with a callback that is given this window.
   */
  private void loadFilterOptions(){
    showLoading(true);
    NearbyApis.getNearbyFilterOptions_Two(searchKeyword, location, locationId, new NearbyFilterCallback(this));
  }

  /**
   * Tags are strings, so the int is converted before the lookup. If no child carries that tag,
   * nothing is checked; setChecked does not fire the button's click listener.
   */
  private void checkButtonByTag(RadioGroup radioGroup, int tag){
    RadioButton checkButton = (RadioButton) radioGroup.findViewWithTag(String.valueOf(tag));
    if(checkButton != null){
      checkButton.setChecked(true);
    }
  }

  @SuppressLint("InflateParams")
  private void initView(FilterOptions filterOptions){
    // Inflated with a null parent because it becomes the popup's own content view.
    View view = LayoutInflater.from(context).inflate(R.layout.filter_menu_layout, null);
    this.setContentView(view);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    rowHeight = DeviceInfoUtils.dip2px(context, 32);
    itemMargin = DeviceInfoUtils.dip2px(context, 10);
    // Focusable plus outside-touchable lets a tap outside or Back close the popup through dismiss.
    // The background drawable set below lets older platform versions deliver that outside touch.
    this.setFocusable(true);
    ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.description_text));
    this.setBackgroundDrawable(dw);
    this.setOutsideTouchable(true);
    this.setAnimationStyle(R.style.filter_popup_window_style);
    // Fills every @From field from the inflated view. The listener calls below would hit null
    // views if this ran later.
    Injector.inject(this, view);
    // 设置监听
    resetButton.setOnClickListener(this);
    confirmButton.setOnClickListener(this);
    categoryExpandIcon.setOnClickListener(this);
    brandExpandIcon.setOnClickListener(this);

    // A null argument yields fresh options with an empty brand list, so later code can read
    // filterOptions without null checks.
    if (null == filterOptions) {
      this.filterOptions = new FilterOptions();
      this.filterOptions.brands = new ArrayList<Brand>();
    }else {
      this.filterOptions = filterOptions;
    }
  }

  // Lets helper classes in this package reach the private brand and loading methods
  static void updateBrandOption(NearbyFilterPopupWindow window, ArrayList<Brand> brands, boolean brandIsClicked){
    window.setBrandOption(brands, brandIsClicked);
  }

  static void toggleLoading(NearbyFilterPopupWindow window, boolean isShow){
    window.showLoading(isShow);
  }

  @SuppressLint("InflateParams")
  private void fillDistances(ArrayList<NearbyDistanceModel> distances){
    //reset
    RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radiobutton_layout, null, false);
    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, rowHeight, 1);
    layoutParams.leftMargin = itemMargin;
    radioButton.setLayoutParams(layoutParams);
    // Tag "0" marks the no-limit choice. It parses to 0 below, so a stored distance of 0
    // preselects this button.
    radioButton.setTag("0");
    distanceGroup.addView(radioButton);
    radioButton.setOnClickListener(new DistanceResetListener(this));
    // distance
    if(distances != null){
      for(int i =0; i < distances.size(); i++){
        NearbyDistanceModel model = distances.get(i);
        radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radiobutton_layout, null, false);
        layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, rowHeight, 1);
        layoutParams.leftMargin = itemMargin;
        radioButton.setLayoutParams(layoutParams);
        radioButton.setText(model.distanceDes);
        // The loop below parses this tag as a float through toString, so the distance value must
        // have a numeric text form.
        radioButton.setTag(model.distance);
        distanceGroup.addView(radioButton);
        radioButton.setOnClickListener(new DistanceClickListener(this, model));
      }
    }

    // performClick is used rather than setChecked, so the matching button's listener runs as if
    // tapped. For example, when getDistance() is 0, the button at index 0 is clicked.
    for(int index = 0; index < distanceGroup.getChildCount(); index++){
      if(distanceGroup.getChildAt(index) instanceof RadioButton){
        float tag = Float.parseFloat(((RadioButton) distanceGroup.getChildAt(index)).getTag().toString());
        if(tag == filterOptions.getDistance()){
          distanceGroup.getChildAt(index).performClick();
        }
      }
    }
  }

  /**
   * For example, 8 brands while collapsed show brands.subList(0, 5), a view over the first five;
   * expanded, all 8 show. A null or empty list only hides the icon and leaves brandSection as it
   * was.
   */
  private void setBrandOption(ArrayList<Brand> brands, boolean brandIsClicked){
    List<Brand> showBrands = brands;
    if (brands != null && brands.size() > 0) {
      brandSection.setVisibility(View.VISIBLE);

      if(brands.size() <= 5) {
        brandExpandIcon.setVisibility(View.GONE);
      } else {
        brandExpandIcon.setVisibility(View.VISIBLE);
        if(!brandsExpanded){
          showBrands = brands.subList(0, 5);
        }else {
          showBrands = brands;
        }
      }
      fillBrands(showBrands, brandIsClicked);
    } else {
      brandExpandIcon.setVisibility(View.GONE);
    }
  }

  /**
   * Builds a new adapter on each call, so every toggle rebuilds the grid. Only an expanding click
   * posts NearbyScrollOnScreenRunnable, 200 ms later, after the relayout.
   */
  private void fillCategories(List<Category> categoryList, boolean categoryIsClicked) {
    categorySection.setVisibility(View.VISIBLE);
    NearbyCategoryListAdapter adapter = new NearbyCategoryListAdapter(this, categoryList);
    categoryGrid.setAdapter(adapter);
    categoryGrid.setFocusable(false);
    if(categoriesExpanded && categoryIsClicked){
      scrollView.postDelayed(new NearbyScrollOnScreenRunnable(this), 200L);
    }
  }

  /**
   * Keeps the last dialog shown so a later call with false can dismiss it; hiding before any show
   * does nothing.
   */
  void showLoading(boolean isShow) {
    if (isShow) {
      loadingDialog = YmProgressLoading.show(context, null);
    } else {
      if (loadingDialog != null) {
        loadingDialog.dismiss();
      }
    }
  }

  /**
   * Both branches fill usage, gender, categories and brands the same way. Only the distance branch
   * also fills and shows the distance group. Each fill adds new buttons to its group.
   */
  final void bindFilterResult(){
    if(filterResult != null){
      if(!showDistance){
        fillUsageTypes();
        ArrayList<String> genderList = filterResult.getGenders();
        fillGenders(genderList);
        ArrayList<Category> categorylist = filterResult.getCategorys();
        // false marks the initial bind, so no scroll is posted.
        setCategoryOption(categorylist, false);
        ArrayList<Brand> brands = filterResult.brands;
        setBrandOption(brands, false);
        distanceSection.setVisibility(View.GONE);
      } else {
        fillUsageTypes();
        ArrayList<String> genders = filterResult.getGenders();
        fillGenders(genders);
        //类别
        ArrayList<Category> categories = filterResult.getCategorys();
        setCategoryOption(categories, false);
        //品牌
        ArrayList<Brand> brands = filterResult.brands;
        setBrandOption(brands, false);
        //距离
        ArrayList<NearbyDistanceModel> distances = filterResult.getDistances();
        fillDistances(distances);
        distanceSection.setVisibility(View.VISIBLE);
      }
    }
  }

  @SuppressLint("InflateParams")
  private void fillGenders(ArrayList<String> genders){
    //reset
    RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radiobutton_layout_2, null, false);
    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, rowHeight, 1);
    layoutParams.leftMargin = itemMargin;
    radioButton.setLayoutParams(layoutParams);
    radioButton.setText("不限");
    // The no-limit gender is tagged "0". The three known labels get "1", "2" and "3" below, the
    // values getGenderType() is compared with.
    radioButton.setTag("0");
    genderGroup.addView(radioButton);
    radioButton.setOnClickListener(new GenderResetListener(this));

    if(genders != null && genders.size() > 0){
      genderSection.setVisibility(View.VISIBLE);
      RadioButton radioButton2 = null;
      for(int i =0; i < genders.size(); i++){
        String gender = genders.get(i);
        radioButton2 = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radiobutton_layout_2, null, false);
        layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, rowHeight, 1);
        layoutParams.leftMargin = itemMargin;
        radioButton2.setLayoutParams(layoutParams);
        radioButton2.setText(gender);
        // Each known label maps to a fixed numeric tag, which setFilterOption and the preselect
        // loop compare with genderType.
        if(gender.equals("男")){
          radioButton2.setTag("1");
        }else if(gender.equals("女")){
          radioButton2.setTag("2");
        }else if(gender.equals("中性")){
          radioButton2.setTag("3");
        }
        genderGroup.addView(radioButton2);
        radioButton2.setOnClickListener(new GenderClickListener(this, gender));
      }
    } else {
      genderSection.setVisibility(View.GONE);
    }

    // Every tagged child's tag is parsed as an int here; a gender the server adds has no tag.
    for(int index = 0; index < genderGroup.getChildCount(); index++){
      if(genderGroup.getChildAt(index) instanceof RadioButton && genderGroup.getChildAt(index).getTag() != null){
        int tag = Integer.parseInt(((RadioButton) genderGroup.getChildAt(index)).getTag().toString());
        if(tag == filterOptions.getGenderType()){
          genderGroup.getChildAt(index).performClick();
        }
      }
    }
  }

  /**
   * Same pattern as fillCategories, except that an expanding click posts
   * NearbyScrollInWindowRunnable.
   */
  private void fillBrands(List<Brand> brands, boolean brandIsClicked) {
    brandSection.setVisibility(View.VISIBLE);
    NearbyBrandListAdapter adapter = new NearbyBrandListAdapter(this, brands);
    brandGrid.setAdapter(adapter);
    brandGrid.setFocusable(false);
    if(brandsExpanded && brandIsClicked){
      scrollView.postDelayed(new NearbyScrollInWindowRunnable(this), 200L);
    }
  }

  @SuppressLint("InflateParams")
  private void fillUsageTypes(){
    // Three fixed choices with tags "0", "1" and "2". Each tag equals the index passed to
    // UsageTypeClickListener, and no server data is used.
    for(int i = 0; i < 3; i++){
      RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radiobutton_layout_2, null, false);
      RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, rowHeight, 1);
      layoutParams.leftMargin = itemMargin;
      radioButton.setLayoutParams(layoutParams);
      if(i == 0){
        radioButton.setText("不限");
      } else
      if(i == 1){
        radioButton.setText("全新");
      } else{
        radioButton.setText("二手");
      }
      radioButton.setTag(String.valueOf(i));
      usageGroup.addView(radioButton);
      radioButton.setOnClickListener(new UsageTypeClickListener(this, i));
    }
    // Clicks the button whose tag equals getUsageType(). For example, usage type 2 clicks the
    // third button, and a value outside 0..2 clicks none.
    for(int index = 0; index < usageGroup.getChildCount(); index++){
      if(usageGroup.getChildAt(index) instanceof RadioButton){
        int tag = Integer.parseInt(((RadioButton) usageGroup.getChildAt(index)).getTag().toString());
        if(tag == filterOptions.getUsageType()){
          usageGroup.getChildAt(index).performClick();
        }
      }
    }
  }

  /**
   * Prices default to 0 and 99999999, so an empty field means no bound. A field that fails to
   * parse, such as "12a", keeps its default because the exception is only printed.
   */
  private void applyFilter(){
    filterOptions.minPrice=0;
    filterOptions.maxPrice=99999999;
    if(!TextUtils.isEmpty(minPriceInput.getText().toString())){
      try{
        filterOptions.minPrice = Integer.parseInt(minPriceInput.getText().toString());
      }catch(Exception e){
        e.printStackTrace();
      }
    }

    if(!TextUtils.isEmpty(maxPriceInput.getText().toString())){
      try{
        filterOptions.maxPrice = Integer.parseInt(maxPriceInput.getText().toString());
      }catch(Exception e){
        e.printStackTrace();
      }
    }

    //如果最低价大于最高价了，进行数据交换
    if (filterOptions.minPrice > filterOptions.maxPrice) {
      // For example, a min of 500 and a max of 100 end up stored as 100 and 500.
      int temp;
      temp = filterOptions.minPrice;
      filterOptions.minPrice = filterOptions.maxPrice;
      filterOptions.maxPrice = temp;
    }

    // The listener receives the same filterOptions object this window holds.
    if(listener != null){
      listener.onFilterSelecter(filterOptions);
    }

    YmLog.d("YmApp", "filter result:"+ GsonManager.getGson().toJson(filterOptions));

    // Goes through the animated dismiss override below.
    dismiss();
  }

  /**
   * Posted rather than run inline, so the slide-in starts after the show call has returned.
   */
  void onShown(){
    handler.post(new NearbySlideInRunnable(this));
  }

  // Lets the delayed runnable finish the dismiss after the slide-out animation
  static void dismissWithoutAnimation(NearbyFilterPopupWindow window){
    window.superDismiss();
  }

  /**
   * Set by the first dismiss call, so further calls during the slide-out are ignored.
   */
  boolean dismissing = false;

  @Override
  public void dismiss() {
    if(!dismissing){
      dismissing = true;

      // Translates only on the y axis, from 0 to minus the panel height. A 600px panel ends 600px
      // above its start.
      TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, (0 - panel.getHeight()));
      anim.setDuration(animDuration);
      panel.startAnimation(anim);
      // Delayed by the animation length, so the next step runs as the slide ends.
      handler.postDelayed(new NearbyFilterResetRunnable(this), animDuration);
    }
  }

  @Override
  public void onClick(View view) {
    // Reset only notifies the listener and closes. It does not clear filterOptions or the price
    // inputs.
    if(view == resetButton){
      if(listener != null){
        listener.onFilterReset();
      }
      dismiss();
    } else if(view == confirmButton){
      applyFilter();
    } else if(view == brandExpandIcon){
      // Toggles the flag and swaps the icon between the expand and pack drawables. On expanding,
      // the grid also scrolls back to its first item.
      if(brandsExpanded){
        brandExpandIcon.setBackgroundResource(R.drawable.list_expand_icon);
        brandsExpanded = false;
      } else {
        brandExpandIcon.setBackgroundResource(R.drawable.list_pack_icon);
        brandsExpanded = true;
        brandGrid.smoothScrollToPosition(0);
      }
      ArrayList<Brand> brands = filterResult.brands;
      // true lets fillBrands post its scroll when the list was just expanded.
      setBrandOption(brands, true);
    } else if(view == categoryExpandIcon){
      if(categoriesExpanded){
        categoryExpandIcon.setBackgroundResource(R.drawable.list_expand_icon);
        categoriesExpanded = false;
      } else {
        categoryExpandIcon.setBackgroundResource(R.drawable.list_pack_icon);
        categoriesExpanded = true;
      }
      ArrayList<Category> categories = filterResult.getCategorys();
      setCategoryOption(categories, true);
    }
  }

  /**
   * Categories get the same five-entry cut as brands. For example, 7 categories while collapsed
   * show the first 5, and fillCategories then makes the section visible.
   */
  public void setCategoryOption(ArrayList<Category> categories, boolean categoryIsClicked) {
    List<Category> showCategories = categories;
    if (categories != null && categories.size() > 0) {
      if(categories.size() <= 5){
        categoryExpandIcon.setVisibility(View.GONE);
      } else {
        categoryExpandIcon.setVisibility(View.VISIBLE);
        if(!categoriesExpanded){
          showCategories = categories.subList(0, 5);
        } else {
          showCategories = categories;
        }
      }
      fillCategories(showCategories, categoryIsClicked);
    } else {
      categoryExpandIcon.setVisibility(View.GONE);
    }
  }

  /**
   * Null is ignored. Otherwise it replaces filterOptions and checks the usage and gender buttons
   * by tag, which only finds buttons that bindFilterResult has already added.
   */
  public void setFilterOption(FilterOptions option){
    if(option == null) return;
    filterOptions = option;

    checkButtonByTag(usageGroup, option.usageType);
    checkButtonByTag(genderGroup, option.genderType);

    // A min of 0, or a max of 0 or the 99999999 default, means no bound, so that field is left as
    // it is.
    if(option.minPrice != 0){
      minPriceInput.setText(String.valueOf(option.minPrice));
    }
    if(option.maxPrice != 0 && option.maxPrice < 99999999){
      maxPriceInput.setText(String.valueOf(option.maxPrice));
    }
    if(option.genderType != 0) {
      if (option.genderType == 1) {
      }else if (option.genderType == 2) {
      }else if (option.genderType == 3) {
      }
    }
  }

  public void setOnFilterListener(onFilterListener filterListener){
    listener = filterListener;
  }

  /**
   * Every show override calls onShown after the superclass shows the window, so the slide-in runs
   * for each way of showing.
   */
  @Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
    super.showAsDropDown(anchor, xoff, yoff);
    onShown();
	}

  @Override
  public void showAsDropDown(View anchor) {
    super.showAsDropDown(anchor);
    onShown();
  }

  @Override
  public void showAtLocation(View parent, int gravity, int x, int y) {
    super.showAtLocation(parent, gravity, x, y);
    onShown();
  }

  /**
   * Bypasses the animated override; reached through dismissWithoutAnimation.
   */
  private void superDismiss(){
    super.dismiss();
  }

  /**
   * onFilterSelecter receives the confirmed options; onFilterReset is called when reset is tapped.
   */
  public interface onFilterListener {
    public void onFilterSelecter(FilterOptions brands);
    public void onFilterReset();
  }
}
