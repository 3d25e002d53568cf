/*
 * Lists the current user's published products under three tabs (selling, pending review,
 * finished), loading them through MyApis.requestMyPub in pages of 20 into MyPubProductListAdapter.
 * requestData sends the request for the current type and page, and updateContent turns the stored
 * MypubResult into tab counts, appended rows and the empty state. Tab clicks, a result from
 * another screen and near-end scrolling each lead back to requestData, with loadingMore and
 * hasMore gating the scroll-driven loads. onCreate must build the title bar, views and listeners
 * before initAdapter and the first request, since each step uses views found earlier.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.MyApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.MypubResult;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

import java.util.ArrayList;

/**
 * 我的发布
 */
public class MyPubActivity extends BaseActivity implements View.OnClickListener ,AbsListView.OnScrollListener{

    private YmTitleBar titleBar;
    private LinearLayout tabBar;
    private View backToTopView;
    private TextView sellingTab;
    private TextView finishedTab;
    private TextView verifyTab;
    private RelativeLayout emptyView;
    private TextView emptyHint;
    private TextView publishButton;
    PullToRefreshListView listView;
    MyPubProductListAdapter adapter;
    /**
     * Offset passed to requestMyPub; updateContent sets it to the adapter's row count, so after
     * two full pages of 20 it is 40, and each tab switch or reload resets it to 0.
     */
    int page = 0;
    private int pageSize = 20;
    /**
     * Tab being shown: 0 selling, 1 pending review, 2 finished, as used by selectTab,
     * updateContent and the tab clicks; it is also the type sent to requestMyPub.
     */
    int type = 0;
    /**
     * updateContent reads counts from this response without a null check, so a response must be
     * stored before it runs.
     */
    MypubResult myPubResult;
    /**
     * Preloading starts when between 1 and this many rows remain below the visible ones.
     */
    private int scrollThreshold = 8;
    /**
     * First visible position from the previous onScroll call, used to tell downward scrolling from
     * upward.
     */
    private int lastFirstVisibleItem = 0;
    /**
     * Set by onPreLoad before its request so further scroll events send no duplicates; while it
     * stays true onPreLoad sends nothing.
     */
    boolean loadingMore = false;
    /**
     * Cleared by updateContent when a response carries no rows, which stops scroll preloading
     * until a later non-empty response sets it again.
     */
    private boolean hasMore = true;
    /**
     * While true, requestData starts from page 0 and shows the loading progress; onCreate sets it
     * before the first request.
     */
    boolean firstLoad = false;
    Dialog dialog;
    MyPubProductViewHolder viewHolder;
    ArrayList<BaseProduct> products;
    String productId;
    /**
     * Message of the last successful bump, shown on that product's row while listHelper holds it.
     */
    String refreshMessage;
    CountdownTextManager listHelper;

    public FilterOptions options;

    public String key = "";
    public String labelWord = "";
    public String index = "";
    public String time = "";

    /**
     * 根据类型设置选项卡颜色
     * @param type
     */
    private void selectTab(int type){
        // Only 0, 1 and 2 are handled, and any other type leaves all three colors as they were;
        // case 1 is the pending-review tab and case 2 the finished tab.
        switch (type){
            case 0:
                sellingTab.setTextColor(getResources().getColor(R.color.liequn_blue));
                finishedTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                verifyTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                break;
            case 1:
                verifyTab.setTextColor(getResources().getColor(R.color.liequn_blue));
                finishedTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                sellingTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                break;
            case 2:
                finishedTab.setTextColor(getResources().getColor(R.color.liequn_blue));
                verifyTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                sellingTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                break;
        }
    }

    private void initTitleBar() {
        titleBar = (YmTitleBar)findViewById(R.id.title_bar);
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setBackgroundResource(R.color.theme_color);
        titleBar.setLeftDrawable(R.drawable.icon_back);
        titleBar.setTitle("我的发布");
        // The back button is handled by MyPubBackListener, which receives this activity.
        titleBar.setLeftBtnListener(new MyPubBackListener(this));

        showRightMore(titleBar);
    }

    /**
     * 初始化界面
     */
    private void initViews(){
        // Tab ids don't follow tab names: buying_tab is selling, confirm_tab is finished and
        // mine_tab is pending review; onClick uses the same mapping.
        tabBar = (LinearLayout)findViewById(R.id.buying_bar);
        backToTopView = findViewById(R.id.back_top);
        sellingTab = (TextView)findViewById(R.id.buying_tab);
        finishedTab = (TextView)findViewById(R.id.confirm_tab);
        listView = (PullToRefreshListView)findViewById(R.id.list_view);
        emptyView = (RelativeLayout)findViewById(R.id.empty_view);
        emptyHint = (TextView)findViewById(R.id.empty_hint);
        publishButton = (TextView)findViewById(R.id.publish_btn); // 发布按钮
        verifyTab = (TextView)findViewById(R.id.mine_tab); // 待审核
    }

    private void bindListeners(){
        sellingTab.setOnClickListener(this);
        backToTopView.setOnClickListener(this);
        finishedTab.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        verifyTab.setOnClickListener(this);

        listView.setOnRefreshListener(new MyPubRefreshListener(this));
        listView.setOnScrollListener(this);
    }

    final void updateContent(){
        // With all three counts zero the whole screen becomes the empty view and no rows are
        // added, even if mypubList has items.
        if((myPubResult.getSellingCount() == 0) && (myPubResult.getFinishedCount() == 0) && (myPubResult.getVeryfyCount() == 0)){
            tabBar.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else {
            tabBar.setVisibility(View.VISIBLE);
            sellingTab.setText("出售中" + myPubResult.getSellingCount());
            finishedTab.setText("已结束" + myPubResult.getFinishedCount());
            verifyTab.setText("待审核" + myPubResult.getVeryfyCount());

            // Rows are appended, not replaced, so callers clear the adapter before a fresh load;
            // page becomes the new row count, e.g. 20 after the first page, and is the offset of
            // the next request.
            if(myPubResult.mypubList != null && (myPubResult.mypubList.size() > 0)){
                adapter.addProducts(myPubResult.mypubList);
                page = adapter.getCount();
                adapter.notifyDataSetChanged();
                hasMore = true;
            }else {
                hasMore = false;
            }

            // Restores the enabled black publish button, since the empty pending-review and
            // finished tabs restyle the same button as a disabled label.
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            emptyHint.setVisibility(View.VISIBLE);
            publishButton.setText("立即发布");
            publishButton.setBackgroundColor(android.graphics.Color.BLACK);
            publishButton.setTextColor(android.graphics.Color.WHITE);
            publishButton.setEnabled(true);
        }

        // After the general layout, the current tab's own count decides whether its empty state
        // replaces the list; e.g. counts 5/0/0 with type 2 keep the tab bar but show the disabled
        // "暂无商品" label.
        switch (type){
            case 0:
                if (myPubResult.getSellingCount() == 0){
                    tabBar.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyHint.setVisibility(View.VISIBLE);
                    publishButton.setText("立即发布");
                    publishButton.setBackgroundColor(android.graphics.Color.BLACK);
                    publishButton.setTextColor(android.graphics.Color.WHITE);
                    publishButton.setEnabled(true);
                }
                break;
            case 1:
                if (myPubResult.getVeryfyCount() == 0){
                    tabBar.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyHint.setVisibility(View.GONE);
                    publishButton.setText("暂无需要审核的商品");
                    publishButton.setBackgroundDrawable(null);
                    publishButton.setTextColor(android.graphics.Color.BLACK);
                    publishButton.setEnabled(false);
                }
                break;
            case 2:
                if (myPubResult.getFinishedCount() == 0){
                    tabBar.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyHint.setVisibility(View.GONE);
                    publishButton.setText("暂无商品");
                    publishButton.setBackgroundDrawable(null);
                    publishButton.setTextColor(android.graphics.Color.BLACK);
                    publishButton.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Handles the response of every requestData call; MyPubLoadCallback receives this activity.
     */
    ResponseCallbackImpl<MypubResult> myPubCallback = new MyPubLoadCallback(this);

    /**
     * Reads the starting tab from the "type" extra that startActivity writes, defaulting to the
     * selling tab; listView must already be found by initViews.
     */
    private void initAdapter() {
        adapter = new MyPubProductListAdapter(this);
        adapter.resetList();
        listView.setAdapter(adapter);

        type = getIntent().getIntExtra("type", 0);
        selectTab(type);
    }

    /**
     * The first argument to requestMyPub is the page field, so callers set page and type before
     * calling; a tab switch sets page to 0 and clears the adapter first.
     */
    final void requestData(){
        if(firstLoad){
            page = 0;
            showLoadingProgress();
        }
        MyApis.requestMyPub(page, type, pageSize, myPubCallback);
    }

    /**
     * type picks the initial tab: 0 selling, 1 pending review, 2 finished.
     */
    public static void startActivity(Context context, int type){
        Intent intent = new Intent(context, MyPubActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * 点击事件处理的入口
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The tab cases read counts from myPubResult once a response is stored; before that they
        // request the tab.
        switch (view.getId()){
            case R.id.publish_btn:
                // Request code 1001; onActivityResult reloads on any RESULT_OK without checking
                // the code.
                PublicProductActivity.startActivityForResult(this, "", "", 1001, true);
                break;
            case R.id.buying_tab:
                sellingTab.setTextColor(getResources().getColor(R.color.liequn_blue));
                finishedTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                verifyTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                // A tab known to be empty shows its empty state at once without a request; this
                // branch leaves type, page and the adapter as they were.
                if (myPubResult != null && myPubResult.getSellingCount() == 0){
                    tabBar.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyHint.setVisibility(View.VISIBLE);
                    emptyHint.setText("暂无商品");
                    publishButton.setText("立即发布");
                    publishButton.setBackgroundColor(android.graphics.Color.BLACK);
                    publishButton.setTextColor(android.graphics.Color.WHITE);
                    publishButton.setEnabled(true);
                }else {
                    // Clearing before requestData matters because updateContent appends rows to
                    // the adapter.
                    page = 0;
                    type = 0;
                    adapter.clearList();
                    adapter.notifyDataSetChanged();
                    requestData();
                }
                break;
            case R.id.confirm_tab:
                finishedTab.setTextColor(getResources().getColor(R.color.liequn_blue));
                sellingTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                verifyTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                if (myPubResult != null && myPubResult.getFinishedCount() == 0){
                    tabBar.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyHint.setVisibility(View.GONE);
                    publishButton.setText("暂无商品");
                    publishButton.setBackgroundDrawable(null);
                    publishButton.setTextColor(android.graphics.Color.BLACK);
                    publishButton.setEnabled(false);
                }else {
                    page = 0;
                    type = 2;
                    adapter.clearList();
                    adapter.notifyDataSetChanged();
                    requestData();
                }
                break;
            case R.id.mine_tab:
                verifyTab.setTextColor(getResources().getColor(R.color.liequn_blue));
                finishedTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                sellingTab.setTextColor(getResources().getColor(R.color.text_extra_dark_gray));
                if (myPubResult != null && myPubResult.getVeryfyCount() == 0){
                    tabBar.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyHint.setVisibility(View.GONE);
                    publishButton.setText("暂无需要审核的商品");
                    publishButton.setBackgroundDrawable(null);
                    publishButton.setTextColor(android.graphics.Color.BLACK);
                    publishButton.setEnabled(false);
                }else {
                    page = 0;
                    type = 1;
                    adapter.clearList();
                    adapter.notifyDataSetChanged();
                    requestData();
                }
                break;
            case R.id.back_top:
                // Logs an analytics event first; setSelection on the inner ListView then jumps to
                // the first row.
                YmAnalysisUtils.customEventWithLable(this,"67","回顶部");
                // 回到顶部
                listView.getRefreshableView().setSelection(0);
                break;
            default:
                break;
        }
    }

    /**
     * 删除商品回调
     */
    final ResponseCallbackImpl<BaseResponse> deleteCallback = new DeleteProductCallback(this);

    /**
     * 删除商品
     * @param productId 商品id
     */
    public void deleteProduct(String productId){
        // The confirm listener carries productId, while cancel uses a listener that does nothing,
        // so only confirming goes further.
        NoOpDialogListener cancelListener = new NoOpDialogListener(this);
        DialogUtils.showDialog(this,"","确定要删除此商品？","确定",new DeleteProductDialogListener(this,productId),"取消",cancelListener);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, e.g. from the publish screen, reloads the current tab from offset 0 with
        // an emptied list.
        if(resultCode == Activity.RESULT_OK){
            page = 0;
            adapter.clearList();
            adapter.notifyDataSetChanged();
            requestData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mypub_activity);

        initTitleBar();
        initViews();
        bindListeners();
        initAdapter();
        // Set before requestData so the first request starts at page 0 and shows loading progress.
        firstLoad = true;
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onPreLoad() {
        // Nothing is sent while a load is running or after an empty response has cleared hasMore.
        if(!loadingMore && hasMore){
            loadingMore = true;
            requestData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Back-to-top shows once the last visible row reaches position 10: first 3 with 7 visible
        // gives 10 and shows it, first 2 with 7 gives 9 and hides it.
        if(firstVisibleItem + visibleItemCount >= 10){
            backToTopView.setVisibility(View.VISIBLE);
        }else {
            backToTopView.setVisibility(View.GONE);
        }

        // Only downward scrolling can preload; e.g. total 40, first 28 and visible 6 leave 6 rows
        // below, within 1 to 8, so onPreLoad runs, while at the very end 0 remain and nothing
        // happens.
        if(lastFirstVisibleItem < firstVisibleItem){
            int remainingItemsCount = (totalItemCount - (firstVisibleItem + visibleItemCount));
            if (remainingItemsCount > 0 && (remainingItemsCount <= scrollThreshold)) {
                onPreLoad();
            }
        }
        // Stored after the check so the next call compares against this position.
        lastFirstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
