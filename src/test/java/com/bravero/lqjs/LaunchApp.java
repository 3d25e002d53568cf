/*
 * The start: starts the backend replacement and points the proxy setting at it, opens the
 * launcher intent under Robolectric, lets the launch countdown pass, opens
 * the screen it hands on to and prints what that screen shows; on a first run that is the guide,
 * which it then pages through to the Home tab and prints too. Run it with
 * mvn -B test -Dtest=LaunchApp (its name keeps it out of the plain test run).
 */
package com.bravero.lqjs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravero.lqjs.ui.activity.GuideActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /** Starts the launcher activity and returns the activity that its countdown starts next. */
    public static Activity launch() throws Exception {
        Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity first = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(first).getNextStartedActivity();
        return Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    static void print(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        out.append(indent).append(v.getClass().getSimpleName()).append(text).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }

    static void print(Activity screen) throws InterruptedException {
        Backend.waitFor(() -> true);
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getName() + "\n");
        print(screen.getWindow().getDecorView(), "", out);
        System.out.println(out);
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        print(screen);
        if (screen instanceof GuideActivity) {
            // A user pages to the last guide picture and taps it, which opens the tabs.
            ViewPager pager = screen.findViewById(R.id.activity_guide_pager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            Backend.waitFor(() -> true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                ((ViewGroup) pager.getChildAt(i)).getChildAt(0).performClick();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            Activity tabs = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Thread.sleep(1000);
            print(tabs);
        }
    }
}
