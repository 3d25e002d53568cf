/*
 * Shows a paged list of nearby items for either the device's located city or a city the user
 * picked. The sort bar exists twice: once in the list header and once in a sticky bar that appears
 * when the header scrolls under the title. onViewCreated binds the views, then checkNearbyNetWork
 * decides where the city and coordinates come from (saved config, a fresh fix or the city picker)
 * before requestData asks NearbyApis for a page. Every request reads location, cityName,
 * isLocationMode, sortMode, orderType and the paging cursor, so these must be set before
 * requestData runs. Scrolling near the end fetches the next page, and an OK result from the city
 * picker saves the choice and reloads from page zero.
 */
package com.bravero.lqjs.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.boye.httpclientandroidlib.util.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.NearbyApis;
import com.bravero.lqjs.net.model.CityProduct;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.activity.SearchNearbyTagsActivity;
import com.bravero.lqjs.ui.activity.SelectCityActivity;
import com.bravero.lqjs.ui.adapter.NearbyCityAdapter;
import com.bravero.lqjs.utility.NetworkUtils;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationManager;
import com.bravero.ymsdk.utility.ConfigUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 同城频道 显示附近的物品列表
 */
public class NearbyCityFragment extends BaseFragment implements OnClickListener, OnScrollListener {
    /**
     * Inflated list header holding the in-list copy of the sort bar and the hot tag views that
     * bindTagViews fills.
     */
    View headerView;
    View footerView;
    /**
     * Fixed copy of the sort bar in the fragment layout; onScroll shows it once the header's bar
     * reaches the title area.
     */
    LinearLayout stickyHeader;
    private LinearLayout tab_layout;
    LinearLayout contentLayout;
    PullToRefreshListView pullListView;
    View shadowView;

    //头部tab栏
    private LinearLayout headerTabLayout;
    TextView headerTitle;
    TextView headerSortText;
    TextView headerPriceText;
    private LinearLayout headerDistanceLayout;
    TextView headerDistanceText;
    private LinearLayout headerPriceLayout;

    //标题栏
    private LinearLayout cityLayout;
    private TextView cityNameView, searchButton;
    private View backTopView;
    RelativeLayout titleBar;
    /**
     * Offline page; init sizes it to the screen height minus the tab pager, and checkNearbyNetWork
     * shows it in place of the list.
     */
    LinearLayout noNetworkLayout;
    private TextView retryText;

    // 综合(距离) | 价格
    TextView  sortText ,distanceText,priceText;

    //城市热词
    private RelativeLayout cityTagFooterLayout;
    /**
     * Hot tag texts; entry i goes to the view tagViewIds[i], and onClick reads entries 0 to 7 by
     * position.
     */
    List<String> tagNames;

    //加载条件
    NearbyLocationModel location  = new NearbyLocationModel();
    boolean isLocationMode; //是否是定位，   true为定位，false为选择的城市
    /**
     * Page size and the two paging positions (page number and cursor); a fresh load in requestData
     * resets pageIndex and nextCursor to 0.
     */
    int pageSize = 20;
    int pageIndex =0;
    long nextCursor = 0;
    String cityName;
    /**
     * How many unseen rows below the visible window trigger a preload; setListeners sets it to 8.
     */
    private int preloadLineNum = 0;
    /**
     * First visible row at the previous onScroll call, used to tell a downward scroll from an
     * upward one.
     */
    private int lastFirstVisibleItem = 0;
    /**
     * onPreLoad only requests a page when no preload is pending and more pages are expected.
     */
    boolean isPreloading = false;
    boolean hasMore= true;

    /**
     * Sort kinds; each mType equals its constant's ordinal, and requestData sends the ordinal.
     */
    public static enum ORDER_TYPES{
        ALL(0), DISTAN(1),PRICE_ONLY_ASC(2),PRICE_ONLY_DESC(3),DATE_ONLY(4);
        public int mType;
        ORDER_TYPES(int type) {
            mType = type;
        }
    } ;

    public static enum PRICE_TYPES{
        ;
    };

    /**
     * Items handed to the adapter by adapterBindData.
     */
    List<CityProduct> products = new ArrayList<CityProduct>();
    private NearbyCityAdapter adapter;
    /**
     * Starts as DATE_ONLY, so requests send order 4 until a sort listener changes it.
     */
    ORDER_TYPES orderType = ORDER_TYPES.DATE_ONLY; //  排序类型 全部（综合排序；距离排序，价格升序；价格降序，时间）
    /**
     * While false, onScroll never toggles the sticky bar.
     */
    boolean showHeaderOnScroll = false;

    boolean tabFloating = false;
    int scrollCount = 0;

    /**
     * Eight hot tag view ids in display order, matched by index to tagNames.
     */
    private int[] tagViewIds ={ R.id.hot_tag1, R.id.hot_tag2, R.id.hot_tag3,
            R.id.hot_tag4, R.id.hot_tag5, R.id.hot_tag6, R.id.hot_tag7, R.id.hot_tag8 };
    boolean contentHidden = false;
    /**
     * Price arrow of the sort bar: 0 not sorted by price yet, 1 the next tap sorts ascending, 2
     * the next tap sorts descending. priceSortActive is true while price is the current sort.
     */
    int priceArrowState = 0;
    boolean priceSortActive = false;
    /**
     * Set by a sort switch made while the sort bar is pinned, so the reload keeps the list under it.
     */
    boolean keepStickyPosition = false;
    //获取数据  判断显示 综合 还是 距离
    private int sortMode;
    /**
     * Order key given to the adapter when it is created and on each bind.
     */
    String sortOrder = "updata_time_desc";
    Runnable loadRunnable = new RefreshCompleteTask(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nearby_city, container, false);
    }

    /**
     * Binds views from the fragment layout and inflates the list header; it must run before
     * checkNearbyNetWork and setListeners, which use these fields. The header and the fragment
     * layout share the ids tv_all, tv_price, price_layout and tv_price_hign, so each sort control
     * is found once through headerView (the header fields) and once through view (the sticky bar
     * fields).
     */
    @SuppressLint("InflateParams")
    public void init(View view){
        //列表头部的排序控件
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_header_nearby_city, null, false);
        headerTabLayout =(LinearLayout) headerView.findViewById(R.id.header_tab_layout); //整个tab
        headerSortText =(TextView) headerView.findViewById(R.id.tv_all);          //综合
        headerDistanceLayout = (LinearLayout) headerView.findViewById(R.id.price_layout);
        headerDistanceText = (TextView) headerView.findViewById(R.id.tv_price);
        headerPriceText =(TextView) headerView.findViewById(R.id.tv_price_hign);

        cityTagFooterLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_nearby_city, null, true);

        titleBar = (RelativeLayout)view.findViewById(R.id.title_bar);
        headerTitle = (TextView) view.findViewById(R.id.tv_header_title);
        stickyHeader = (LinearLayout)view.findViewById(R.id.sticky_header);
        shadowView= view.findViewById(R.id.shadow_view);
        cityNameView = (TextView)view.findViewById(R.id.tv_city_name);;

        cityLayout = (LinearLayout)view.findViewById(R.id.city_layout);;
        searchButton = (TextView)view.findViewById(R.id.btn_search);

        //当前页面的排序控件
        sortText = (TextView) view.findViewById(R.id.tv_all);
        distanceText = (TextView) view.findViewById(R.id.tv_price);
        headerPriceLayout = (LinearLayout) view.findViewById(R.id.price_layout);
        priceText = (TextView) view.findViewById(R.id.tv_price_hign);

        contentLayout = (LinearLayout)view.findViewById(R.id.content_layout);
        tab_layout =(LinearLayout)view.findViewById(R.id.tab_layout);

        pullListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        backTopView = view.findViewById(R.id.backTop);
        noNetworkLayout= (LinearLayout)view.findViewById(R.id.no_network_layout);
        // Sizes the offline page to fill the screen above the bottom tab pager, e.g. a 1920 px
        // screen minus a 150 px pager gives 1770 px.
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) noNetworkLayout.getLayoutParams();
        params.height=DeviceInfoUtils.getScreenHeight(getActivity()) - getResources().getDimensionPixelSize(R.dimen.tab_pager_height);
        noNetworkLayout.setLayoutParams(params);
        retryText=(TextView)noNetworkLayout.findViewById(R.id.tv_retry);
    }

    /**
     * Replaces any earlier adapter and captures the cityName and sortOrder current at the call, so
     * a retry from the offline page rebuilds it.
     */
    public void initAdapter(){
        adapter = new NearbyCityAdapter(getActivity(), "city_default", sortOrder, cityName);
        pullListView.setAdapter(adapter);
    }

    /* 判断界面 网络 加载不同界面*/
    public void checkNearbyNetWork(){
        initAdapter();
        if(NetworkUtils.isConnected()){
            // Nothing saved and no earlier fix: the page waits on requestLocation instead of
            // loading now.
            if (TextUtils.isEmpty(ConfigUtils.getString("cityName")) &&
                    TextUtils.isEmpty(ConfigUtils.getString("localName")) &&
                        LocationManager.getInstance(getActivity()).getLocModel() == null) {

                    ((BaseActivity) getActivity()).showLoadingProgress();

                requestLocation();

                } else if ( !TextUtils.isEmpty(ConfigUtils.getString("localName"))) {

                    // A saved located city wins over a saved chosen city; located mode uses
                    // sortMode 0, shown as distance sorting.
                    isLocationMode = true;
                    sortMode = 0;
                    cityName = ConfigUtils.getString("localName");
                    loadSavedLocation();
                    requestData(true, isLocationMode);

                } else if ( !TextUtils.isEmpty(ConfigUtils.getString("cityName"))) {

                    // A saved chosen city uses sortMode 1, shown as the combined sort.
                    isLocationMode = false;
                    sortMode = 1;
                    loadSavedLocation();
                    cityName = ConfigUtils.getString("cityName");
                    requestData(true, isLocationMode);

                }else if (LocationManager.getInstance(getActivity()).getLocModel() != null) {
                    // A fix exists but no city was saved: applyLocation looks the name up
                    // asynchronously, and localName is known to be empty here, so the setCityName
                    // call below is skipped.
                    applyLocation(LocationManager.getInstance(getActivity()).getLocModel());
                    cityName = ConfigUtils.getString("localName");
                }
                // setCityName measures the name's length, so it only runs with a non-empty name.
                if (!TextUtils.isEmpty(cityName)) {
                    this.setCityName(cityName);
                }


            // The label follows sortMode in both copies of the sort bar: 0 shows distance (距离),
            // anything else shows the combined sort (综合). In the first branch sortMode still holds
            // its earlier value, 0 on first use.
            if(sortMode==0){
                headerSortText.setText("距离");
                sortText.setText("距离");
            }else{
                headerSortText.setText("综合");
                sortText.setText("综合");
            }
        }else{
            // Offline: only the no-network page stays visible; its retry text calls this method
            // again.
            contentLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
            pullListView.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
        }
    }

    /* 使用定位结果，并解析城市名*/
    void applyLocation(LocModel model) {
        isLocationMode = true;
        sortMode = 0;
        location.latitude = model.getLatitude();
        location.longitude = model.getLongitude();
        // Saved lat/lon, when present, overwrite the fix's coordinates, because loadSavedLocation
        // runs after they are set.
        loadSavedLocation();
        // A city in the fix goes to resolveCityName; without one, the name is looked up from the
        // coordinates.
        if(!TextUtils.isEmpty(model.getCity())){
            resolveCityName(model.getCity());
        }else{
            requestLocationNameToCityName(location.longitude,location.latitude);
        }
    }

    /**
     * Asks NearbyApis about the given city name; CityNameCallback receives the answer for this
     * fragment.
     */
    private void resolveCityName(final String name) {
        NearbyApis.getCityName(name, new CityNameCallback(this));
    }

    /* 根据经纬度获取城市名，使用的是当前保存的经纬度 */
    public void requestLocationNameToCityName(double longitude ,double latitude){
        NearbyApis.getHuaWeiCityName(location.longitude, location.latitude, new LocalCityNameCallback(this));
    }


    /* 获取定位、获取经纬度 */
    private void requestLocation() {
        ((BaseActivity) getActivity()).showLoadingProgress();
        // NearbyCityLocationListener receives the fix on behalf of this fragment.
        LocationManager.getInstance(getActivity()).getLocation(new NearbyCityLocationListener(this));
    }

    /**
     * Reads the coordinates that onActivityResult stores as decimal strings; parsing happens only
     * when lat is non-empty, and lon is parsed alongside it.
     */
    private void loadSavedLocation() {
        String lat = ConfigUtils.getString("lat");
        String lon = ConfigUtils.getString("lon");
        if (!TextUtils.isEmpty(lat) && location != null) {
            location.setLatitude(Double.valueOf(lat));
            location.setLongitude(Double.valueOf(lon));
        }
    }

    /**
     * Switches to chosen-city mode and the combined sort label before the picker opens with
     * request code 103; onActivityResult then sets the final mode from the returned city.
     */
    final void openCitySelector() {
        isLocationMode = false;
        sortMode = 1;
        YmAnalysisUtils.customEventWithLable(getActivity(), "50", "选择城市");
        SelectCityActivity.startActivityForResult(this, 103, true);
        headerSortText.setText("综合");
        sortText.setText("综合");

    }

    /**
     * Shrinks the label for long names: more than 4 characters, e.g. a 5-character name, gets size
     * 15, otherwise 17.
     */
    public void setCityName(String cityName) {
        this.cityNameView.setText(this.cityName);
        if (this.cityName.length() > 4) {
            this.cityNameView.setTextSize(15);
        } else {
            this.cityNameView.setTextSize(17);
        }
    }


    /**
     * Copies each non-empty tag text into the header view at the same index and makes that view
     * clickable; views for empty entries keep the layout's text and get no listener.
     */
    final void bindTagViews() {
        if (tagNames != null) {
            for (int i = 0; i < tagNames.size(); i++) {
                if (!TextUtils.isEmpty(tagNames.get(i))) {
                    ((TextView) headerView.findViewById(tagViewIds[i])).setText(tagNames.get(i));
                    ((TextView) headerView.findViewById(tagViewIds[i])).setOnClickListener(this);
                }
            }
        }
    }

    /* 加载附近数据*/
    @SuppressLint("InflateParams")
    public void requestData(boolean action , boolean isLocationMode){
        // action true is a fresh load: it shows progress and resets paging to the first page, and
        // it returns without requesting when the fragment is detached.
        if (action) {
            if (getActivity() == null) {
                return;
            }
            ((BaseActivity) getActivity()).showLoadingProgress();
            pageIndex = 0;
            nextCursor = 0;
        }

        // The sort goes out as orderType's ordinal and the mode as sortMode; CityProductCallback
        // is told whether this was a fresh load and which mode was active.
        NearbyApis.requestCityProduct(location, cityName, pageSize, pageIndex, nextCursor, orderType.ordinal(), sortMode, new CityProductCallback(this, action, isLocationMode));
    }

    /* 开始绑定数据*/
    public void adapterBindData(){
        // Passes the whole products list and sortOrder to the adapter, then redraws.
        adapter.setData(getActivity(), products, sortOrder);
        adapter.notifyDataSetChanged();
    }

    public void setListeners(){
        pullListView.setShowIndicator(false);
        // PauseOnScrollListener pauses image loading while scrolling or flinging and forwards
        // scroll events to this fragment, so onScroll still runs.
        pullListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, this));
        // Preload once 8 or fewer rows remain below the window.
        setPreloadLineNum(8);
        backTopView.setOnClickListener(this);
        retryText.setOnClickListener(this);
        //上下拉
        pullListView.setOnRefreshListener(new ProductListRefreshListener(this));
        //搜索事件
        CitySearchClickListener searchListener=new CitySearchClickListener(this);
        searchButton.setOnClickListener(searchListener);
        // Each sort control exists in both bars, so the same listener type goes on both copies:
        // price_layout gets the price listener, tv_all the distance one and tv_price_hign the date
        // one.
        headerDistanceLayout.setOnClickListener(new PriceSortClickListener(this));
        headerPriceLayout.setOnClickListener(new PriceSortClickListener(this));
        headerSortText.setOnClickListener(new DistanceSortClickListener(this));
        sortText.setOnClickListener(new DistanceSortClickListener(this));
        headerPriceText.setOnClickListener(new DateSortClickListener(this));
        priceText.setOnClickListener(new DateSortClickListener(this));

    }

    public void setPreloadLineNum(int preloadLineNum) {
        this.preloadLineNum = preloadLineNum;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Screen y of the sort bar inside the list header.
        int[] location = new int[2];
        headerTabLayout.getLocationOnScreen(location);
        int sStartY = location[1];

        Display display = getActivity().getWindowManager().getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);

        Rect frame = new Rect();
        getActivity().getWindow().findViewById(android.R.id.content)
                .getDrawingRect(frame);

        if(showHeaderOnScroll) {
            // point.y - frame.height() is the height above the content view; adding the bar height
            // gives the line the header bar must reach. Example: a 1920 px display, 1845 px of
            // content and a 120 px tab_layout give 195, so the sticky bar shows once the header
            // bar's top is at or above y 195, on a white background.
            if (sStartY <= point.y - frame.height() + tab_layout.getHeight()) {
                stickyHeader.setVisibility(View.VISIBLE);
                shadowView.setVisibility(View.VISIBLE);
                stickyHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            } else {
                stickyHeader.setVisibility(View.INVISIBLE);
                shadowView.setVisibility(View.GONE);
                stickyHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.very_light_gray));
            }
        }
        // Only a downward scroll (a larger first visible row) can preload. Example: first row 30,
        // 8 visible and 45 in total leaves 7 unseen rows; 7 is within 8, so onPreLoad runs. With 0
        // unseen rows nothing happens.
        if (lastFirstVisibleItem < firstVisibleItem) {
            // 向下滑动 判断预加载  操作位
            int onePageHeight= firstVisibleItem + visibleItemCount;
            int unVisibleTab=totalItemCount - onePageHeight;
            if (unVisibleTab > 0 && unVisibleTab <= preloadLineNum) {
                onPreLoad();
            }
        }
        lastFirstVisibleItem = firstVisibleItem;


        // 回到顶部
        if(firstVisibleItem + visibleItemCount > 8 ) {
                backTopView.setVisibility(View.VISIBLE);
        } else {
                backTopView.setVisibility(View.GONE);
        }
}



    /**
     * Jumps to the first row only when the list has items and is not already at the top.
     */
    public void backTop(){
        if (null != adapter && adapter.getCount() > 0) {
            if (pullListView.getRefreshableView().getFirstVisiblePosition() != 0) {
                pullListView.getRefreshableView().setSelection(0);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    // 分页 预加载数据
    public void onPreLoad() {
        if( !isPreloading && hasMore ) {
            isPreloading = true;
            requestData(false,isLocationMode);
            return;
        }
    }

    /**
     * Order matters: init binds the views that checkNearbyNetWork writes labels to, and a data
     * request can start before setListeners attaches the scroll and sort listeners.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        checkNearbyNetWork();
        cityLayout.setOnClickListener(new CitySelectClickListener(this));
        setListeners();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles any OK result, whatever the request code.
        if(resultCode == Activity.RESULT_OK) {
            String city = null;
            // A returned name matching the saved locName switches to located mode (sortMode 0);
            // any other name means a picked city (sortMode 1). Missing lat/lon extras become -1.
            if(data!=null){
                 if(!TextUtils.isEmpty(data.getStringExtra("cityName"))){
                     city = data.getStringExtra("cityName");
                    if(city.equals(ConfigUtils.getString("locName"))){
                        isLocationMode = true;
                        sortMode = 0;
                    }else{//没有返回定位城市就是用户切换城市
                        isLocationMode = false;
                        sortMode = 1;
                    }
                     cityName =city;
                     location.latitude = data.getDoubleExtra("lat", -1);
                     location.longitude = data.getDoubleExtra("lon", -1);
                 }
            }else{
                // No data and nothing saved: fall back to Beijing at fixed coordinates, as a
                // picked city.
                if(  TextUtils.isEmpty(ConfigUtils.getString("localName")) &&
                     TextUtils.isEmpty(ConfigUtils.getString("cityName"))){
                    cityName = city= "北京";
                    location.latitude = 39.904989;
                    location.longitude =116.405285;
                    isLocationMode = false;
                    sortMode = 1;
                }
            }
            // Coordinates are saved even when neither branch changed them, so loadSavedLocation
            // later returns the current values.
            ConfigUtils.putString("lat", location.latitude+"");
            ConfigUtils.putString("lon", location.longitude+"");
            // Only one of cityName and localName stays filled, so the next run of
            // checkNearbyNetWork takes the branch for this mode; with no city, both keys are left
            // as they were.
            if(city != null && sortMode==1){
                ConfigUtils.putString("cityName", city);
                ConfigUtils.putString("localName","");
            }else if(city != null){
                ConfigUtils.putString("localName", city);
                ConfigUtils.putString("cityName","");
            }
            this.setCityName(cityName);
            if(sortMode==0){
                headerSortText.setText("距离");
                sortText.setText("距离");
            }else{
                headerSortText.setText("综合");
                sortText.setText("综合");
            }
            // Reload from the first page with the new city and mode.
            requestData(true,isLocationMode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Retry re-runs the network check. Each hot tag logs its own analytics event and opens the
        // tag search with that tag's text and the current mode, location and city. Tags are read
        // by fixed index, so tagNames must hold an entry at that index.
        switch(v.getId()) {
            case R.id.tv_retry:
                checkNearbyNetWork();
                break;
            // Opens the picker with flag false, where openCitySelector passes true.
            case R.id.select_city:
                YmAnalysisUtils.customEventWithLable(getActivity(), "50", "选择城市");
                SelectCityActivity.startActivityForResult(this, 103, false);
                break;
            case R.id.hot_tag1:
                YmAnalysisUtils.customEventWithLable(getActivity(), "52", "同城标签1");
                if(!TextUtils.isEmpty(tagNames.get(0))){
                    SearchNearbyTagsActivity.startActivity(getActivity(), tagNames.get(0),isLocationMode,location,cityName);
                }
                break;
            case R.id.hot_tag2:
                YmAnalysisUtils.customEventWithLable(getActivity(), "53", "同城标签2");
                if(!TextUtils.isEmpty(tagNames.get(1))){
                    SearchNearbyTagsActivity.startActivity(getActivity(), tagNames.get(1),isLocationMode,location,cityName);
                }
                break;
            case R.id.hot_tag3:
                YmAnalysisUtils.customEventWithLable(getActivity(), "54", "同城标签3");
                if(!TextUtils.isEmpty(tagNames.get(2))){
                    SearchNearbyTagsActivity.startActivity(getActivity(), tagNames.get(2), isLocationMode, location, cityName);
                }
                break;
            case R.id.hot_tag4:
                YmAnalysisUtils.customEventWithLable(getActivity(), "55", "同城标签4");
                if(!TextUtils.isEmpty(tagNames.get(3))){
                    SearchNearbyTagsActivity.startActivity(getActivity(), tagNames.get(3),isLocationMode, location, cityName);
                }
                break;
            case R.id.hot_tag5:
                YmAnalysisUtils.customEventWithLable(getActivity(), "56", "同城标签5");
                if(!TextUtils.isEmpty(tagNames.get(4))){
                    SearchNearbyTagsActivity.startActivity(getActivity(),tagNames.get(4),isLocationMode, location, cityName);
                }
                break;
            case R.id.hot_tag6:
                YmAnalysisUtils.customEventWithLable(getActivity(), "57", "同城标签6");
                if(!TextUtils.isEmpty(tagNames.get(5))){
                    SearchNearbyTagsActivity.startActivity(getActivity(), tagNames.get(5), isLocationMode,location, cityName);
                }
                break;
            case R.id.backTop:
                YmAnalysisUtils.customEventWithLable(getActivity(), "67", "回顶部");
                pullListView.getRefreshableView().setSelection(0);
                break;
            case R.id.hot_tag7:
                YmAnalysisUtils.customEventWithLable(getActivity(), "58", "同城标签7");
                if(!TextUtils.isEmpty(tagNames.get(6))){
                    SearchNearbyTagsActivity.startActivity(getActivity(), tagNames.get(6),isLocationMode, location, cityName);
                }
                break;
            case R.id.hot_tag8:
                YmAnalysisUtils.customEventWithLable(getActivity(), "59", "同城标签8");
                if(!TextUtils.isEmpty(tagNames.get(7))){
                    SearchNearbyTagsActivity.startActivity(getActivity(), tagNames.get(7), isLocationMode, location, cityName);
                }
                break;
        }
    }
}
