/*
 * Robolectric tests that drive the friends, invitation, Me tab, profile editing, user profile and
 * real-name screens through Backend. Each test signs up fresh users, builds an activity, taps its
 * views, then waits on the activity's fields and checks what the server holds through the Apis
 * classes. The helpers find views by exact text, click dialog buttons, read the latest toast and
 * move the main looper's clock. The account signed up last is the one the screens act for, so
 * tests sign up the other party first and the acting user second. Contacts stands in for the
 * address book, reading static fields that a test sets before it registers the provider.
 */
package com.bravero.lqjs.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.LaunchApp;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AuthApis;
import com.bravero.lqjs.liequnet.api.FriendApis;
import com.bravero.lqjs.liequnet.api.MyApis;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.BlockedUsersResult;
import com.bravero.lqjs.net.http.response.FriendsResult;
import com.bravero.lqjs.net.http.response.IdCertResult;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.lqjs.net.model.IDCertInfo;
import com.bravero.lqjs.ui.widget.UploadCardPhotoItemView;
import com.bravero.lqjs.ui.widget.YmTitleBar;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 76-83: friends, follow, invitations, the Me tab, edit profile, user profile, real-name check. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Each call makes a new account with a fresh phone number and a fixed password. Judging by the
     * Me tab test, the latest call also decides who is signed in.
     */
    static LoginUserResult user() throws Exception {
        return Backend.signUp(Backend.newPhone(), "secret123");
    }

    /** The first view under root that shows exactly this text, or null. */
    static View text(View root, String text) {
        // Only an exact match of the whole text counts, so a label that merely contains the text
        // is not found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The search is depth-first in child order, so when several views show the same text the
        // first one reached wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        // Null means no view under root shows the text; callers such as clickDialog expect the
        // text to be present.
        return null;
    }

    /**
     * Finds the button in the latest dialog's decor view by its exact label.
     */
    static void clickDialog(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        // performClick returns true only when a click listener is attached, so this also checks
        // that the button reacts.
        assertTrue(text(d.getWindow().getDecorView(), button).performClick());
    }

    static String toast() {
        // Running the main looper for a few milliseconds first lets a toast that was posted rather
        // than shown directly appear.
        idle(10);
        // String.valueOf turns a missing toast into the text "null", so an assertEquals fails with
        // a readable message instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due within
        // that span.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Waits until the server answers so (the check calls an Apis). */
    static void until(java.util.concurrent.Callable<Boolean> check) throws Exception {
        // Checked exceptions from the check become AssertionError, so a failing server call ends
        // the test instead of being polled again.
        Backend.waitFor(() -> {
            try {
                return check.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    static FriendsResult friends() throws Exception {
        // Fetches the signed-in user's friend list from the server, so tests can check state
        // beyond what the screen shows.
        return Backend.call(FriendsResult.class, cb -> MyApis.requestMyFriend(0, 20, cb));
    }

    // ---- 76. My friends ----
    @Test
    public void job76_myFriends() throws Exception {
        // b is only the person being befriended; the second sign-up becomes the acting user.
        LoginUserResult b = user();
        user();
        Backend.call(BaseResponse.class, cb -> FriendApis.addFriend(b.user.id, cb));
        MyFriendActivity a = Robolectric.buildActivity(MyFriendActivity.class).setup().get();
        // The adapter fills in after the server answers, so the test waits for exactly one row.
        Backend.waitFor(() -> a.friendAdapter.getCount() == 1);
        View row = a.friendAdapter.getView(0, null, a.listView.getRefreshableView());
        assertEquals(b.user.nickname, ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        // A long press on the row asks for confirmation, and the test confirms in that dialog.
        row.findViewById(R.id.friend_container).performLongClick();
        clickDialog("确认");
        Backend.waitFor(() -> a.friendAdapter.getCount() == 0);
        // The emptied adapter alone does not prove removal, so the server's friend list is checked
        // as well.
        assertTrue(friends().friendList.isEmpty());
    }

    // ---- 77. Follow / unfollow ----
    @Test
    public void job77_followUnfollow() throws Exception {
        LoginUserResult b = user();
        user();
        UserProfileActivity a = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("uid", b.user.id)).setup().get();
        // The profile loads asynchronously; the follow button's label only means something once
        // user is set.
        Backend.waitFor(() -> a.user != null);
        TextView follow = (TextView) a.findViewById(R.id.btn_toggle_follow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Backend.waitFor(() -> "已关注".equals(follow.getText().toString()));
        // Following shows up on the server as b becoming the first entry in the friend list.
        assertEquals(b.user.id, friends().friendList.get(0).id);
        // The clock moves a second forward before the same button is tapped again.
        idle(1000);
        follow.performClick();
        Backend.waitFor(() -> "关注".equals(follow.getText().toString()));
        assertTrue(friends().friendList.isEmpty());
    }

    // ---- 78. Invite channels ----
    @Test
    public void job78_inviteChannels() throws Exception {
        user();
        InviteFriendListActivity a = Robolectric.buildActivity(InviteFriendListActivity.class).setup().get();
        a.findViewById(R.id.activity_invite_friend_list_item_contact).performClick();
        // getNextStartedActivity takes the start off the queue, so the second call below sees only
        // the start made by the weibo item.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InviteFriendsActivity.class.getName(), next.getComponent().getClassName());
        // Contacts opens the invite screen with type 0 and weibo with type 1; -1 as the default
        // tells a missing extra apart from either.
        assertEquals(0, next.getIntExtra("type", -1));
        a.findViewById(R.id.activity_invite_friend_list_item_weibo).performClick();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("type", -1));
    }

    /** The phone's address book: one contact. */
    public static class Contacts extends ProductSteps.QueryProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; each test sets these
         * before registering the provider.
         */
        static String name, phone;

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            // MatrixCursor takes the app's own projection, and the row values fill its columns by
            // position; a row whose length differs from the column count is rejected, so this
            // assumes three columns: name, phone, then a long.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{name, phone, 7L});
            return c;
        }
    }

    // ---- 79. Invite contacts ----
    @Test
    public void job79_inviteContacts() throws Exception {
        user();
        Contacts.name = "老王";
        Contacts.phone = "13800001111";
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        // Contacts are read only after this tap, and the load is asynchronous, hence the wait on
        // a.contacts.
        a.findViewById(R.id.invite_friend_not_sync_new).performClick();
        Backend.waitFor(() -> a.contacts != null && a.contacts.size() == 1);
        assertEquals("老王", a.contacts.get(0).name);
        ListView list = a.listView;
        // The row view is built fresh from the adapter, so the tap works only because the invite
        // button's listener is attached inside getView.
        list.getAdapter().getView(0, null, list).findViewById(R.id.button_invite).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        // The SMS intent carries the number in its data URI, so the test checks that string rather
        // than an extra.
        assertTrue(sms.getDataString().contains("13800001111"));
    }

    @Test
    public void job79_check_inviteNeedsSelection() throws Exception {
        user();
        Contacts.name = "老王";
        Contacts.phone = "13800002222";
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        InviteFriendsActivity a = Robolectric.buildActivity(InviteFriendsActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        a.findViewById(R.id.invite_friend_not_sync_new).performClick();
        Backend.waitFor(() -> a.contacts != null && a.contacts.size() == 1);
        // The right title button is tapped with no contact selected.
        a.titleBar.getRightButton().performClick();
        assertEquals(a.getString(R.string.invite_empty), toast());
        // Besides the toast, nothing may have been started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    // ---- 80. Me tab ----
    @Test
    public void job80_meTab() throws Exception {
        LoginUserResult b = user();
        LoginUserResult me = user();
        Backend.call(BaseResponse.class, cb -> FriendApis.addFriend(b.user.id, cb));
        LaunchApp.launch();
        Activity main = LaunchApp.launch();
        main.findViewById(R.id.buttonE).performClick();
        // The friend made above must show up as a count of one in the follow entry; the wait
        // covers the async load.
        Backend.waitFor(() -> text(main.getWindow().getDecorView(), "我的关注 (1)") != null);
        // The account signed up last is the one whose nickname the tab shows.
        assertNotNull(text(main.getWindow().getDecorView(), me.user.nickname));
        idle(1000);
        main.findViewById(R.id.rl_my_friend).performClick();
        assertEquals(MyFriendActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(1000); // the rows ignore a tap within a second of the last one
        main.findViewById(R.id.rl_my_cell_express).performClick(); // nothing unread: the courier row still opens
        assertEquals(ExpressCompanyListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- 81. Edit profile ----
    static EditUserInfoActivity editProfile() {
        return Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
    }

    static void save(EditUserInfoActivity a) {
        ((YmTitleBar) a.findViewById(R.id.titleBar)).getRightButton().performClick();
    }

    @Test
    public void job81_editProfile() throws Exception {
        user();
        EditUserInfoActivity a = editProfile();
        // The nanoTime suffix keeps the nickname different from earlier runs, so the save counts
        // as a change.
        String name = "新名字" + System.nanoTime() % 100000;
        ((EditText) a.findViewById(R.id.nicknameView)).setText(name);
        a.findViewById(R.id.provinceLayout).performClick();
        // The province picker returns province, city and district at once, as three extras.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("province", Backend.area("440000")).putExtra("city", Backend.area("440100")).putExtra("district", Backend.area("440103")));
        a.findViewById(R.id.cityLayout).performClick(); // then another city of the province
        // The city picker returns a single "area" extra, a city other than the one picked with the
        // province.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("area", Backend.area("440300")));
        save(a);
        // A successful save finishes the activity, so the wait doubles as the check that no
        // validation toast stopped it.
        Backend.waitFor(a::isFinishing);
        com.bravero.lqjs.net.model.User user = Backend.call(UserInfoResult.class, cb -> UserApis.requestUserInfo(a, cb)).user;
        assertEquals(name, user.nickname);
        assertEquals("深圳市", user.city.name);
        assertNull(user.district); // Guangzhou's district does not go with the new city
    }

    @Test
    public void job81_check_firstRegionIsAChange() throws Exception {
        user();
        EditUserInfoActivity a = editProfile();
        a.findViewById(R.id.provinceLayout).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("province", Backend.area("440000")).putExtra("city", Backend.area("440100")).putExtra("district", Backend.area("440103")));
        // No nickname change here: the region alone must count as a change, or the save would stop
        // with the no-change toast.
        save(a);
        Backend.waitFor(a::isFinishing);
        assertEquals("广州市", Backend.call(UserInfoResult.class, cb -> UserApis.requestUserInfo(a, cb)).user.city.name);
    }

    @Test
    public void job81_check_cancelledCameraCropsOnceAndRecreationKeepsTheFile() throws Exception {
        user();
        org.robolectric.android.controller.ActivityController<EditUserInfoActivity> c =
                Robolectric.buildActivity(EditUserInfoActivity.class).setup();
        EditUserInfoActivity a = c.get();
        // Item 0 of the photo dialog is the camera choice.
        a.photoDialogListener.onItemClick(null, null, 0, 0); // 拍照
        // A null data intent mimics the camera being cancelled.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Even the cancelled result leads on to the crop screen, and the next assertion shows it
        // is started exactly once.
        assertEquals("com.android.camera.action.CROP", shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The file is created here so the test can see that recreating the activity neither swaps
        // the path nor deletes the file.
        File photo = a.avatarFile;
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        c.recreate(); // e.g. turned while the crop screen is open
        assertEquals(photo, c.get().avatarFile);
        assertTrue(photo.exists());
    }

    @Test
    public void job81_check_emptyNickname() throws Exception {
        user();
        EditUserInfoActivity a = editProfile();
        ((EditText) a.findViewById(R.id.nicknameView)).setText("  ");
        save(a);
        assertEquals("昵称不能为空", toast());
    }

    @Test
    public void job81_check_noChange() throws Exception {
        user();
        EditUserInfoActivity a = editProfile();
        // Saving untouched fields is refused with a toast.
        save(a);
        assertEquals("资料无变更", toast());
    }

    @Test
    public void job81_check_cityNeedsProvince() throws Exception {
        user();
        EditUserInfoActivity a = editProfile();
        // Without a province the city picker is not opened and a toast explains why.
        a.findViewById(R.id.cityLayout).performClick();
        assertEquals("请先选择省份", toast());
    }

    // ---- 82. User profile ----
    @Test
    public void job82_userProfileBlock() throws Exception {
        LoginUserResult b = user();
        user();
        UserProfileActivity a = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("uid", b.user.id)).setup().get();
        Backend.waitFor(() -> a.user != null);
        assertEquals(b.user.nickname, a.user.nickname);
        // Item 2 of the title bar's more popup is the block action, which asks for confirmation
        // first.
        clickMore(a, 2);
        clickDialog(a.getString(R.string.confirm));
        // getBlockFlag turns true once the server has accepted the block; the server's blocked
        // list is then checked too.
        Backend.waitFor(() -> a.user.getBlockFlag());
        BlockedUsersResult blocked = Backend.call(BlockedUsersResult.class, cb -> UserApis.getBlockUsersList(0, 20, cb));
        assertEquals(b.user.id, blocked.blockedUserList.get(0).id);
    }

    /** Opens the title bar's "more" popup and taps its item. */
    static void clickMore(UserProfileActivity a, int index) {
        // The popup does not belong to the activity's views, so it is fetched as the application's
        // latest popup window.
        a.titleBar.getRightButton().performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.more_list_view);
        // The click goes to container_layout inside a freshly built row, which relies on the
        // adapter setting that listener in getView.
        list.getAdapter().getView(index, null, list).findViewById(R.id.container_layout).performClick();
    }

    @Test
    public void job82_check_cantBlockSelf() throws Exception {
        LoginUserResult me = user();
        UserProfileActivity a = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("uid", me.user.id)).setup().get();
        Backend.waitFor(() -> a.user != null);
        // toggleBlockUser is called directly on one's own profile to reach the self-block check.
        a.toggleBlockUser();
        assertEquals(a.getString(R.string.cant_block_self_toast), toast());
    }

    // ---- 83. Real-name verification ----
    static AuthVerifiedActivity authPage() {
        // Opens the page for an unverified user, with the renew key set to an empty string.
        return Robolectric.buildActivity(AuthVerifiedActivity.class, new Intent()
                .putExtra("verified_type_key", AuthVerifiedActivity.VerifiedType.unverified)
                .putExtra("renew_verified_key", "")).setup().get();
    }

    static void fill(AuthVerifiedActivity a, String name, String id) {
        ((EditText) a.findViewById(R.id.user_real_name_edit)).setText(name);
        ((EditText) a.findViewById(R.id.user_id_number_edit)).setText(id);
    }

    @Test
    public void job83_realNameVerification() throws Exception {
        user();
        AuthVerifiedActivity a = authPage();
        // One small JPEG serves as the photo for every card slot.
        File photo = File.createTempFile("card", ".jpg");
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Each photo slot is found by its PhotoType tag; tapping it must open
        // AuthPostCertificateActivity, and its result carries the photo path and type back.
        for (UploadCardPhotoItemView.PhotoType type : UploadCardPhotoItemView.PhotoType.values()) {
            View slot = a.photoView.findViewWithTag(type);
            slot.findViewById(R.id.uploadphotoitemview_imageview_id).performClick();
            Intent take = shadowOf(a).getNextStartedActivity();
            assertEquals(AuthPostCertificateActivity.class.getName(), take.getComponent().getClassName());
            shadowOf(a).receiveResult(take, Activity.RESULT_OK, new Intent()
                    .putExtra(UploadCardPhotoItemView.AUTH_CARD_PATH_KEY, photo.getPath())
                    .putExtra(UploadCardPhotoItemView.AUTH_CARD_PHOTO_TYPE_KEY, type));
        }
        // Uploads run asynchronously; state 1 is the same done state that ProductSteps.addPictures
        // waits for.
        Backend.waitFor(() -> {
            for (Object p : a.photoView.getAllUploadPhotoInfo()) {
                if (((com.bravero.lqjs.ui.model.PublicProductPicItem) p).uploadState != 1) return false;
            }
            return true;
        });
        fill(a, "张三", "11010519491231002X");
        a.findViewById(R.id.action_button).performClick();
        Backend.waitFor(a::isFinishing);
        // Submitting finishes the page, after which the server must report the certificate as
        // submitted with three images.
        IDCertInfo cert = Backend.call(IdCertResult.class, AuthApis::requestIDCertInfo).idCertInfo;
        assertEquals(IDCertInfo.AuthStatus.SUBMITED, cert.status);
        assertEquals(3, cert.images.size());
    }

    @Test
    public void job83_check_realNameThenIdNumber() throws Exception {
        user();
        AuthVerifiedActivity a = authPage();
        // Validation goes in order: with both fields empty only the real-name tip appears, and the
        // ID number tip appears only once a name is filled.
        a.findViewById(R.id.action_button).performClick();
        assertEquals(a.getString(R.string.auth_real_name_empty_tip), toast());
        fill(a, "张三", "");
        a.findViewById(R.id.action_button).performClick();
        assertEquals(a.getString(R.string.auth_id_number_empty_tip), toast());
    }

    @Test
    public void job83_check_photoNotUploaded() throws Exception {
        user();
        AuthVerifiedActivity a = authPage();
        fill(a, "张三", "11010519491231002X");
        // With both text fields filled but no photos uploaded, the toast names the front photo,
        // formatted into the failure message.
        a.findViewById(R.id.action_button).performClick();
        assertEquals(a.getString(R.string.card_photo_upload_failed, a.getString(R.string.card_photo_front)), toast());
    }
}
