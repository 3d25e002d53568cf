/*
 * Drives the settings screen and the screens it opens: logout, changing the password, moving the
 * account to a new mobile number with SMS codes, and the QQ binding row. Each test starts from a
 * freshly signed-up user whose number is kept in phone. Helpers borrowed from other tests tap
 * views, type text, wait for toasts and fetch the next started activity. Backend.waitFor polls
 * wherever a screen depends on a server answer.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.Views.withText;
import static com.bravero.lqjs.ui.activity.LoginJobsTest.login;
import static com.bravero.lqjs.ui.activity.LoginJobsTest.type;
import static com.bravero.lqjs.ui.activity.LoginJobsTest.waitToast;
import static com.bravero.lqjs.ui.activity.StartJobsTest.next;
import static com.bravero.lqjs.ui.activity.StartJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 15-18, from the settings screen: logout, change password, bind mobile, bind social accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Set per test by signedUp; the mobile tests compare the screen and the SMS codes against it.
     */
    String phone;

    @Before
    public void signedUp() throws Exception {
        LoginUserManager.getInstance().clear();
        phone = Backend.newPhone();
        Backend.signUp(phone, "pass1234");
    }

    SettingActivity settings() throws Exception {
        SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
        Backend.waitFor(() -> true);
        return s;
    }

    /**
     * Logout is confirmed through the dialog's OK button, after which the screen finishes and the
     * client is logged out. The old user and token are then put back by hand and a user-info
     * request is sent. The test ends only when that answer logs the client out again, showing the
     * server has dropped the token.
     */
    @Test
    public void job15_logout() throws Exception {
        String token = LoginUserManager.getInstance().getUserToken();
        User user = LoginUserManager.getInstance().getCurrentUser();
        SettingActivity s = settings();
        tap(s.findViewById(R.id.tv_log_out));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s.getString(R.string.public_ok)));
        assertTrue(s.isFinishing());
        assertFalse(LoginUserManager.getInstance().isLogin());
        // once log_out has reached the server, a request with the old token is answered "login expired"
        Thread.sleep(500);
        LoginUserManager.getInstance().setCurrentUser(user);
        LoginUserManager.getInstance().setUserToken(token);
        UserApis.requestUserInfo(RuntimeEnvironment.getApplication(), null);
        Backend.waitFor(() -> !LoginUserManager.getInstance().isLogin());
    }

    /**
     * Types the old password, the new one and its confirmation, then taps the title bar's right
     * button. It returns the screen so that callers can check whether it finished.
     */
    ChangePasswordActivity changePassword(String old, String pwd, String confirm) throws Exception {
        SettingActivity s = settings();
        tap(s.findViewById(R.id.tv_change_password));
        ChangePasswordActivity c = next(s, ChangePasswordActivity.class);
        type(c, R.id.change_password_input, old);
        type(c, R.id.change_password_asure_new, pwd);
        type(c, R.id.change_password_input_confirm, confirm);
        tap(((YmTitleBar) c.findViewById(R.id.appraise_titelBar)).getRightButton());
        return c;
    }

    @Test
    public void job16_changePassword() throws Exception {
        // The session is cleared before logging in again, so the token proves the new password
        // works from a fresh start.
        ChangePasswordActivity c = changePassword("pass1234", "newpass9", "newpass9");
        waitToast("密码修改成功！");
        assertTrue(c.isFinishing());
        LoginUserManager.getInstance().clear();
        assertNotNull(login(phone, "newpass9").token);
    }

    @Test
    public void job16_confirmMustMatch() throws Exception {
        // A mismatched confirmation is caught with a toast and the screen stays open.
        ChangePasswordActivity c = changePassword("pass1234", "newpass9", "newpass8");
        waitToast("新密码输入不一致！");
        assertFalse(c.isFinishing());
    }

    @Test
    public void job16_wrongOldPasswordIsRefused() throws Exception {
        ChangePasswordActivity c = changePassword("nope", "newpass9", "newpass9");
        waitToast("原密码错误");
        assertFalse(c.isFinishing());
    }

    /**
     * Step one of the two-step flow. A code is sent to the current number, and the test waits
     * until the backend has recorded it and the screen's countdown has started. The code is then
     * submitted and the test waits for bindStep 2, leaving the screen ready for a new number.
     */
    MobileBindActivity mobileBind() throws Exception {
        SettingActivity s = settings();
        assertEquals(phone, ((TextView) s.findViewById(R.id.tv_mobile)).getText().toString());
        tap(s.findViewById(R.id.rl_mobile_bind));
        MobileBindActivity m = next(s, MobileBindActivity.class);
        // step 1: confirm the bound number with a code sent to it
        tap(m.findViewById(R.id.bt_send_code));
        Backend.waitFor(() -> BackendServer.lastSmsCode(phone) != null && m.isCountingDown);
        type(m, R.id.et_code, BackendServer.lastSmsCode(phone));
        tap(m.findViewById(R.id.bt_submit));
        Backend.waitFor(() -> m.bindStep == 2);
        return m;
    }

    /**
     * Step two with a fresh number: the screen finishes with RESULT_OK, and both the cached user
     * and a new user-info call report the new number.
     */
    @Test
    public void job17_changeMobile() throws Exception {
        MobileBindActivity m = mobileBind();
        String mobile = Backend.newPhone();
        type(m, R.id.et_mobile, mobile);
        tap(m.findViewById(R.id.bt_send_code));
        Backend.waitFor(() -> BackendServer.lastSmsCode(mobile) != null);
        type(m, R.id.et_code, BackendServer.lastSmsCode(mobile));
        tap(m.findViewById(R.id.bt_submit));
        Backend.waitFor(m::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        assertEquals(mobile, LoginUserManager.getInstance().getCurrentUser().mobile);
        assertEquals(mobile, Backend.call(UserInfoResult.class,
                cb -> UserApis.requestUserInfo(RuntimeEnvironment.getApplication(), cb)).user.mobile);
    }

    /**
     * Signing up the other account makes it the current user, so the test logs back in as the
     * first user before opening settings. Asking for a code for a number already bound to another
     * account is refused, and the screen stays open.
     */
    @Test
    public void job17_numberOfAnotherAccountIsRefused() throws Exception {
        String other = Backend.newPhone();
        Backend.signUp(other, "pass1234");
        login(phone, "pass1234");
        MobileBindActivity m = mobileBind();
        type(m, R.id.et_mobile, other);
        tap(m.findViewById(R.id.bt_send_code));
        waitToast("该手机号已被其他账号绑定");
        assertFalse(m.isFinishing());
    }

    /**
     * Tapping the unbound QQ row starts ThirdpartyLoginActivity with TYPE_QQ_BIND. That screen
     * runs until it finishes, and its result code is fed back to the bind screen, whose row still
     * shows the same label as before.
     */
    @Test
    public void job18_bindSocialAccount() throws Exception {
        SettingActivity s = settings();
        tap(s.findViewById(R.id.tv_third_account_bind));
        ThirdAccountBindActivity bind = next(s, ThirdAccountBindActivity.class);
        TextView qq = bind.findViewById(R.id.activity_third_account_bind_text_qq_status);
        assertEquals("绑定", qq.getText().toString());
        tap(bind.findViewById(R.id.activity_third_account_bind_view_qq_bind));
        Intent login = shadowOf(bind).getNextStartedActivity();
        assertEquals(ThirdpartyLoginActivity.TYPE_QQ_BIND, login.getIntExtra("type", 0));
        ThirdpartyLoginActivity third = Robolectric.buildActivity(ThirdpartyLoginActivity.class, login).setup().get();
        Backend.waitFor(third::isFinishing);
        shadowOf(bind).receiveResult(login, shadowOf(third).getResultCode(), null);
        assertEquals("绑定", qq.getText().toString());
    }

    /**
     * Setting isBindQq on the cached user before the screen starts makes the row read as bound.
     * Tapping it then only shows a toast and starts nothing.
     */
    @Test
    public void job18_boundRowCannotBeUnbound() throws Exception {
        LoginUserManager.getInstance().getCurrentUser().isBindQq = true;
        ThirdAccountBindActivity bind = Robolectric.setupActivity(ThirdAccountBindActivity.class);
        assertEquals("已绑定", ((TextView) bind.findViewById(R.id.activity_third_account_bind_text_qq_status)).getText().toString());
        tap(bind.findViewById(R.id.activity_third_account_bind_view_qq_bind));
        waitToast("已绑定，不可取消绑定");
        assertNull(shadowOf(bind).getNextStartedActivity());
    }
}
