package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.ui.activity.StartJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.LaunchApp;
import com.bravero.lqjs.R;
import com.bravero.lqjs.Views;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.widget.TwoColumnProductViewItem;
import com.bravero.lqjs.ui.widget.YmTitleBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk a new user takes from the start on a 360 x 740 dp phone, with real text measuring:
 * on each screen every control that the code wires (a click listener or a text field) has room,
 * lies on the screen (after scrolling to it) and is the view that a finger reaches there (at its
 * middle, or elsewhere on it where a clickable child covers the middle); the way on is taken by
 * such touches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /** The topmost shown view under the window point that takes touches, as dispatch finds it. */
    static View target(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth()
                || y >= at[1] + v.getHeight()) {
            return null;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View t = target(((ViewGroup) v).getChildAt(i), x, y);
            if (t != null) {
                return t;
            }
        }
        return v.isClickable() ? v : null;
    }

    /** Scrolls the control into view and fails unless it has room, is on the screen and a finger reaches it. */
    static float[] reachable(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is shown", v.isShown());
        assertTrue(name + " has room", v.getWidth() > 0 && v.getHeight() > 0);
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        assertTrue(name + " is on the screen", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        // The middle first, then the rest of the view: a clickable child may cover a part of it.
        for (int i = 0; i < 25 && target(root, x, y) != v; i++) {
            x = at[0] + v.getWidth() * (i % 5 * 2 + 1) / 10f;
            y = at[1] + v.getHeight() * (i / 5 * 2 + 1) / 10f;
        }
        assertEquals(name + " is reached by a touch", v, target(root, x, y));
        return new float[] {x, y};
    }

    /** Checks every shown control under the panels (list rows and pages out of view aside). */
    static void usable(View... panels) {
        for (View v : panels) {
            if (v.getVisibility() != View.VISIBLE || v instanceof AdapterView || v.getParent() instanceof ViewPager
                    && v.getLeft() != ((ViewPager) v.getParent()).getScrollX()) {
                continue;
            }
            // A title bar's title is a control only where the screen gives it a title.
            boolean untitled = v.getParent() instanceof YmTitleBar && v instanceof TextView && ((TextView) v).length() == 0;
            if ((v.hasOnClickListeners() || v instanceof EditText) && !untitled) {
                reachable(v);
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                usable(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** A finger's tap where the control is reached; fails unless the control took the click. */
    static void touch(View v) throws Exception {
        float[] at = reachable(v);
        boolean[] clicked = {false};
        v.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int type) {
                clicked[0] |= type == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue("the touch clicked it", clicked[0]);
    }

    static View screen(Activity a) throws Exception {
        Backend.settle();
        return a.getWindow().getDecorView();
    }

    @Test
    public void walkFromTheStart() throws Exception {
        String phone = Backend.newPhone();
        Backend.signUp(phone, "pass1234");
        LoginUserManager.getInstance().clear();
        GuideActivity guide = (GuideActivity) LaunchApp.launch();
        ViewPager pager = guide.findViewById(R.id.activity_guide_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        usable(screen(guide));
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            page = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : page;
        }
        touch(page.findViewById(R.id.guide_image));
        MainActivity main = next(guide, MainActivity.class);
        usable(screen(main));
        touch(main.findViewById(R.id.nav_search_edit));
        usable(screen(next(main, SearchActivity.class)));
        touch(Views.find(main.findViewById(R.id.listview), TwoColumnProductViewItem.class)
                .findViewById(R.id.two_column_product_product_image));
        usable(screen(next(main, ProductDetailActivity.class)));

        touch(main.findViewById(R.id.buttonB));
        usable(screen(main));

        touch(main.findViewById(R.id.buttonE));
        Intent login = shadowOf(main).peekNextStartedActivity();
        LogonActivity logon = next(main, LogonActivity.class);
        usable(screen(logon).findViewById(R.id.title_bar), logon.findViewById(R.id.register_login_view_container));
        touch(logon.findViewById(R.id.btn_back));
        usable(logon.findViewById(R.id.scrollView2));
        ((EditText) logon.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) logon.findViewById(R.id.et_password)).setText("pass1234");
        touch(logon.findViewById(R.id.btn_phone_login));
        Backend.waitFor(logon::isFinishing);
        shadowOf(main).receiveResult(login, shadowOf(logon).getResultCode(), null);
        usable(screen(main));

        touch(main.findViewById(R.id.buttonD));
        usable(screen(main));
        touch(main.findViewById(R.id.buttonC));
        usable(screen(next(main, PublicProductActivity.class)));
    }
}
