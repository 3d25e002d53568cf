/*
 * Checks the app's utility helpers under Robolectric. It covers background work (launch init, the
 * async description check, directory sizing) and cache cleaning from the settings screen. It also
 * covers a voice message recorded, sent and downloaded between two users, the RegUtils and
 * CTOCUtils validation rules, and clipboard copy. A broadcast and an event bus round trip close
 * the list. Every test starts logged out because of the @Before method, and tests that need a user
 * sign one up with a new phone. Async results land in AtomicReference slots, and Backend.waitFor
 * watches each slot until it is set.
 */
package com.bravero.lqjs.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.LaunchApp;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.PrivateMessageApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.PrivateMessagesTalkingResult;
import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.ui.activity.BindWithdrawAccountActivity;
import com.bravero.lqjs.ui.activity.PrivateMsgTalkingActivity;
import com.bravero.lqjs.ui.activity.SettingActivity;
import com.bravero.lqjs.utility.event.EventBusManager;
import com.bravero.lqjs.utility.media.AudioAction;
import com.bravero.lqjs.utility.media.AudioUtils;
import com.xiaomi.smack.util.AppContextHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 112-116: worker threads, cache size and clean, voice messages, validation helpers, unused helpers. */
@RunWith(RobolectricTestRunner.class)
public class UtilityJobsTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void loggedOut() {
        // The login manager is shared across tests, so clearing it keeps one test's user out of
        // the next.
        LoginUserManager.getInstance().clear();
    }

    @Test
    public void job112_workerThreads() throws Exception {
        // Saved before launch so the wait can require that the holder was not already the
        // application, and was set to it during launch.
        Context before = AppContextHolder.getContext();
        LaunchApp.launch();
        // the launcher's init task (push, WeChat and QQ registration) runs on WorkingHandlerThread
        Backend.waitFor(() -> AppContextHolder.getContext() == app() && before != app());
        // Stays null until the callback answers, so the wait can tell "no answer yet" apart from
        // false.
        AtomicReference<Boolean> verdict = new AtomicReference<>();
        // The patterns must be built before any description check.
        RegUtils.initPattern();
        RegUtils.verifuDescAsy("九成新 iPhone", verdict::set);
        Backend.waitFor(() -> verdict.get() != null);
        assertTrue(verdict.get());
    }

    @Test
    public void job113_cacheSizeAndClean() throws Exception {
        Backend.signUp(Backend.newPhone(), "abc12345");
        File cache = StorageUtils.getCacheDirectory(app());
        // Writes 2048 bytes into the cache's http folder, so the reported size must be at least
        // that.
        Files.write(new File(StorageUtils.getOwnCacheDirectory(app(), "http"), "a").toPath(), new byte[2048]);
        AtomicReference<Long> size = new AtomicReference<>();
        StorageUtils.getCacheDirSizeAsy(app(), callback(size));
        Backend.waitFor(() -> size.get() != null);
        assertTrue(size.get() >= 2048);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_clean_cache).performClick();
        // Cleaning from settings must remove the cache directory itself.
        Backend.waitFor(() -> !cache.exists());
    }

    /**
     * Stores the byte count on success and -1 on failure, so null always means no answer yet.
     */
    private static StorageUtils.FileIOCallback callback(AtomicReference<Long> size) {
        return new StorageUtils.FileIOCallback() {
            @Override
            public void onSuccess(long bytes) {
                size.set(bytes);
            }

            @Override
            public void onFailed(Exception e) {
                size.set(-1L);
            }
        };
    }

    @Test
    public void sizeOfMissingFolderFailsFirst() throws Exception {
        AtomicReference<Long> size = new AtomicReference<>();
        // A folder that does not exist must reach onFailed, which stores -1.
        StorageUtils.getDirSizeAsy(new File(app().getCacheDir(), "none"), callback(size));
        Backend.waitFor(() -> size.get() != null);
        assertEquals(-1L, (long) size.get());
    }

    @Test
    public void job114_voiceMessage() throws Exception {
        LoginUserResult friend = Backend.signUp(Backend.newPhone(), "abc12345");
        LoginUserResult me = Backend.signUp(Backend.newPhone(), "abc12345");
        PrivateMsgTalkingActivity talk = Robolectric.buildActivity(PrivateMsgTalkingActivity.class,
                new Intent(app(), PrivateMsgTalkingActivity.class).putExtra("user", friend.user)).setup().get();
        android.view.View record = talk.findViewById(R.id.talking_input_voice_audio_record_bt);
        // Pressing the record button starts recording. The test waits until AudioAction's
        // recodeTime reaches 1.2 before it writes the file.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Backend.waitFor(() -> AudioAction.getInstance().recodeTime >= 1.2f);
        // Robolectric's recorder writes nothing: put the microphone's AMR bytes where it records
        byte[] amr = "#!AMR\n voice".getBytes("UTF-8");
        // outputFile is the path where AudioAction records.
        File recorded = new File(AudioAction.getInstance().outputFile);
        Files.write(recorded.toPath(), amr);
        // Releasing at event time 1500 ends the recording and sends it.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 5, 5, 0));
        // uploaded and handed to the send call, the recording is deleted
        Backend.waitFor(() -> !recorded.exists());
        // Switches to the friend's session so the conversation is read from the receiving side.
        LoginUserManager.getInstance().setUserToken(friend.token);
        LoginUserManager.getInstance().setCurrentUser(friend.user);
        CTOCMessage with = new CTOCMessage();
        with.receiver = me.user;
        AtomicReference<String> url = new AtomicReference<>();
        // Fetches the first 20 messages again until one carries audio, since sending finishes in
        // the background.
        Backend.waitFor(() -> {
            if (url.get() == null) {
                try {
                    PrivateMessagesTalkingResult got = Backend.call(PrivateMessagesTalkingResult.class,
                            cb -> PrivateMessageApis.getMessageTalking(with, "", "", "", 0, 20, cb));
                    for (CTOCMessage m : got.messagesTalking) {
                        if (m.getPrivateMsgAudio() != null) url.set(m.getPrivateMsgAudio().getAudioToken());
                    }
                } catch (InterruptedException e) {
                    // Rewrapped as unchecked because the condition lambda cannot throw
                    // InterruptedException.
                    throw new IllegalStateException(e);
                }
            }
            return url.get() != null;
        });
        File down = AudioUtils.generateAudioFileDown(url.get());
        AudioUtils.audioDownLoad(url.get(), down);
        // The download counts as done once the file reaches the uploaded length. After that, the
        // bytes must match exactly.
        Backend.waitFor(() -> down.length() == amr.length);
        assertArrayEquals(amr, Files.readAllBytes(down.toPath()));
    }

    @Test
    public void job115_validationOnTheWithdrawScreen() throws Exception {
        Backend.signUp(Backend.newPhone(), "abc12345");
        BindWithdrawAccountActivity bind = Robolectric.buildActivity(BindWithdrawAccountActivity.class,
                new Intent(app(), BindWithdrawAccountActivity.class).putExtra("ali", false)).setup().get();
        ((EditText) bind.findViewById(R.id.bank_card_number_input)).setText("6222 0012");
        bind.findViewById(R.id.btn_next_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app().getString(R.string.bank_import_invalid_card_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceRuleSevenDigitsTwoDecimals() {
        // Up to seven integer digits and two decimals. 1234567.89 passes, eight digits fail and
        // three decimals fail.
        assertTrue(RegUtils.verifyPrice("1234567.89"));
        assertFalse(RegUtils.verifyPrice("12345678"));
        assertFalse(RegUtils.verifyPrice("1.234"));
    }

    @Test
    public void descriptionRuleRejectsOtherSymbols() {
        RegUtils.initPattern();
        // Chinese text, full-width commas, brackets and a percent sign pass. An emoji surrogate
        // pair fails.
        assertTrue(RegUtils.verifyDesc("九成新，带盒子 (原装) 100%"));
        assertFalse(RegUtils.verifyDesc("好物\uD83D\uDE00"));
    }

    @Test
    public void phoneAndDecimalRules() {
        assertTrue(CTOCUtils.isCorrectMobilePhone("13912345678"));
        // The same number with a country prefix is rejected.
        assertFalse(CTOCUtils.isCorrectMobilePhone("+8613912345678"));
        assertTrue(RegUtils.verifyPhone("13912345678"));
        assertTrue(CTOCUtils.isDecimal("12.3"));
        // Three decimal places fail, and an empty string is not a number.
        assertFalse(CTOCUtils.isDecimal("12.345"));
        assertFalse(RegUtils.verifyNumber(""));
    }

    @Test
    public void copyPutsTrimmedTextOnClipboard() {
        CTOCUtils.copy("  订单号 123 ", app());
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Spaces at both ends are trimmed, while the inner space stays.
        assertEquals("订单号 123", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Receives what the unused helpers send. */
    public static class Catcher extends BroadcastReceiver {
        /**
         * Static, so the registered receiver and the separate event bus subscriber both write the
         * one field that the test reads.
         */
        static String got;

        @Override
        public void onReceive(Context context, Intent intent) {
            got = intent.getAction();
        }

        /**
         * EventBus calls this for each posted String while the instance is registered.
         */
        @Subscribe
        public void onEvent(String event) {
            got = event;
        }
    }

    @Test
    public void job116_unusedHelpersStillWork() {
        app().registerReceiver(new Catcher(), new IntentFilter("com.bravero.ymctoc.broadcast.dynamic"));
        DynamicUtils.sendDynamicBroadcast(app());
        // Idling the main looper delivers the broadcast before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.bravero.ymctoc.broadcast.dynamic", Catcher.got);
        Catcher subscriber = new Catcher();
        EventBusManager.getInstance().getEventBus().register(subscriber);
        EventBusManager.getInstance().getEventBus().post("hello");
        // By default EventBus delivers on the posting thread, so the event arrived before
        // unregistering.
        EventBusManager.getInstance().getEventBus().unregister(subscriber);
        assertEquals("hello", Catcher.got);
    }
}
