/*
 * Drives the app's start-up screens under Robolectric: the guide pager, the main tab host and its
 * login gate, and deep links through the launch screen or straight into the main screen. It also
 * covers the update check on the about screen and the return to the main screen when a session
 * token is refused. Each test starts logged out through the @Before method. The static tap and
 * next helpers, also used from other test classes, space out clicks and take the next started
 * screen from an activity's shadow.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.LaunchApp;
import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.ui.fragment.HomeFragment;
import com.bravero.lqjs.ui.fragment.MyFragment;
import com.bravero.lqjs.ui.fragment.NearbyCityFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-6: guide, main tabs, deep links, update check, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Runs before every test: it starts the backend, clears any saved login and puts the static
     * LogonActivity.from back to 0, so a value left by one test does not carry into the next.
     */
    @Before
    public void loggedOut() throws Exception {
        Backend.start();
        LoginUserManager.getInstance().clear();
        LogonActivity.from = 0;
    }

    /**
     * Shared by every caller of tap in the test JVM; it starts at 0, so the very first tap never
     * sleeps.
     */
    private static long lastTap;

    /** Taps a view; the app drops a second tap within 800 ms (wall clock), so taps are spaced. */
    static void tap(View v) throws InterruptedException {
        // Runs pending and delayed main-looper work, one second of virtual time, so the view has
        // handled whatever the previous step posted before it is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waits out the rest of 850 ms since the last tap: with lastTap 1000 and now 1300 it
        // sleeps 550 ms, and once 850 ms have passed the max with 0 makes it return at once.
        Thread.sleep(Math.max(0, lastTap + 850 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails here.
        assertTrue("tap was taken", v.performClick());
    }

    /**
     * Consumes the next intent the activity started and checks that it targets the given class. It
     * then builds that screen from the same intent and runs setup, so the caller gets a live
     * screen with the extras the app put in.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void job02_introGuide() throws Exception {
        // On a fresh run the first launch yields the guide, as StartTest shows.
        GuideActivity guide = (GuideActivity) LaunchApp.launch();
        ViewPager pager = guide.findViewById(R.id.activity_guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps without animation to the third and last of the three pages; the idle lets the
        // pager lay that page out.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View last = null;
        // The pager also keeps neighbouring pages as children, so the page on screen is the child
        // whose left edge equals the current scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) last = pager.getChildAt(i);
        }
        View image = last.findViewById(R.id.guide_image);
        assertTrue(image.getHeight() > 100); // the page's image fills the page, for a finger to tap
        tap(image);
        // Tapping the last page's image closes the guide and opens the main tabs.
        assertTrue(guide.isFinishing());
        next(guide, MainActivity.class);
    }

    @Test
    public void job03_mainTabHost() throws Exception {
        // The first launch is spent on the guide, so the second one reaches the main tabs.
        LaunchApp.launch();
        MainActivity main = (MainActivity) LaunchApp.launch();
        assertTrue(main.getmFragment() instanceof HomeFragment);
        // While logged out, a tap on buttonE starts the login screen instead of switching tabs.
        tap(main.findViewById(R.id.buttonE));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), login.getComponent().getClassName());

        Backend.signUp(Backend.newPhone(), "pass1234");
        // Hands back the login screen's OK result; only then does the tab switch to MyFragment
        // with its radio button checked.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(main.getmFragment() instanceof MyFragment);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.buttonE)).isChecked());
    }

    @Test
    public void job04_deepLinkOpensProduct() throws Exception {
        // Uses up the first-run guide so the launch screen below hands on to the main tabs.
        LaunchApp.launch();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("lqjs://product_detail?id=1234"));
        view.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class, view).setup().get();
        // Lets the launch screen's delayed hand-off run within 1.5 s of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = next(launch, MainActivity.class);
        // The main screen passes the link on: the id query value 1234 arrives as the productId
        // extra of the product page.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1234", detail.getStringExtra("productId"));
    }

    /**
     * Hands the link to the main screen as its "uri" extra, skipping the launch screen.
     */
    private static MainActivity deepLink(String uri) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("uri", uri)).setup().get();
    }

    @Test
    public void job04_tabHostsSelectTabAndLoginFirst() throws Exception {
        LaunchApp.launch();
        // A nearby link picks its tab without a login, while a message link or a profile link made
        // while logged out starts the login screen first.
        assertTrue(deepLink("lqjs://nearby").getmFragment() instanceof NearbyCityFragment);
        assertEquals(LogonActivity.class.getName(), shadowOf(deepLink("lqjs://message?tab_idx=1"))
                .getNextStartedActivity().getComponent().getClassName());
        MainActivity main = deepLink("lqjs://profile");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), login.getComponent().getClassName());
        Backend.signUp(Backend.newPhone(), "pass1234");
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(main.getmFragment() instanceof MyFragment);
        // A publish link, after the login above, opens the publish screen.
        assertEquals(PublicProductActivity.class.getName(), shadowOf(deepLink("lqjs://publish"))
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job05_updateCheckUpToDate() throws Exception {
        AboutBraveroActivity about = Robolectric.setupActivity(AboutBraveroActivity.class);
        tap(about.findViewById(R.id.item_update));
        // The answer arrives asynchronously, so the test waits for the up-to-date toast instead of
        // reading it at once.
        Backend.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job05_olderVersionOffersUpdate() throws Exception {
        // An older version name makes the check offer an update dialog.
        SysConstant.VERSION_NAME = "0.9.0";
        AboutBraveroActivity about = Robolectric.setupActivity(AboutBraveroActivity.class);
        tap(about.findViewById(R.id.item_update));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Finds the button with the update label inside the dialog window's view tree.
        View update = withText(dialog.getWindow().getDecorView(), about.getString(R.string.string_update));
        tap(update);
        // Accepting the update starts a VIEW intent on the download address.
        Intent open = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().startsWith("http://mobileapi.shop.example/"));
        SysConstant.VERSION_NAME = "0.8.0"; // below the lowest version still supported: the update is forced
        tap(about.findViewById(R.id.item_update));
        // The first dialog is held in a local, so this waits for a newer dialog and not the old
        // one.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), about.getString(R.string.version_force_update)));
        // Confirming the forced update also closes the about screen.
        assertTrue(about.isFinishing());
    }

    @Test
    public void job06_sessionExpiryReturnsToMain() throws Exception {
        LoginUserResult login = Backend.signUp(Backend.newPhone(), "pass1234");
        // a token the server no longer knows, as after a login on another phone
        LoginUserManager.getInstance().setUserToken("stale" + login.token);
        // Opening settings makes a call with the spoiled token; the refusal logs the user out,
        // shows the expiry toast and starts the main screen.
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        Backend.waitFor(() -> !LoginUserManager.getInstance().isLogin());
        Backend.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoginUserManager.getInstance().isLogin());
    }
}
