/*
 * Robolectric tests that drive the login and registration screens against the Backend test helper
 * and check where each flow ends up. Each test starts logged out, then taps, types and waits on
 * the real activities. The checks cover the screens each flow opens, the toasts it shows, result
 * codes, and the user LoginUserManager holds. The static helpers logon, type, waitToast, login,
 * verifyScreen, accountScreen and weixinToken let a test start partway through a flow. For
 * example, verifyScreen and accountScreen make the server calls of the earlier register steps
 * themselves and then build the later screen with the extras it expects.
 */
package com.bravero.lqjs.ui.activity;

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
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.RegisterApis;
import com.bravero.lqjs.liequnet.api.LoginApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.RegisterTokenResult;
import com.bravero.lqjs.net.http.response.UserPwdSaltResult;
import com.bravero.lqjs.receiver.PushProcess;
import com.bravero.ymsdk.utility.AuthUtils;
import com.bravero.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7-14: phone login, the three register steps, forgot password, social login, push login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Runs before every test, so each one starts with the backend up, no user in LoginUserManager
     * and both LogonActivity statics reset.
     */
    @Before
    public void loggedOut() throws Exception {
        Backend.start();
        LoginUserManager.getInstance().clear();
        // These LogonActivity fields are static, so without this reset a value set by an earlier
        // test would still be there in the next one.
        LogonActivity.from = 0;
        LogonActivity.mTwoColumnProductViewItem = null;
    }

    /** The login screen as the Me tab opens it for a logged-out user. */
    static LogonActivity logon() throws Exception {
        // Goes through MainActivity and its buttonE tap, so LogonActivity gets the intent the app
        // itself builds rather than one made up by the test.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        tap(main.findViewById(R.id.buttonE));
        return next(main, LogonActivity.class);
    }

    /**
     * The button-state tests assert right after calling this, so they rely on the screens' text
     * listeners reacting to setText on the same thread.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Compares against the newest toast only, so an older toast with the same text cannot satisfy
     * the wait once a newer one has been shown.
     */
    static void waitToast(String text) throws Exception {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the app's Apis (salt, then salted password), as the login screen does. */
    static LoginUserResult login(String phone, String pwd) throws Exception {
        // The salt has to come first, because the password sent to LoginApis.login is the plain
        // password encrypted with that salt by AuthUtils.getEncryptedPwd.
        String salt = Backend.call(UserPwdSaltResult.class, cb -> LoginApis.getPasswordSalt(phone, cb)).getUserPwdSalt();
        return Backend.call(LoginUserResult.class, cb -> LoginApis.login(phone, AuthUtils.getEncryptedPwd(pwd, salt), cb));
    }

    /** Signs the phone up with pass1234, logs out, and logs in on the login screen with the password. */
    private static LogonActivity phoneLogin(String phone, String password) throws Exception {
        Backend.signUp(phone, "pass1234");
        // Clears the session left in LoginUserManager after signUp, so the login screen is reached
        // as a logged-out user and only the typed credentials can log in.
        LoginUserManager.getInstance().clear();
        LogonActivity logon = logon();
        type(logon, R.id.et_phone, phone);
        type(logon, R.id.et_password, password);
        tap(logon.findViewById(R.id.btn_phone_login));
        return logon;
    }

    @Test
    public void job07_phoneLogin() throws Exception {
        String phone = Backend.newPhone();
        LogonActivity logon = phoneLogin(phone, "pass1234");
        // Finishing with RESULT_OK and the typed phone as the current user's mobile is what marks
        // a successful login here.
        Backend.waitFor(logon::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(logon).getResultCode());
        assertEquals(phone, LoginUserManager.getInstance().getCurrentUser().mobile);
    }

    @Test
    public void job07_loginButtonDisabledWhileAFieldIsEmpty() throws Exception {
        LogonActivity logon = logon();
        TextView button = logon.findViewById(R.id.btn_phone_login);
        assertFalse(button.isEnabled());
        // With only the password filled, the button must stay disabled. Both fields must be
        // non-empty to enable it, and clearing either one disables it again.
        type(logon, R.id.et_password, "pass1234");
        assertFalse(button.isEnabled());
        type(logon, R.id.et_phone, "13900000000");
        type(logon, R.id.et_password, "pass1234");
        assertTrue(button.isEnabled());
        type(logon, R.id.et_password, "");
        assertFalse(button.isEnabled());
    }

    @Test
    public void job07_wrongPasswordIsRefused() throws Exception {
        // The account exists with pass1234, so typing "wrong" reaches the server and is refused
        // there. The screen stays open and no user is stored.
        LogonActivity logon = phoneLogin(Backend.newPhone(), "wrong");
        waitToast("密码错误");
        assertFalse(logon.isFinishing());
        assertFalse(LoginUserManager.getInstance().isLogin());
    }

    @Test
    public void job07_eightTapsOnVersionShowChannel() throws Exception {
        LogonActivity logon = logon();
        // Clicks are made with performClick rather than tap, and the check needs all eight of them
        // before the latest toast equals SysConstant.CHANNEL.
        for (int i = 0; i < 8; i++) {
            logon.findViewById(R.id.version).performClick();
        }
        assertEquals(SysConstant.CHANNEL, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job08_registerStep1() throws Exception {
        LogonActivity logon = logon();
        tap(logon.findViewById(R.id.btn_to_register));
        tap(logon.findViewById(R.id.btn_register));
        RegisterActivity register = next(logon, RegisterActivity.class);
        String phone = Backend.newPhone();
        type(register, R.id.register_phone_edittext, phone);
        tap(register.findViewById(R.id.register_next_button));
        // Uses peek rather than get so the started intent is not consumed and next can still take
        // it to build RegisterVerifyActivity.
        Backend.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        RegisterVerifyActivity verify = next(register, RegisterVerifyActivity.class);
        assertEquals(phone, verify.getIntent().getStringExtra("phone"));
        // A non-null lastSmsCode shows the next button really asked the server to send a code to
        // this phone.
        assertNotNull(BackendServer.lastSmsCode(phone));
    }

    @Test
    public void job08_nextDisabledUntilPhoneIsValid() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        TextView nextButton = register.findViewById(R.id.register_next_button);
        assertFalse(nextButton.isEnabled());
        // Seven digits are too short, so only a full number from Backend.newPhone enables the
        // button.
        type(register, R.id.register_phone_edittext, "1390000");
        assertFalse(nextButton.isEnabled());
        type(register, R.id.register_phone_edittext, Backend.newPhone());
        assertTrue(nextButton.isEnabled());
    }

    @Test
    public void job08_registeredPhoneIsRefused() throws Exception {
        String phone = Backend.newPhone();
        // The phone is already signed up before step 1, so the server refuses it. Getting null
        // from getNextStartedActivity shows no next screen was opened.
        Backend.signUp(phone, "pass1234");
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.register_phone_edittext, phone);
        tap(register.findViewById(R.id.register_next_button));
        waitToast("该手机号已注册");
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void job08_agreementOpensWebPage() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        tap(register.findViewById(R.id.agree_service));
        next(register, WebViewActivity.class);
    }

    static RegisterVerifyActivity verifyScreen(String phone) throws Exception {
        // Makes the send-code call itself so the server holds a code for the phone, then opens
        // step 2 directly with the phone extra that RegisterActivity would pass.
        Backend.call(BaseResponse.class, cb -> RegisterApis.registerSendPhoneNum(phone, cb));
        return Robolectric.buildActivity(RegisterVerifyActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
    }

    @Test
    public void job09_registerStep2() throws Exception {
        String phone = Backend.newPhone();
        RegisterVerifyActivity verify = verifyScreen(phone);
        type(verify, R.id.code_input, BackendServer.lastSmsCode(phone));
        tap(verify.findViewById(R.id.submit_code_button));
        // A correct code should lead to step 3 carrying both the phone and the token the server
        // returned for the verification.
        Backend.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        RegisterAccountActivity account = next(verify, RegisterAccountActivity.class);
        assertEquals(phone, account.getIntent().getStringExtra("phone"));
        assertNotNull(account.getIntent().getStringExtra("token"));
    }

    @Test
    public void job09_submitDisabledWhileCodeEmptyAndResendCountsDown() throws Exception {
        RegisterVerifyActivity verify = verifyScreen(Backend.newPhone());
        TextView resend = verify.findViewById(R.id.resend_code_button);
        assertFalse(resend.isEnabled());
        // Right after opening, the resend button is expected to be disabled and to show countdown
        // text ending with the resend label.
        assertTrue(resend.getText().toString().endsWith("重新获取"));
        assertFalse(verify.findViewById(R.id.submit_code_button).isEnabled());
        type(verify, R.id.code_input, "1");
        // A code of only a space must keep submit disabled, so the check works on trimmed text and
        // not just on emptiness.
        type(verify, R.id.code_input, " ");
        assertFalse(verify.findViewById(R.id.submit_code_button).isEnabled());
    }

    @Test
    public void job09_wrongCodeIsRefused() throws Exception {
        RegisterVerifyActivity verify = verifyScreen(Backend.newPhone());
        // The code is not all digits, so it cannot match the code the server sent and the error
        // toast is expected.
        type(verify, R.id.code_input, "000000x");
        tap(verify.findViewById(R.id.submit_code_button));
        waitToast("验证码错误");
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    static RegisterAccountActivity accountScreen(String phone) throws Exception {
        Backend.call(BaseResponse.class, cb -> RegisterApis.registerSendPhoneNum(phone, cb));
        // Runs steps 1 and 2 directly against RegisterApis to get the token, which
        // RegisterAccountActivity needs as an extra along with the phone.
        String token = Backend.call(RegisterTokenResult.class,
                cb -> RegisterApis.registerSendVerificationCode(phone, BackendServer.lastSmsCode(phone), cb)).token;
        return Robolectric.buildActivity(RegisterAccountActivity.class,
                new Intent().putExtra("phone", phone).putExtra("token", token)).setup().get();
    }

    @Test
    public void job10_registerStep3() throws Exception {
        String phone = Backend.newPhone();
        RegisterAccountActivity account = accountScreen(phone);
        type(account, R.id.register_password_edittext, "pass1234");
        type(account, R.id.register_confirm_password_edittext, "pass1234");
        tap(account.findViewById(R.id.register_ok_button));
        Backend.waitFor(account::isFinishing);
        // The order matters: the screen must finish with RESULT_OK before the success toast and
        // the current user are checked.
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        waitToast("注册成功");
        assertEquals(phone, LoginUserManager.getInstance().getCurrentUser().mobile);
        // Clearing the session and logging in again through LoginApis shows the password really
        // reached the server.
        LoginUserManager.getInstance().clear();
        assertNotNull(login(phone, "pass1234").token);
    }

    @Test
    public void job10_emptyPasswordIsRefused() throws Exception {
        RegisterAccountActivity account = accountScreen(Backend.newPhone());
        // Only the confirm field is filled, and only with spaces, while the password stays empty.
        // The screen must refuse this and log nobody in.
        type(account, R.id.register_confirm_password_edittext, "  ");
        tap(account.findViewById(R.id.register_ok_button));
        waitToast("密码不能为空");
        assertFalse(LoginUserManager.getInstance().isLogin());
    }

    @Test
    public void job11_forgotPassword() throws Exception {
        String phone = Backend.newPhone();
        Backend.signUp(phone, "pass1234");
        // Same logged-out starting point as phoneLogin, so the forgot-password entry on the login
        // screen is the one used.
        LoginUserManager.getInstance().clear();
        LogonActivity logon = logon();
        tap(logon.findViewById(R.id.btn_forget_password));
        ForgetPasswordActivity1 step1 = next(logon, ForgetPasswordActivity1.class);
        type(step1, R.id.phoneEdit, phone);
        tap(step1.findViewById(R.id.nextButton));
        Backend.waitFor(() -> shadowOf(step1).peekNextStartedActivity() != null);
        ForgetPasswordActivity2 step2 = next(step1, ForgetPasswordActivity2.class);
        type(step2, R.id.codeEdit, BackendServer.lastSmsCode(phone));
        tap(step2.findViewById(R.id.submitButton));
        Backend.waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
        ForgetPasswordActivity3 step3 = next(step2, ForgetPasswordActivity3.class);
        // The new password differs from pass1234, so the final login with newpass9 only works if
        // step 3 changed it on the server.
        type(step3, R.id.passwordEdit, "newpass9");
        tap(step3.findViewById(R.id.confirmButton));
        Backend.waitFor(step3::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(step3).getResultCode());
        assertEquals(step3.getString(R.string.passwordResetDone), ShadowToast.getTextOfLatestToast());
        assertNotNull(login(phone, "newpass9").token);
    }

    @Test
    public void job11_eachStepButtonDisabledWhileFieldEmpty() throws Exception {
        ForgetPasswordActivity1 step1 = Robolectric.setupActivity(ForgetPasswordActivity1.class);
        assertFalse(step1.findViewById(R.id.nextButton).isEnabled());
        type(step1, R.id.phoneEdit, " ");
        assertFalse(step1.findViewById(R.id.nextButton).isEnabled());
        // Step 2 is built with a phone extra, since that is how step 1 hands it on. Steps 1 and 3
        // are built without extras.
        ForgetPasswordActivity2 step2 = Robolectric.buildActivity(ForgetPasswordActivity2.class,
                new Intent().putExtra("phone", "13900000000")).setup().get();
        assertFalse(step2.findViewById(R.id.submitButton).isEnabled());
        type(step2, R.id.codeEdit, " ");
        assertFalse(step2.findViewById(R.id.submitButton).isEnabled());
        ForgetPasswordActivity3 step3 = Robolectric.setupActivity(ForgetPasswordActivity3.class);
        assertFalse(step3.findViewById(R.id.confirmButton).isEnabled());
        type(step3, R.id.passwordEdit, " ");
        assertFalse(step3.findViewById(R.id.confirmButton).isEnabled());
    }

    @Test
    public void job11_unregisteredPhoneIsRefused() throws Exception {
        ForgetPasswordActivity1 step1 = Robolectric.setupActivity(ForgetPasswordActivity1.class);
        // A fresh phone that was never signed up must be refused at step 1, with no step 2 opened.
        type(step1, R.id.phoneEdit, Backend.newPhone());
        tap(step1.findViewById(R.id.nextButton));
        waitToast("该手机号未注册");
        assertNull(shadowOf(step1).getNextStartedActivity());
    }

    @Test
    public void job12_thirdPartyLoginWithoutTheAppIsCancelled() throws Exception {
        LogonActivity logon = logon();
        tap(logon.findViewById(R.id.btn_qq));
        ThirdpartyLoginActivity qq = next(logon, ThirdpartyLoginActivity.class);
        Backend.waitFor(qq::isFinishing);
        // The QQ screen opened from the login screen is expected to finish by itself with
        // RESULT_CANCELED and a toast that QQ is not installed.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(qq).getResultCode());
        assertEquals("QQ未安装，无法登录", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUserManager.getInstance().isLogin());
    }

    /** The WeChat login screen (its stand-in never answers, so it waits) given the token WeChat would hand on. */
    static ThirdpartyLoginActivity weixinToken(String openId) {
        ThirdpartyLoginActivity wx = Robolectric.buildActivity(ThirdpartyLoginActivity.class,
                new Intent().putExtra("type", ThirdpartyLoginActivity.TYPE_WEIXIN_LOGIN)).setup().get();
        // Calls loginToPlatform directly with a fixed access token, the given openId and "7200",
        // which is the step the WeChat callback would normally reach.
        wx.loginToPlatform(ThirdpartyLoginActivity.TYPE_WEIXIN_LOGIN, "wxtoken", openId, "7200");
        return wx;
    }

    @Test
    public void job13_nicknameForNewSocialAccount() throws Exception {
        // Building the openId from a fresh phone gives each run an account the server has not seen
        // before.
        String openId = "wx" + Backend.newPhone();
        ThirdpartyLoginActivity wx = weixinToken(openId);
        Backend.waitFor(() -> shadowOf(wx).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult ask = shadowOf(wx).getNextStartedActivityForResult();
        // A new social account starts ModifyNicknameActivity for a result with request code 10016
        // instead of finishing at once.
        assertEquals(10016, ask.requestCode);
        ModifyNicknameActivity nick = Robolectric.buildActivity(ModifyNicknameActivity.class, ask.intent).setup().get();
        // Submit stays disabled until a nickname is typed, and submitting stores the nickname on
        // the current user.
        assertFalse(nick.findViewById(R.id.bt_submit).isEnabled());
        type(nick, R.id.et_nickname, "小明");
        tap(nick.findViewById(R.id.bt_submit));
        Backend.waitFor(nick::isFinishing);
        assertEquals("小明", LoginUserManager.getInstance().getCurrentUser().nickname);
        // Hands the nickname screen's result code back to the WeChat screen by hand, since nothing
        // in the test runs it otherwise. The WeChat screen then finishes with RESULT_OK.
        shadowOf(wx).receiveResult(ask.intent, shadowOf(nick).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(wx).getResultCode());
        LoginUserManager.getInstance().clear();
        // Logging in again with the same openId must skip the nickname step and finish directly,
        // keeping the nickname saved the first time.
        ThirdpartyLoginActivity again = weixinToken(openId);
        Backend.waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("小明", LoginUserManager.getInstance().getCurrentUser().nickname);
    }

    @Test
    public void job14_loginFromPush() throws Exception {
        // A clicked push whose payload has cmd 10 must open PushLoginActivity, which in turn opens
        // LogonActivity.
        PushProcess.onNotificationMessageClicked(RuntimeEnvironment.getApplication(), "com.bravero.lqjs", "{\"cmd\":10}");
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PushLoginActivity.class.getName(), push.getComponent().getClassName());
        PushLoginActivity pushLogin = Robolectric.buildActivity(PushLoginActivity.class, push).setup().get();
        Intent login = shadowOf(pushLogin).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), login.getComponent().getClassName());
        // Calls Backend.signUp before delivering RESULT_OK, so whatever session signUp leaves is
        // in place when PushLoginActivity handles the result. That result should open
        // PublicProductActivity and finish the push screen.
        Backend.signUp(Backend.newPhone(), "pass1234");
        shadowOf(pushLogin).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals(PublicProductActivity.class.getName(),
                shadowOf(pushLogin).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pushLogin.isFinishing());
    }
}
