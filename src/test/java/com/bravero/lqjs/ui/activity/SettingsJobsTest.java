/*
 * Robolectric tests for the settings hub and the pages it opens. Most tests sign in with
 * ProfileJobsTest's user(), build a screen with Robolectric.buildActivity(...).setup(), act on its
 * views, and then check the toast, the next started activity or the server state read back through
 * Backend. Sub-screen results are passed back to their callers by hand with receiveResult. The
 * address helpers fill and save the add form and walk the three-level region picker, and the
 * validation tests each break a single field while the others stay valid.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.ui.activity.ProfileJobsTest.clickDialog;
import static com.bravero.lqjs.ui.activity.ProfileJobsTest.idle;
import static com.bravero.lqjs.ui.activity.ProfileJobsTest.toast;
import static com.bravero.lqjs.ui.activity.ProfileJobsTest.until;
import static com.bravero.lqjs.ui.activity.ProfileJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AddressApis;
import com.bravero.lqjs.liequnet.api.SettingApis;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.net.http.response.AddressesResult;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.BlockedUsersResult;
import com.bravero.lqjs.net.http.response.NotiSetResult;
import com.bravero.lqjs.net.http.response.PrivacySettingResult;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.ui.model.PictureSetting;
import com.bravero.lqjs.utility.PictureSettingUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 84-92: the settings hub and its pages, feedback, referee, blocked users, addresses. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the next
     * screen started and the hub loop below checks one click at a time.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    // ---- 84. Settings hub ----
    @Test
    public void job84_settingsHub() throws Exception {
        // The later user() account names me as its referee by phone, so me has one referee, shown
        // below as 1人.
        LoginUserResult me = user();
        String myPhone = me.user.mobile;
        user();
        Backend.call(BaseResponse.class, cb -> SettingApis.setRefereeNum(myPhone, cb));
        // Token and current user are set back to me, so the hub shows me's nickname and referee
        // count rather than the later account's.
        com.bravero.lqjs.liequnet.api.login.LoginUserManager.getInstance().setUserToken(me.token);
        com.bravero.lqjs.liequnet.api.login.LoginUserManager.getInstance().setCurrentUser(me.user);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(me.user.nickname, ((TextView) a.findViewById(R.id.tv_nickname)).getText().toString());
        // The referee row becomes visible only after its count has loaded, so the count is read
        // after that.
        Backend.waitFor(() -> a.refereeRow.getVisibility() == View.VISIBLE);
        assertEquals("1人", a.refereeNum.getText().toString());
        // rows and pages are parallel arrays: clicking row i must start page i.
        int[] rows = {R.id.tv_notification_setting, R.id.tv_privacy_setting, R.id.rl_picture_setting,
                R.id.tv_suggestion_feedback, R.id.tv_block_users, R.id.tv_my_address, R.id.invite_friends,
                R.id.rl_referee, R.id.rl_edit_avatar, R.id.rl_about};
        Class<?>[] pages = {NotificationSettingActivity.class, PrivacySettingActivity.class, PictureSettingActivity.class,
                SuggestionFeedbackActivity.class, BlockUsersListActivity.class, AddressesActivity.class,
                InviteFriendListActivity.class, RefereeActivity.class, EditUserInfoActivity.class, AboutBraveroActivity.class};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            assertEquals(pages[i].getName(), started(a));
        }
    }

    // ---- 85. Notification settings ----
    @Test
    public void job85_notificationSettings() throws Exception {
        user();
        NotificationSettingActivity a = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        // The setting loads asynchronously, and a new user's first switch is expected to be on.
        Backend.waitFor(() -> a.setting != null);
        assertTrue(a.firstSwitch.isChecked());
        // The change is saved on back press, and until polls the server until the bargain flag
        // reads false.
        a.firstSwitch.performClick();
        a.onBackPressed();
        until(() -> !Backend.call(NotiSetResult.class, SettingApis::getNotificationSet).notificationSetting.bargain);
    }

    // ---- 86. Privacy switch ----
    @Test
    public void job86_privacySwitch() throws Exception {
        user();
        // Privacy is set on the server first, so the checkbox loads as checked before it is
        // clicked off.
        Backend.call(BaseResponse.class, cb -> SettingApis.setPrivacy(true, cb));
        PrivacySettingActivity a = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        Backend.waitFor(a.privacyCheckBox::isChecked);
        a.privacyCheckBox.performClick();
        until(() -> !Backend.call(PrivacySettingResult.class, SettingApis::getPrivacySet).myGoodPrivacy);
    }

    @Test
    public void job86_check_failedLoadSendsNoChange() throws Exception {
        user();
        // A null active network makes the device look offline while the screen loads.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        PrivacySettingActivity a = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        assertTrue(a.privacyCheckBox.isChecked()); // shown as on, and not sent (offline, a send would fail and turn it off)
    }

    // ---- 87. Picture-loading mode ----
    @Test
    public void job87_pictureMode() throws Exception {
        user();
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        hub.findViewById(R.id.rl_picture_setting).performClick();
        // The hub's own intent is used to open the page, so the same intent can carry the result
        // back with receiveResult.
        Intent open = shadowOf(hub).getNextStartedActivity();
        PictureSettingActivity a = Robolectric.buildActivity(PictureSettingActivity.class, open).setup().get();
        a.findViewById(R.id.wifi_btn).performClick();
        assertEquals(PictureSetting.SettingType.Wifi, PictureSettingUtils.getPictureSetting());
        a.onBackPressed();
        // Handing the page's result to the hub makes it refresh the label with the WiFi mode's
        // text.
        shadowOf(hub).receiveResult(open, shadowOf(a).getResultCode(), null);
        assertEquals("高质量（适合WiFi环境）",
                ((TextView) hub.findViewById(R.id.tv_picture_setting_value)).getText().toString());
        // The page still changes the stored mode after back press, as read through
        // PictureSettingUtils.
        a.findViewById(R.id.intelligent_btn).performClick();
        assertEquals(PictureSetting.SettingType.Intelligent, PictureSettingUtils.getPictureSetting());
    }

    // ---- 88. Feedback ----
    @Test
    public void job88_feedback() throws Exception {
        user();
        SuggestionFeedbackActivity a = Robolectric.buildActivity(SuggestionFeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.content_et)).setText("搜索太慢了");
        a.findViewById(R.id.suggestion_submit_btn).performClick();
        // The screen closes after a successful submit, and the toast confirms it.
        Backend.waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void job88_check_emptyContentIgnored() throws Exception {
        user();
        SuggestionFeedbackActivity a = Robolectric.buildActivity(SuggestionFeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.content_et)).setText("   ");
        a.findViewById(R.id.suggestion_submit_btn).performClick();
        // After half a second of idling, the whitespace-only content is expected to neither close
        // the screen nor leave any toast text.
        idle(500);
        assertFalse(a.isFinishing());
        assertEquals("null", toast());
    }

    // ---- 89. Referee code ----
    @Test
    public void job89_refereeCode() throws Exception {
        LoginUserResult referee = user();
        user();
        RefereeActivity a = Robolectric.buildActivity(RefereeActivity.class).setup().get();
        // The referee is named by the first account's phone and entered while the later account is
        // the current user.
        a.refereeInput.setText(referee.user.mobile);
        a.findViewById(R.id.submit_referee).performClick();
        Backend.waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Once a referee is set, the user info is expected to stop offering the referee entry
        // (isDispalyRefreeNum false).
        assertFalse(Backend.call(UserInfoResult.class, cb -> UserApis.requestUserInfo(a, cb)).isDispalyRefreeNum);
    }

    @Test
    public void job89_check_emptyCode() throws Exception {
        user();
        RefereeActivity a = Robolectric.buildActivity(RefereeActivity.class).setup().get();
        // Submitting with nothing typed shows an error toast and keeps the screen open.
        a.findViewById(R.id.submit_referee).performClick();
        assertEquals("推荐码不能为空", toast());
        assertFalse(a.isFinishing());
    }

    // ---- 90. Blocked users ----
    @Test
    public void job90_blockedUsers() throws Exception {
        LoginUserResult b = user();
        user();
        // The current user blocks the first account, so the list should hold exactly that one
        // user.
        Backend.call(BaseResponse.class, cb -> UserApis.blockUser(b.user.id, BaseUser.Block.BLOCK, cb));
        BlockUsersListActivity a = Robolectric.buildActivity(BlockUsersListActivity.class).setup().get();
        Backend.waitFor(() -> a.adapter.getCount() == 1);
        // The pull-to-refresh wrapper's inner ListView serves as the parent when rows are built
        // through the adapter.
        ListView list = a.listView.getRefreshableView();
        View row = a.adapter.getView(0, null, list);
        assertEquals(b.user.nickname, ((TextView) row.findViewById(R.id.name_view_id)).getText().toString());
        // Unblocking from the row is expected to empty both the screen's list and the server's
        // list.
        row.findViewById(R.id.unblock_id).performClick();
        Backend.waitFor(() -> a.adapter.getCount() == 0);
        assertEquals(0, Backend.call(BlockedUsersResult.class, cb -> UserApis.getBlockUsersList(0, 20, cb)).totalCount);
    }

    // ---- 91. Address book ----
    static YMCtoCAddress address(String name) {
        // Fixed phone and detail, both valid for the add form's checks; the region is added
        // separately by withRegion.
        YMCtoCAddress ad = new YMCtoCAddress();
        ad.name = name;
        ad.phoneNumber = "13800138000";
        ad.address = "中关村大街1号";
        return ad;
    }

    static List<YMCtoCAddress> addresses() throws Exception {
        return Backend.call(AddressesResult.class, AddressApis::requestAddresses).addressList;
    }

    /**
     * The extras match what the settings hub sends, so the screen opens as an address book rather
     * than as a picker.
     */
    static AddressesActivity addressBook() {
        return Robolectric.buildActivity(AddressesActivity.class, new Intent().putExtra("result_flag", false)
                .putExtra("fromPage", "settingActivity")).setup().get();
    }

    /** An address with the first district of the first city of the first province on the server. */
    static YMCtoCAddress withRegion(YMCtoCAddress ad) throws Exception {
        // Each call feeds the next: the province's id selects its cities, and the city's id
        // selects its districts.
        com.bravero.lqjs.net.http.response.AreaResult p = Backend.call(com.bravero.lqjs.net.http.response.AreaResult.class,
                com.bravero.lqjs.liequnet.api.AreaApis::requestProvinceForAddress);
        ad.province = p.areaList.get(0);
        ad.city = Backend.call(com.bravero.lqjs.net.http.response.AreaResult.class,
                cb -> com.bravero.lqjs.liequnet.api.AreaApis.requestCityForAddress(ad.province.id, cb)).areaList.get(0);
        ad.district = Backend.call(com.bravero.lqjs.net.http.response.AreaResult.class,
                cb -> com.bravero.lqjs.liequnet.api.AreaApis.requestDistrictForAddress(ad.city.id, cb)).areaList.get(0);
        return ad;
    }

    @Test
    public void job91_addressBook() throws Exception {
        user();
        YMCtoCAddress ad = withRegion(address("王小明"));
        Backend.call(BaseResponse.class, cb -> AddressApis.addAddress(ad, cb));
        AddressesActivity a = addressBook();
        Backend.waitFor(() -> a.addresses.size() == 1);
        View row = a.adapter.getView(0, null, null);
        assertTrue(((TextView) row.findViewById(R.id.tv_name)).getText().toString().startsWith("王小明"));
        // After the toggle the row is rebuilt, so the click reaches the modify-mode view, where a
        // click asks to delete and OK confirms it.
        a.toggleModifyMode();
        row = a.adapter.getView(0, null, null);
        row.findViewById(R.id.tv_address_detail).performClick();
        clickDialog(a.getString(R.string.ok));
        Backend.waitFor(() -> a.addresses.isEmpty());
        assertTrue(addresses().isEmpty());
    }

    @Test
    public void job91_check_atMostTen() throws Exception {
        user();
        YMCtoCAddress ad = withRegion(address("王小明"));
        // The same address is added ten times to fill the book.
        for (int i = 0; i < 10; i++) {
            Backend.call(BaseResponse.class, cb -> AddressApis.addAddress(ad, cb));
        }
        AddressesActivity a = addressBook();
        Backend.waitFor(() -> a.addresses.size() == 10);
        // With ten addresses, adding an eleventh is refused with the address-full prompt.
        a.findViewById(R.id.btn_address_add).performClick();
        assertEquals(a.getString(R.string.address_full_prompt), toast());
    }

    // ---- 92. Add / edit address ----
    static AddressAddActivity form(String name, String phone, String detail) {
        AddressAddActivity a = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_address_add_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_address_add_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_address_add_detail)).setText(detail);
        return a;
    }

    /** Picks the first province, city and district in the area pickers, as a user taps them. */
    static void pickRegion(AddressAddActivity a) throws Exception {
        // The region field starts the picker, and the picker's result is later fed back to the
        // form through the same intent.
        a.findViewById(R.id.tv_address_add_region).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        ProvinceActivity p = Robolectric.buildActivity(ProvinceActivity.class, open).setup().get();
        for (int level = 1; level <= 3; level++) {
            final int l = level;
            // Each level loads its list asynchronously, so the test waits for the level number and
            // a non-empty adapter, then idles briefly before picking row 0.
            Backend.waitFor(() -> p.currentLevel == l && p.listView.getAdapter() != null && p.listView.getAdapter().getCount() > 0);
            idle(100);
            p.listView.performItemClick(null, 0, 0);
        }
        // The third pick closes the picker, and its result intent, holding the region, goes back
        // to the form.
        Backend.waitFor(p::isFinishing);
        shadowOf(a).receiveResult(open, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    static void save(AddressAddActivity a) {
        // Saving is done from the right-hand title button.
        a.findViewById(R.id.tv_address_add_right).performClick();
    }

    @Test
    public void job92_addAndEditAddress() throws Exception {
        user();
        AddressAddActivity a = form("李四", "13700001111", "长安街100号院");
        pickRegion(a);
        save(a);
        Backend.waitFor(a::isFinishing);
        // The book was empty, so the first address is the one just saved.
        YMCtoCAddress saved = addresses().get(0);
        assertEquals("长安街100号院", saved.address);
        // The region text the form shows must match the saved address's province, city and
        // district.
        assertEquals(((TextView) a.findViewById(R.id.tv_address_add_region)).getText().toString(),
                saved.getProvinceCityDistrict());
        // Opening the form with the saved address under "address" edits it instead of adding a new
        // one.
        AddressAddActivity e = Robolectric.buildActivity(AddressAddActivity.class,
                new Intent().putExtra("address", saved)).setup().get();
        ((EditText) e.findViewById(R.id.et_address_add_name)).setText("李四四");
        save(e);
        Backend.waitFor(e::isFinishing);
        assertEquals("李四四", addresses().get(0).name);
    }

    @Test
    public void job92_check_nameLength() throws Exception {
        user();
        // A one-character name is refused; the region is left unpicked here too, so the name check
        // is expected to run before the region check.
        save(form("李", "13700001111", "长安街100号院"));
        assertEquals(str(R.string.wrong_consignee), toast());
    }

    @Test
    public void job92_check_phoneEleven() throws Exception {
        user();
        // A seven-digit phone is refused with the phone hint, whereas eleven digits pass.
        save(form("李四", "1370000", "长安街100号院"));
        assertEquals(str(R.string.address_phone_hint), toast());
    }

    @Test
    public void job92_check_detailLength() throws Exception {
        user();
        // A three-character detail is refused, whereas the longer detail used elsewhere passes.
        save(form("李四", "13700001111", "长安街"));
        assertEquals(str(R.string.wrong_detail), toast());
    }

    @Test
    public void job92_check_regionRequired() throws Exception {
        user();
        // Every other field is valid, so the only error left is the missing region.
        save(form("李四", "13700001111", "长安街100号院"));
        assertEquals(str(R.string.address_hint2), toast());
    }

    /**
     * Reads an app string resource from the Robolectric application, so the expected toasts follow
     * the app's own text.
     */
    static String str(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
