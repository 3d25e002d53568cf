/*
 * Checks two request rules of the SDK against the test backend. Login must accept only the
 * password hashed with the salt the server returns for that phone. A response body that is not
 * JSON must end in the callback's failure path. setUp starts the backend before each test, and
 * postRaw sends through HttpManager unchanged and returns what the callback received.
 */
package com.bravero.ymsdk.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.api.LoginApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.UserPwdSaltResult;
import com.bravero.ymsdk.utility.AuthUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's request rules that every job rests on, as the backend replacement checks them. */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** Posts through the SDK as it is, with no re-signing, and returns what the callback got. */
    private static Object postRaw(String url, BaseRequestParams params) throws InterruptedException {
        return Backend.answer(BaseResponse.class, cb -> HttpManager.getInstance().post(url, params, cb));
    }

    @Test
    public void loginTakesThePasswordSaltedAsTheSaltAnswerSays() throws Exception {
        String phone = Backend.newPhone();
        Backend.signUp(phone, "secret1");
        // The server gives the salt for each phone. getEncryptedPwd combines it with the plain
        // password.
        String salt = Backend.call(UserPwdSaltResult.class, cb -> LoginApis.getPasswordSalt(phone, cb)).getUserPwdSalt();

        LoginUserResult ok = Backend.call(LoginUserResult.class,
                cb -> LoginApis.login(phone, AuthUtils.getEncryptedPwd("secret1", salt), cb));
        assertEquals(phone, ok.user.mobile);

        // Backend.call reports a refused login by throwing AssertionError, which is caught here. A
        // plain MD5 of the password must be refused.
        boolean refused = false;
        try {
            Backend.call(LoginUserResult.class, cb -> LoginApis.login(phone, AuthUtils.md5("secret1"), cb));
        } catch (AssertionError e) {
            refused = true;
        }
        assertTrue("an unsalted password logged in", refused);
    }

    @Test
    public void bodyThatIsNoJsonReachesOnFailed() throws Exception {
        // A body that is not JSON must reach onFailed, so the callback hands back a Throwable.
        Object got = postRaw("http://mobileapi.shop.example/pay/1", new BaseRequestParams("pay"));
        assertTrue(got instanceof Throwable);
    }
}
