/*
 * Sends Xiaomi push intents to the app's manifest receiver the way the push service does, then
 * checks the effects. These are the stored registration id and account, the unread counts and
 * badge, and which activity a notification tap starts. push broadcasts and then idles the main
 * looper, so the receiver has run before any assertion. command and payload build the service's
 * message objects by setting their fields through reflection. loggedOut clears the login before
 * every test, so tests that need a user sign up first, and the routing test stays logged out until
 * its last step.
 */
package com.bravero.lqjs.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.LaunchApp;
import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.net.model.PrivateMessage;
import com.bravero.lqjs.ui.activity.BannerIntentActivity;
import com.bravero.lqjs.ui.activity.BargainTalkActivity;
import com.bravero.lqjs.ui.activity.MainActivity;
import com.bravero.lqjs.ui.activity.PrivateMsgTalkingActivity;
import com.bravero.lqjs.ui.activity.PublicProductActivity;
import com.bravero.lqjs.ui.activity.PushLoginActivity;
import com.bravero.lqjs.ui.activity.UserProfileActivity;
import com.bravero.lqjs.ui.activity.WebViewActivity;
import com.bravero.lqjs.utility.PushUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 108-111: push registration, arrival and tap through the app's push receiver; connectivity tracking. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Before
    public void loggedOut() {
        LoginUserManager.getInstance().clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Hands a message to the manifest's push receiver, as the push service does. */
    private static void push(Serializable message, int event) {
        // The action and package address the app's own receiver. The event extra tells arrival
        // apart from a tap, and 0 is passed for command results.
        Intent i = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app().getPackageName());
        i.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        i.putExtra(PushMessageReceiver.EXTRA_EVENT, event);
        app().sendBroadcast(i);
        // Under Robolectric the broadcast is delivered through the main looper, so idling it runs
        // the receiver before push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A command result as the push service fills it in. */
    private static MiPushCommandMessage command(String name, long result, String arg) {
        MiPushCommandMessage c = new MiPushCommandMessage();
        // The names must match the SDK's private fields. A result code of 0 is treated as success,
        // and the one argument is the registration id or account.
        ReflectionHelpers.setField(c, "command", name);
        ReflectionHelpers.setField(c, "resultCode", result);
        ReflectionHelpers.setField(c, "commandArguments", Arrays.asList(arg));
        return c;
    }

    private static MiPushMessage payload(String json) {
        MiPushMessage m = new MiPushMessage();
        // The content is the JSON text the receiver parses; its cmd field picks the action.
        ReflectionHelpers.setField(m, "content", json);
        return m;
    }

    private static Intent tap(String json) {
        // Earlier started activities are cleared first, so the return value is only what this tap
        // launched, or null when it launched nothing.
        shadowOf(app()).clearNextStartedActivities();
        push(payload(json), PushMessageReceiver.EVENT_NOTIFICATION_CLICKED);
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * With a user signed in, the register result stores the id, and waitFor polls until the app
     * reports the push as bound. Once MainActivity is running, a set-account result carrying the
     * user's id is stored as the push account.
     */
    @Test
    public void job108_pushRegistration() throws Exception {
        Backend.signUp(Backend.newPhone(), "abc12345");
        String me = LoginUserManager.getInstance().getCurrentUserId();
        LaunchApp.launch();
        push(command("register", 0, "reg-108"), 0);
        Backend.waitFor(PushUtils::isPushBinded);
        assertEquals("reg-108", PushUtils.getPushRegId());
        Robolectric.buildActivity(MainActivity.class).setup();
        push(command("set-account", 0, me), 0);
        assertEquals(me, PushUtils.getPushUserAccount());
    }

    /**
     * With no user signed in, the id is still stored but the push never becomes bound.
     */
    @Test
    public void registrationRejectedByServerStaysUnbound() throws Exception {
        Backend.start();
        push(command("register", 0, "reg-anon"), 0);
        Backend.waitFor(() -> "reg-anon".equals(PushUtils.getPushRegId()));
        assertFalse(PushUtils.isPushBinded());
    }

    /**
     * A nonzero result code leaves no registration id stored.
     */
    @Test
    public void failedRegisterCommandIsDropped() throws Exception {
        push(command("register", 70000001, "reg-bad"), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PushUtils.getPushRegId());
    }

    /**
     * cmd 3 with msg 2, noti 1 and trade 0 makes MainActivity's badge visible with the text 3,
     * that is 2 + 1 + 0, and stores a notification count of 1.
     */
    @Test
    public void job109_pushArrival() throws Exception {
        Backend.signUp(Backend.newPhone(), "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        push(payload("{\"cmd\":3,\"unRead\":{\"msg\":2,\"noti\":1,\"trade\":0}}"),
                PushMessageReceiver.EVENT_NOTIFICATION_ARRIVED);
        TextView badge = main.findViewById(R.id.textViewD);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        assertEquals(1, YmApp.getInstance().getUnReadMsgCount().getNoti());
    }

    /**
     * The cmd 3 push stores noti 4 and trade 5. The following cmd 2 push updates only msg, to 1,
     * so its zeros for noti and trade leave the stored 4 and 5 in place.
     */
    @Test
    public void privateMessagePushKeepsStoredTradeAndNoticeCounts() throws Exception {
        push(payload("{\"cmd\":3,\"unRead\":{\"msg\":0,\"noti\":4,\"trade\":5}}"), PushMessageReceiver.EVENT_NOTIFICATION_ARRIVED);
        push(payload("{\"cmd\":2,\"unRead\":{\"msg\":1,\"noti\":0,\"trade\":0}}"), PushMessageReceiver.EVENT_NOTIFICATION_ARRIVED);
        assertEquals(1, YmApp.getInstance().getUnReadMsgCount().getMsg());
        assertEquals(4, YmApp.getInstance().getUnReadMsgCount().getNoti());
        assertEquals(5, YmApp.getInstance().getUnReadMsgCount().getTrade());
    }

    @Test
    public void payloadWithoutCountsOrUnparsableChangesNothing() throws Exception {
        push(payload("{\"cmd\":1}"), PushMessageReceiver.EVENT_NOTIFICATION_ARRIVED);
        push(payload("not json"), PushMessageReceiver.EVENT_NOTIFICATION_ARRIVED);
        assertNull(YmApp.getInstance().getUnReadMsgCount());
    }

    /**
     * Tapping a cmd 2 push opens the chat with the user from friendId, passed as a PrivateMessage
     * under msgtype. FLAG_ACTIVITY_NEW_TASK is required because the start comes from a receiver
     * rather than an activity.
     */
    @Test
    public void job110_pushTapOpensChat() throws Exception {
        Backend.signUp(Backend.newPhone(), "abc12345");
        Intent next = tap("{\"cmd\":2,\"friendId\":\"704833\",\"friendName\":\"客服\",\"messageId\":\"9\"}");
        assertEquals(PrivateMsgTalkingActivity.class.getName(), next.getComponent().getClassName());
        PrivateMessage msg = (PrivateMessage) next.getSerializableExtra("msgtype");
        assertEquals("704833", msg.getUser().getId());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * While logged out, cmd 0 and 6 open MainActivity, cmd 3 opens nothing and cmd 10 opens
     * PushLoginActivity. cmd 8 opens the banner screen, cmd 9 opens the web screen with the URL
     * under url, and cmd 5 opens the bargain chat with user type 1. After signing up, the same cmd
     * 10 opens PublicProductActivity instead.
     */
    @Test
    public void tapRoutesByCommand() throws Exception {
        assertEquals(MainActivity.class.getName(), tap("{\"cmd\":0}").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), tap("{\"cmd\":6}").getComponent().getClassName());
        assertNull("cmd 3 needs a login", tap("{\"cmd\":3}"));
        assertEquals(PushLoginActivity.class.getName(), tap("{\"cmd\":10}").getComponent().getClassName());
        assertEquals(BannerIntentActivity.class.getName(),
                tap("{\"cmd\":8,\"banner\":{\"bannerId\":\"5\"}}").getComponent().getClassName());
        Intent web = tap("{\"cmd\":9,\"h5Url\":\"http://mobileapi.shop.example/h5\"}");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://mobileapi.shop.example/h5", web.getStringExtra("url"));
        Intent bargain = tap("{\"cmd\":5,\"sId\":\"1\",\"pId\":\"2\",\"bId\":\"3\"}");
        assertEquals(BargainTalkActivity.class.getName(), bargain.getComponent().getClassName());
        assertEquals(1, ((BargainMessage) bargain.getSerializableExtra("bargain_list_obj")).getUserType());
        Backend.signUp(Backend.newPhone(), "abc12345");
        assertEquals(PublicProductActivity.class.getName(), tap("{\"cmd\":10}").getComponent().getClassName());
    }

    /**
     * A target link is followed ahead of cmd, here opening a user profile. cmd -1 opens nothing.
     * cmd 4 without pId opens nothing and shows a toast. cmd 7 opens nothing and shows the cancel
     * string.
     */
    @Test
    public void tapTargetWinsAndBadOrIgnoredTapsOpenNothing() throws Exception {
        assertEquals(UserProfileActivity.class.getName(),
                tap("{\"cmd\":0,\"target\":\"lqjs://user?id=704833\"}").getComponent().getClassName());
        assertNull(tap("{\"cmd\":-1}"));
        assertNull(tap("{\"cmd\":4,\"sId\":\"1\"}"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("sId or pId is null"));
        assertNull(tap("{\"cmd\":7}"));
        assertEquals(app().getString(R.string.push_message_1_cancel), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The listener records type, name and subtype as one string. mTypeName is set directly so that
     * the name it reads for Wi-Fi is WIFI. With no active network it gets -1 and two nulls. It is
     * unregistered at the end because registration is static and would outlive the test.
     */
    @Test
    public void job111_connectivityTracking() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        ConnectChangeReceiver.OnConnectChangedListener listener = (type, name, sub) -> seen.set(type + " " + name + " " + sub);
        ConnectChangeReceiver.registerListener(listener);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectivityManager.TYPE_WIFI + " WIFI WIFI", seen.get());
        shadowOf(cm).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-1 null null", seen.get());
        ConnectChangeReceiver.unRegisterListener(listener);
    }
}
