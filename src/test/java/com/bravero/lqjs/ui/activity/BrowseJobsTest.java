/*
 * Covers browsing with Robolectric: the home feed and banners, category and label results, brand
 * goods, keyword search with suggestions and history, campaign pages with enrolment, and the H5
 * page. setUp starts the test Backend, and tests publish products under unique titles through it,
 * then wait until the screens show them. texts flattens a view tree into its texts with a bar
 * after each, and find, click and rows build on it to locate views and read lists. Clicks go
 * through tap or tapBanner, which share lastTap so that successive clicks are at least 1001 ms
 * apart on the wall clock.
 */
package com.bravero.lqjs.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.BannerAPi;
import com.bravero.lqjs.liequnet.api.EnrollApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BannerDetailResult;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.Category;
import com.bravero.lqjs.ui.widget.CategoryLabelView;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.ConfigUtils;
import com.bravero.ymsdk.widget.loopviewpager.LoopViewPager;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 19-29: home feed, banners, categories, search, campaigns and the H5 page. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** All texts in a view tree, joined by a bar. */
    static String texts(View v) {
        // Walks the tree depth first. The bar after each text lets callers match a whole text by
        // searching for text plus bar, so title| does not match title20|.
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The first view of the type in a view tree. */
    static <T extends View> T find(View v, Class<T> type) {
        // The view itself is checked before its children, depth first, and the first match wins.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks the outermost view with a click listener that shows this text, after letting the
     * clock pass the app's double-click guard.
     */
    static void click(View v, String text) throws InterruptedException {
        // A view that both listens for clicks and shows the text is tapped here, so the outermost
        // such view wins over any clickable child.
        if (v.hasOnClickListeners() && texts(v).contains(text + "|")) {
            tap(v);
            return;
        }
        // Otherwise descends into the first child showing the text; if none shows it, nothing is
        // clicked and no error is raised.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (texts(((ViewGroup) v).getChildAt(i)).contains(text + "|")) {
                click(((ViewGroup) v).getChildAt(i), text);
                return;
            }
        }
    }

    /**
     * Wall-clock time of the last click made by tap or tapBanner; being static, it carries over
     * between tests in the same JVM.
     */
    private static long lastTap;

    /** Clicks once the app's double-click guards (on the wall clock, 1 s at most) let a click pass. */
    static void tap(View v) throws InterruptedException {
        // Sleeps out what remains of 1001 ms since the last tap: a tap 400 ms ago means a 601 ms
        // wait, and the sleep is never negative.
        Thread.sleep(Math.max(0, lastTap + 1001 - System.currentTimeMillis()));
        // Runs pending main-thread work and moves the looper clock on by one second before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        lastTap = System.currentTimeMillis();
    }

    /** The texts of every row a list shows, headers and footers included. */
    static String rows(ListView list) {
        // Uses the adapter the ListView holds and builds each row fresh, with no view to reuse.
        StringBuilder out = new StringBuilder();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            out.append(texts(a.getView(i, null, list)));
        }
        return out.toString();
    }

    @Test
    public void job19_homeFeed() throws Exception {
        // Signs up first so that the publish has a seller.
        Backend.signUp(Backend.newPhone(), "secret1");
        Backend.publish("家用咖啡机九成新", 199, "101", null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) main.findViewById(R.id.listview).findViewById(android.R.id.list);
        Backend.waitFor(() -> rows(list).contains("家用咖啡机九成新"));
        // A new title makes the refresh show a row that was not there before.
        String fresh = unique("手冲壶");
        Backend.publish(fresh, 59, "101", null, null);
        tap(main.findViewById(R.id.buttonA)); // another test may have left the app on another tab
        // The pull gesture needs a laid-out list, so the test waits for a height.
        Backend.waitFor(() -> list.getHeight() > 0);
        pullDown(main.findViewById(R.id.listview));
        Backend.waitFor(() -> rows(list).contains(fresh));
        tap(main.findViewById(R.id.nav_search_edit));
        // The search box and the category button each start a screen, read from the shadow's queue
        // in click order.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main.findViewById(R.id.nav_search_category_btn));
        assertEquals(SearchHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Drags a finger 200 px down over the view and lets go. */
    static void pullDown(View v) {
        // Down at y 10, moves to 60, 110, 160 and 210, up at 210: a 200 px drag at x 50.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 60; y <= 210; y += 50) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 250, MotionEvent.ACTION_UP, 50, 210, 0));
    }

    /** A title no other test has used. */
    static String unique(String title) {
        // The suffix is the nanosecond clock modulo 100000, between 0 and 99999; two titles clash
        // only if two calls land on the same remainder.
        return title + System.nanoTime() % 100000;
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void job20_bannerOpensCampaign() throws Exception {
        MainActivity main = home();
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.listview)).getRefreshableView();
        // Row 1 of the home list is the view holding the banner pager, the same one homeHeader
        // returns.
        ViewGroup pager = find(list.getAdapter().getView(1, null, list), LoopViewPager.class); // BannerView renumbers its pager
        Backend.waitFor(() -> pager.getChildCount() > 0);
        tapBanner(pager, 0);
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerProductActivity.class.getName(), next.getComponent().getClassName());
        // Tapping banner 0 opens the campaign screen with the banner whose id is 1.
        assertEquals("1", ((Banner) next.getSerializableExtra("banner")).bannerId);
    }

    @Test
    public void job21_categoryBrowse() throws Exception {
        SearchHomeActivity screen = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        RecyclerView children = (RecyclerView) screen.findViewById(R.id.child_recyclerView);
        // Waits until the child categories have loaded into the RecyclerView.
        Backend.waitFor(() -> texts(children).contains("平板电脑"));
        View tablet = null;
        // Keeps the last child showing the text; tapping it starts the result screen with that
        // category.
        for (int i = 0; i < children.getChildCount(); i++) {
            if (texts(children.getChildAt(i)).contains("平板电脑")) tablet = children.getChildAt(i);
        }
        tap(tablet);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CategoryResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", ((Category) next.getSerializableExtra("category")).id);
    }

    @Test
    public void job22_categoryResultsSortByPrice() throws Exception {
        Backend.signUp(Backend.newPhone(), "secret1");
        String dear = unique("单反相机"), cheap = unique("卡片相机");
        // Cheap is published first and dear second, so the default newest-first order puts dear on
        // top, and the price sort then puts 1 before 2.
        Backend.publish(cheap, 1, "103", null, null);
        Backend.publish(dear, 2, "103", null, null);
        Category camera = new Category();
        camera.id = "103";
        camera.name = "相机";
        CategoryResultActivity screen = Robolectric.buildActivity(CategoryResultActivity.class,
                new Intent().putExtra("category", camera)).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.category_result_list)).getRefreshableView();
        Backend.waitFor(() -> rows(list).contains(cheap) && rows(list).contains(dear));
        assertTrue(rows(list).indexOf(dear) < rows(list).indexOf(cheap)); // newest first
        tap(screen.findViewById(R.id.products_order_price_text));
        // indexOf gives -1 while cheap is missing, which would pass the comparison on its own; the
        // check for 0 or more rules that out.
        Backend.waitFor(() -> rows(list).indexOf(cheap) >= 0 && rows(list).indexOf(cheap) < rows(list).indexOf(dear));
    }

    static View homeHeader(MainActivity main) {
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.listview)).getRefreshableView();
        // Builds the home list's row 1 fresh from the adapter.
        return list.getAdapter().getView(1, null, list);
    }

    /** Shows banner i in the pager (its timer pages on by itself) and taps it. */
    static void tapBanner(ViewGroup pager, int i) throws InterruptedException {
        // Keeps the same 1001 ms gap as tap but does not idle the looper, so nothing runs on the
        // main thread between setting the page and clicking it.
        Thread.sleep(Math.max(0, lastTap + 1001 - System.currentTimeMillis()));
        ((LoopViewPager) pager).setCurrentItem(i);
        pager.getChildAt(0).performClick();
        lastTap = System.currentTimeMillis();
    }

    static Banner banner() throws Exception {
        // Fetches banner 1 through the Apis for tests that start screens with a banner extra.
        return Backend.call(BannerDetailResult.class, cb -> BannerAPi.getBannerById("1", cb)).banner;
    }

    @Test
    public void job23_labelResults() throws Exception {
        Backend.signUp(Backend.newPhone(), "secret1");
        String cheap = unique("耳机套"), title = unique("降噪耳机");
        // Prices 0.5 and 88 with the cheap item published first, so newest first puts the 88 item
        // on top until the price sort reverses them.
        Backend.publish(cheap, 0.5, "104", null, null);
        Backend.publish(title, 88, "104", null, null);
        MainActivity main = home();
        CategoryLabelView labels = find(homeHeader(main), CategoryLabelView.class);
        Backend.waitFor(() -> texts(labels).contains("手机数码"));
        // click finds the clickable view that shows the label text.
        click(labels, "手机数码");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchLabelResultActivity.class.getName(), next.getComponent().getClassName());
        SearchLabelResultActivity screen = Robolectric.buildActivity(SearchLabelResultActivity.class, next).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lv_label_list)).getRefreshableView();
        Backend.waitFor(() -> rows(list).contains(title));
        assertTrue(rows(list).indexOf(title) < rows(list).indexOf(cheap));
        click(screen.getWindow().getDecorView(), screen.getString(R.string.sort_price));
        Backend.waitFor(() -> rows(list).contains(cheap) && rows(list).indexOf(cheap) < rows(list).indexOf(title));
    }

    @Test
    public void job24_brandGoods() throws Exception {
        Backend.signUp(Backend.newPhone(), "secret1");
        String title = unique("华为平板");
        // The tablet is published with a brand id and name; the second product, of another brand,
        // must stay out of the brand list.
        String id = Backend.publish(title, 900, "102", "2", "华为").id;
        Backend.publish(unique("小米平板"), 800, "102", "3", "小米");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", id)).setup().get();
        Backend.waitFor(() -> detail.detailResult != null);
        // Tapping the brand on the detail screen starts BrandGoodsActivity, which the test then
        // opens with that intent.
        tap(detail.findViewById(R.id.brandText));
        BrandGoodsActivity screen = Robolectric.buildActivity(BrandGoodsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
        Backend.waitFor(() -> rows(list).contains(title));
        // Checked without the unique suffix, contains matches the other product whatever suffix it
        // got.
        assertTrue(!rows(list).contains("小米平板"));
    }

    @Test
    public void job25_keywordSearch() throws Exception {
        Backend.signUp(Backend.newPhone(), "secret1");
        String title = unique("机械键盘");
        Backend.publish(title, 120, "203", null, null);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Backend.settle(); // the hot keywords, which reset the view, come before anyone types
        EditText input = (EditText) screen.findViewById(R.id.et_search_input);
        // Typing alone, with no submit, should show the suggestion list containing the published
        // title.
        input.setText("机械键盘");
        ListView suggest = (ListView) screen.findViewById(R.id.lv_search_suggest);
        Backend.waitFor(() -> suggest.getVisibility() == View.VISIBLE && rows(suggest).contains(title));
        tap(screen.findViewById(R.id.tv_right));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("机械键盘", next.getStringExtra("key"));
        // The results screen is answered with OK before the history row is read; the bar after the
        // keyword makes it a whole text.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(texts(screen.findViewById(R.id.layout_history)).contains("机械键盘|"));
    }

    @Test
    public void job26_keywordResultsSortByPrice() throws Exception {
        Backend.signUp(Backend.newPhone(), "secret1");
        String key = unique("黑胶唱片");
        // Both titles share the key, with prices 10 and 20. The 20 one is newer and so comes first
        // until the price sort.
        Backend.publish(key + "便宜", 10, "601", null, null);
        Backend.publish(key + "贵", 20, "601", null, null);
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("key", key)).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.search_result_listview)).getRefreshableView();
        Backend.waitFor(() -> rows(list).contains(key + "便宜") && rows(list).contains(key + "贵"));
        assertTrue(rows(list).indexOf(key + "贵") < rows(list).indexOf(key + "便宜"));
        tap(screen.findViewById(R.id.price_text));
        Backend.waitFor(() -> rows(list).indexOf(key + "便宜") >= 0 && rows(list).indexOf(key + "便宜") < rows(list).indexOf(key + "贵"));
    }

    @Test
    public void job27_campaignPage() throws Exception {
        Backend.signUp(Backend.newPhone(), "secret1");
        String title = unique("露营帐篷");
        String id = Backend.publish(title, 260, "702", null, null).id;
        // Enrols the product in campaign 1 through the Apis, so the campaign page has it to list.
        Backend.call(BaseResponse.class, cb -> EnrollApis.getEnroll("1", "闲置好物报名", id, cb));
        BannerIntentActivity start = Robolectric.buildActivity(BannerIntentActivity.class,
                new Intent().putExtra("activity_id", "1")).setup().get();
        Backend.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(BannerProductActivity.class.getName(), next.getComponent().getClassName());
        BannerProductActivity screen = Robolectric.buildActivity(BannerProductActivity.class, next).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.ptr_list_view)).getRefreshableView();
        Backend.waitFor(() -> rows(list).contains(title));
        // The title bar's right button leads to enrolment.
        tap(((YmTitleBar) screen.findViewById(R.id.title_bar)).getRightButton());
        assertEquals(EnrollActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job28_campaignEnrolment() throws Exception {
        Backend.signUp(Backend.newPhone(), "secret1");
        String title = unique("儿童滑板车");
        Backend.publish(title, 66, "402", null, null);
        for (int i = 1; i <= 20; i++) Backend.publish(title + i, 66, "402", null, null); // a second page
        EnrollActivity screen = Robolectric.buildActivity(EnrollActivity.class,
                new Intent().putExtra("banner", banner())).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
        // title plus bar matches only the unnumbered product and not title1 to title20; the submit
        // text shows the enrol buttons are there.
        Backend.waitFor(() -> rows(list).contains(title + "|") && rows(list).contains("提交报名"));
        // Clicks the submit button in row 1, which should open a confirmation dialog carrying the
        // no-edit warning.
        click(list.getAdapter().getView(1, null, list), "提交报名");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("报名成功后不可对该商品进行编辑"));
        click(dialog.getWindow().getDecorView(), "确认报名");
        // After confirming, the row should switch to the awaiting-review text.
        Backend.waitFor(() -> rows(list).contains("已报名，等待平台审核"));
        list.smoothScrollToPosition(list.getCount() - 1); // scrolling down loads the next page
        Backend.waitFor(() -> rows(list).contains(title + "20|"));
    }

    @Test
    public void job29_h5Page() throws Exception {
        Backend.signUp(Backend.newPhone(), "secret1");
        String id = Backend.publish(unique("复古台灯"), 45, "503", null, null).id;
        Banner banner = banner();
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("banner", banner).putExtra("fromWhere", 2)).setup().get();
        WebView web = (WebView) screen.findViewById(R.id.title_content);
        assertEquals(banner.h5Url, shadowOf(web).getLastLoadedUrl());
        // Calls the JS bridge registered as lqProduct through reflection, the way page script
        // would call showDetail with a product id.
        Object bridge = shadowOf(web).getJavascriptInterface("lqProduct");
        bridge.getClass().getMethod("showDetail", String.class).invoke(bridge, id);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        tap(screen.findViewById(R.id.enroll_btn));
        assertEquals(EnrollActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- input checks and error paths ----

    @Test
    public void chk20_signupBannerNeedsLogin() throws Exception {
        // With no login, tapping banner 1 must lead to LogonActivity.
        LoginUserManager.getInstance().clear();
        MainActivity main = home();
        ViewGroup pager = find(homeHeader(main), LoopViewPager.class);
        Backend.waitFor(() -> pager.getChildCount() > 0);
        tapBanner(pager, 1);
        assertEquals(LogonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Signing up logs in, so the same banner now opens the web page for the banner whose id is
        // 2.
        Backend.signUp(Backend.newPhone(), "secret1");
        tapBanner(pager, 1);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("2", ((Banner) web.getSerializableExtra("banner")).bannerId);
    }

    @Test
    public void chk21_emptyCategoryKeyword() throws Exception {
        SearchHomeActivity screen = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.search_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chk25_emptyKeyword() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_search_input)).setText("  ");
        tap(screen.findViewById(R.id.tv_right));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void chk25_historyKeepsTenShortKeywords() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = (EditText) screen.findViewById(R.id.et_search_input);
        for (int i = 1; i <= 12; i++) {
            // Eleven short keywords, then a 16-character one as the twelfth.
            input.setText(i < 12 ? "词" + i : "一二三四五六七八九十一二三四五六");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The screen each search starts is answered with OK before the next search.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, null);
        }
        String history = ConfigUtils.getString("com.bravero.ym.ui.activity.SearchActivity.history", "");
        // Expected newest first with ten entries: 词1 is pushed out and the 16-character keyword is
        // not kept.
        assertEquals(new Gson().toJson(Arrays.asList("词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2")), history);
    }

    @Test
    public void chk28_openedWithALink() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The static starter takes a link in place of a banner; the screen it starts must not
        // finish when opened.
        EnrollActivity.startActivtiy(from, "http://mobileapi.shop.example/h5");
        EnrollActivity screen = Robolectric.buildActivity(EnrollActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void chk28_enrolledItemsCannotEnrolAgain() throws Exception {
        Backend.signUp(Backend.newPhone(), "secret1");
        String id = Backend.publish(unique("旅行箱"), 150, "304", null, null).id;
        Intent intent = new Intent().putExtra("banner", banner());
        EnrollActivity screen = Robolectric.buildActivity(EnrollActivity.class, intent).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listView)).getRefreshableView();
        Backend.waitFor(() -> rows(list).contains("提交报名"));
        // enrolled meanwhile (e.g. from another phone): the server refuses, the screen tells why
        Backend.call(BaseResponse.class, cb -> EnrollApis.getEnroll("1", "闲置好物报名", id, cb));
        click(list.getAdapter().getView(1, null, list), "提交报名");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认报名");
        // The server's refusal appears as a toast.
        Backend.waitFor(() -> "该商品已报名".equals(ShadowToast.getTextOfLatestToast()));
        // reopened, the item shows its state and its button opens no confirmation
        EnrollActivity again = Robolectric.buildActivity(EnrollActivity.class, intent).setup().get();
        ListView list2 = ((PullToRefreshListView) again.findViewById(R.id.listView)).getRefreshableView();
        Backend.waitFor(() -> rows(list2).contains("已报名，等待平台审核"));
        // The latest dialog is captured before the tap; it is still the same object afterwards,
        // which shows no new dialog opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(list2.getAdapter().getView(1, null, list2).findViewById(R.id.product_enroll));
        assertTrue(ShadowDialog.getLatestDialog() == confirm);
    }
}
