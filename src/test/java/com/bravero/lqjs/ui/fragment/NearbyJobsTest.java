/*
 * Drives the app's nearby screens under Robolectric against the Backend helper. setUp signs up a
 * fresh user and publishes a lamp at price 45 in category "101". Each test then opens a screen as
 * a user would and waits for the lamp to show. Position comes from the amap.* system properties in
 * FIX, which the location proxy reads on every request. locateInBeijing and locateInShanghai set
 * those properties, and tearDown clears them so a later test starts without a fix. Static helpers
 * open activities, find the nearby tab, follow started intents and scan list rows for a text, so
 * any test can chain them.
 */
package com.bravero.lqjs.ui.fragment;

import static com.bravero.lqjs.Views.items;
import static com.bravero.lqjs.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.Views;
import com.bravero.lqjs.liequnet.api.PublicProdutApis;
import com.bravero.lqjs.net.http.response.PublicProductResult;
import com.bravero.lqjs.net.model.BasePoi;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.ProductPicToken;
import com.bravero.lqjs.net.model.ProductPicTokens;
import com.bravero.lqjs.net.model.YMCtoCArea;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.activity.CityActivity;
import com.bravero.lqjs.ui.activity.MainActivity;
import com.bravero.lqjs.ui.activity.NearbyMoreProductActivity;
import com.bravero.lqjs.ui.activity.ProvinceActivity;
import com.bravero.lqjs.ui.activity.SearchActivity;
import com.bravero.lqjs.ui.activity.SearchNearbyResultActivity;
import com.bravero.lqjs.ui.activity.SearchNearbyTagsActivity;
import com.bravero.lqjs.ui.activity.SelectCityActivity;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 101-107: the same-city feed, picking a city, nearby tag and keyword results, marker products, area pickers. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobsTest {
    /**
     * Name and value pairs: even indexes hold property names and odd indexes their values, which
     * is why every loop over FIX steps by two. These values give a Beijing fix at 39.92, 116.46.
     */
    static final String[] FIX = {"amap.latitude", "39.92", "amap.longitude", "116.46", "amap.province", "北京市",
            "amap.city", "北京市", "amap.district", "朝阳区"};

    /**
     * Published in setUp. locateInShanghai reuses its main image URL as the picture token of a
     * second listing.
     */
    BaseProduct lamp;

    @Before
    public void setUp() throws Exception {
        // a new start of the app knows no position yet (the location manager outlives a test)
        com.bravero.ymsdk.location.LocationManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setLocModel(null);
        // A new phone on each run keeps sign-up from clashing with users made by earlier tests.
        // Publishing the lamp needs this logged-in user.
        Backend.signUp(Backend.newPhone(), "secret1");
        // Published with no place given. job101_sameCityFeed expects it as the first product of
        // the Beijing feed.
        lamp = Backend.publish("复古台灯", 45, "101", null, null);
    }

    @After
    public void tearDown() {
        // Clears only the names at even indexes, so the next test's location request finds no
        // position and fails.
        for (int i = 0; i < FIX.length; i += 2) {
            System.clearProperty(FIX[i]);
        }
    }

    static void locateInBeijing() {
        for (int i = 0; i < FIX.length; i += 2) {
            System.setProperty(FIX[i], FIX[i + 1]);
        }
    }

    /** Outside Beijing: located in Shanghai, where a lamp (with the same picture) is offered too. */
    void locateInShanghai() throws Exception {
        // Values in the same order as the FIX names. i / 2 maps name indexes 0, 2, 4, 6, 8 to 0
        // through 4; for example, index 4 (amap.province) takes fix[2], 上海市.
        String[] fix = {"31.23", "121.47", "上海市", "上海市", "黄浦区"};
        for (int i = 0; i < FIX.length; i += 2) {
            System.setProperty(FIX[i], fix[i / 2]);
        }
        ProductPicTokens tokens = new ProductPicTokens();
        // A one-element list whose imageToken is filled on the next line, so the second listing
        // shares the lamp's picture.
        tokens.tokens = new java.util.ArrayList<>(java.util.List.of(new ProductPicToken()));
        tokens.tokens.get(0).imageToken = lamp.mainImage.getImageUrl();
        // Lists the lamp again at the Shanghai point so nearby and search results there can
        // include it. The test waits for the listing's result before it goes on.
        Backend.call(PublicProductResult.class, cb -> PublicProdutApis.publicProduct(tokens, 45, "复古台灯", "101", null, null, null, 1, 1,
                "上海市", "上海市", "黄浦区", 31.23, 121.47, false, "复古台灯", null, -1, null, null, 0, cb));
    }

    /** Applies the results' filter popup as it opens: once the list has reloaded, the lamp is still in it. */
    static void filterKeepsLamp(Activity a) throws Exception {
        // The title bar's right button opens the filter popup. Confirming it without changes
        // reloads the list.
        Views.find(a.getWindow().getDecorView(), YmTitleBar.class).getRightButton().performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_button).performClick();
        // The reload counts as finished once the latest dialog stops showing.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        PullToRefreshListView list = Views.find(a.getWindow().getDecorView(), PullToRefreshListView.class);
        // After the reload the list must be both visible and still showing the lamp.
        assertTrue(list.getVisibility() == View.VISIBLE && listShows(list, "复古台灯"));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views exist before a test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether a row of a list on the screen shows the text. */
    static boolean listShows(Activity a, String text) {
        return listShows(a.getWindow().getDecorView(), text);
    }

    static boolean listShows(View root, String text) {
        // When items gives null, this view is not scanned as a list, but its children are still
        // searched below.
        if (root instanceof ListView && items((ListView) root) != null) {
            ListView list = (ListView) root;
            for (int i = 0; i < items(list).getCount(); i++) {
                // Each row is built fresh with no recycled view, so rows outside the visible area
                // are checked too.
                if (withText(items(list).getView(i, null, list), text) != null) {
                    return true;
                }
            }
        }
        // Searches the children depth first. For a view that is not a ViewGroup, the instanceof
        // test ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (listShows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The nearby tab of the main screen, as a user opens it. */
    static NearbyCityFragment nearbyTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        // buttonB switches to the nearby tab. Idling the main looper lets the fragment transaction
        // run before the fragments are listed.
        main.findViewById(R.id.buttonB).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyCityFragment) {
                return (NearbyCityFragment) f;
            }
        }
        throw new AssertionError("no nearby tab");
    }

    /** The next activity of the type that the app started (skipping others), as a user sees it open. */
    static Intent started(Activity a, Class<?> type) throws Exception {
        // A one-slot array lets the lambda hand back the intent it finds.
        Intent[] found = new Intent[1];
        Backend.waitFor(() -> {
            // Takes started intents in order and throws away those of other types. It stops at the
            // first match, so any intents after it stay queued for later calls.
            for (Intent i; found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void job101_sameCityFeed() throws Exception {
        locateInBeijing();
        NearbyCityFragment f = nearbyTab();
        // The products arrive from the backend only after the location fix.
        Backend.waitFor(() -> !f.products.isEmpty());
        assertEquals("北京市", ((TextView) f.getView().findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("复古台灯", f.products.get(0).getProduct().getName());
        // With a fix the sort label reads 距离. chk101_noFixOpensCityPicker expects 综合 when there is
        // none.
        assertEquals("距离", f.sortText.getText().toString());
    }

    @Test
    public void job101_sortByPrice() throws Exception {
        // A second lamp at 999999, published after the first. Before any sort is picked, the feed
        // shows this one first.
        Backend.publish("黄铜台灯", 999999, "101", null, null);
        locateInBeijing();
        NearbyCityFragment f = nearbyTab();
        Backend.waitFor(() -> !f.products.isEmpty());
        assertEquals("黄铜台灯", f.products.get(0).getProduct().getName());
        View price = f.getView().findViewById(R.id.price_layout);
        // The first tap sorts by price. A top price below 999999 shows the reload happened, and
        // the loop then checks each neighbouring pair, for example 45 before 999999.
        price.performClick();
        Backend.waitFor(() -> f.products.size() > 1 && f.products.get(0).getProduct().getPrice() < 999999);
        for (int i = 1; i < f.products.size(); i++) {
            assertTrue(f.products.get(i - 1).getProduct().getPrice() <= f.products.get(i).getProduct().getPrice());
        }
        // A second tap reverses the order and brings the 999999 lamp back to the top.
        price.performClick();
        Backend.waitFor(() -> "黄铜台灯".equals(f.products.get(0).getProduct().getName()));
    }

    @Test
    public void job102_pickCity() throws Exception {
        // isCreate set to false opens the picker as a change of city.
        SelectCityActivity a = open(SelectCityActivity.class, new Intent().putExtra("isCreate", false));
        ListView list = a.findViewById(R.id.selectcity_listview);
        Backend.waitFor(() -> items(list).getCount() > 0);
        View shanghai = null;
        for (int i = 0; shanghai == null && i < items(list).getCount(); i++) {
            shanghai = withText(items(list).getView(i, null, list), "上海市");
        }
        // If no row shows 上海市, shanghai is still null here and the test fails with
        // NullPointerException.
        shanghai.performClick();
        assertTrue(a.isFinishing());
        assertEquals("上海市", shadowOf(a).getResultIntent().getStringExtra("cityName"));
        // A second picker must show the city just picked as the recent one, so the choice has to
        // be stored beyond the first activity.
        SelectCityActivity again = open(SelectCityActivity.class, new Intent());
        ListView list2 = again.findViewById(R.id.selectcity_listview);
        TextView recent = list2.findViewById(R.id.citystatus);
        assertEquals("上海市", recent.getText().toString());
    }

    @Test
    public void job103_nearbyTagResults() throws Exception {
        locateInShanghai();
        NearbyCityFragment f = nearbyTab();
        // tagNames stays null until the hot tags have loaded into the header.
        Backend.waitFor(() -> f.tagNames != null);
        TextView tag = f.headerView.findViewById(R.id.hot_tag1);
        tag.performClick();
        Intent i = started(f.getActivity(), SearchNearbyTagsActivity.class);
        // The tapped tag's own text travels to the results screen as the key extra.
        assertEquals(tag.getText().toString(), i.getStringExtra("key"));
        SearchNearbyTagsActivity a = open(SearchNearbyTagsActivity.class, i);
        Backend.waitFor(() -> listShows(a, "复古台灯"));
        filterKeepsLamp(a);
    }

    @Test
    public void job104_nearbyKeywordResults() throws Exception {
        locateInShanghai();
        NearbyCityFragment f = nearbyTab();
        Backend.waitFor(() -> !f.products.isEmpty());
        f.getView().findViewById(R.id.btn_search).performClick();
        SearchActivity s = open(SearchActivity.class, started(f.getActivity(), SearchActivity.class));
        EditText input = s.findViewById(R.id.et_search_input);
        input.setText("台灯");
        Thread.sleep(1000); // the search button ignores a tap within a second of the last one
        s.findViewById(R.id.tv_right).performClick();
        Intent i = started(s, SearchNearbyResultActivity.class);
        SearchNearbyResultActivity a = open(SearchNearbyResultActivity.class, i);
        Backend.waitFor(() -> listShows(a, "复古台灯"));
        filterKeepsLamp(a);
    }

    @Test
    public void job105_markerProducts() throws Exception {
        // A point at the same coordinates as the Beijing fix. num 1 is the count the screen must
        // show as 1件商品.
        BasePoi spot = new BasePoi();
        spot.setLatitude(39.92);
        spot.setLongitude(116.46);
        NearbyMoreProductActivity a = open(NearbyMoreProductActivity.class,
                new Intent().putExtra("num", 1).putExtra("poi", spot));
        Backend.waitFor(() -> listShows(a, "复古台灯"));
        assertTrue(withText(a.getWindow().getDecorView(), "1件商品") != null);
    }

    @Test
    public void job106_homeSameCityFeed() throws Exception {
        // A plain host activity. commitNow attaches the fragment at once, so its view exists and
        // loading starts before the wait.
        FragmentActivity host = open(BaseActivity.class, new Intent());
        HomeNearCityFragment f = new HomeNearCityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Backend.waitFor(() -> !f.goods.isEmpty());
        assertEquals("复古台灯", f.goods.get(0).getName());
    }

    @Test
    public void job107_areaPickers() throws Exception {
        Activity from = open(BaseActivity.class, new Intent());
        // Request code 7. Robolectric does not launch the started activity, so the test takes its
        // intent from the shadow and opens it by hand.
        ProvinceActivity.startActivityForResult(from, 1, 7);
        ProvinceActivity p = open(ProvinceActivity.class, shadowOf(from).getNextStartedActivityForResult().intent);
        ListView list = p.findViewById(R.id.listView);
        // One list serves province, city and district in turn, and each pick reloads it. So the
        // test waits for each name and looks up its position again.
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            Backend.waitFor(() -> position(list, name) >= 0);
            int at = position(list, name);
            // Clicks the row with both position and id set to its index.
            list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        }
        assertTrue(p.isFinishing());
        // The result carries the chosen district as a YMCtoCArea.
        assertEquals("南山区", ((YMCtoCArea) shadowOf(p).getResultIntent().getSerializableExtra("district")).name);

        // Request code 8. The picker opens from the intent that this call started.
        CityActivity.startActivityForResult(from, "440000", 8);
        CityActivity c = open(CityActivity.class, shadowOf(from).getNextStartedActivityForResult().intent);
        ListView cities = c.findViewById(R.id.address_city_listview);
        Backend.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 1);
        cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1); // its rows show no names

        // Row 1 of the city list must be 深圳市.
        assertEquals("深圳市", ((YMCtoCArea) shadowOf(c).getResultIntent().getSerializableExtra("area")).name);
    }

    /** The row of the list that shows the name, or -1 (level changes reuse the list: wait until it shows). */
    static int position(ListView list, String name) {
        // A null adapter means the list has not loaded yet, so the method returns -1 and the
        // caller keeps waiting.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (withText(list.getAdapter().getView(i, null, list), name) != null) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void chk101_searchNeedsCity() throws Exception {
        NearbyCityFragment f = nearbyTab();
        // Without a fix there is no city, so search refuses and shows a toast.
        f.getView().findViewById(R.id.btn_search).performClick();
        // Idling the looper lets the toast be posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void chk101_noFixOpensCityPicker() throws Exception {
        NearbyCityFragment f = nearbyTab();
        // With no fix the tab opens the city picker by itself. started waits until that intent
        // appears.
        started(f.getActivity(), SelectCityActivity.class);
        assertEquals("综合", f.sortText.getText().toString());
    }
}
