/*
 * Robolectric tests that drive the order detail, checkout, shipping, rating, campaign consult,
 * camera and WeChat sign-in screens by clicking their views. Each test follows the intent a screen
 * started into the next screen and then checks the result on the server through Backend calls, or
 * checks a toast or the activity result. The order tests build their buyer and seller with
 * trade(), which reuses OrderJobsTest's fixture and steps. The camera test swaps in the JpegCamera
 * shadow so that shots yield image bytes. The WeChat tests feed WXEntryActivity a bundle built by
 * wechatAnswer, the way the SDK would deliver its reply.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.ui.activity.OrderJobsTest.as;
import static com.bravero.lqjs.ui.activity.OrderJobsTest.next;
import static com.bravero.lqjs.ui.activity.OrderJobsTest.open;
import static com.bravero.lqjs.ui.activity.OrderJobsTest.state;
import static com.bravero.lqjs.ui.activity.OrderJobsTest.str;
import static com.bravero.lqjs.ui.activity.OrderJobsTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.Views;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.liequnet.api.OrderRateApis;
import com.bravero.lqjs.liequnet.api.PrivateMessageApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.EvaluatesResult;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.PrivateMessagesResult;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.LogisticCompany;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.Payment;
import com.bravero.lqjs.ui.widget.CameraThumbImageView;
import com.bravero.lqjs.ui.widget.TalkingInput;
import com.bravero.lqjs.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that order detail (job 54: pay, ship by courier, rate), campaign enrolment (job 28:
 * consult), the camera (job 41: thumbnail) and WeChat's answer (job 12) open, reached from their callers.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {

    /** A seller with a product and a signed-in buyer (OrderJobsTest's fixture and steps). */
    static OrderJobsTest trade() throws Exception {
        // JUnit runs setUp only for OrderJobsTest's own tests, so it is called here by hand before
        // the returned object's seller, buyer and order steps are used.
        OrderJobsTest t = new OrderJobsTest();
        t.setUp();
        return t;
    }

    /**
     * The label on this button depends on the order's state and on who views it; the tests below
     * expect "付款" for an unpaid order seen by the buyer and the rate label once goods are
     * received.
     */
    static void tapPrimary(OrderDetailActivity d) {
        d.findViewById(R.id.btn_primary_action).performClick();
    }

    // ---- job 54: order detail's pay, ship by courier and rate ----

    @Test
    public void job54_payFromOrderDetail() throws Exception {
        OrderJobsTest t = trade();
        // placeOrder's result lists the orders it created, and the first one is the order under
        // test.
        String id = t.placeOrder().orders.get(0).id;
        // In this file the flag is true where the buyer views the detail and false where the
        // seller does.
        OrderDetailActivity d = t.detailOf(id, true);
        assertEquals("付款", ((TextView) d.findViewById(R.id.btn_primary_action)).getText().toString());
        tapPrimary(d);
        // next hands back the intent the detail screen started toward the checkout, which is then
        // opened as a real screen.
        Intent toCheckout = next(d, CheckoutActivity.class);
        CheckoutActivity c = open(CheckoutActivity.class, toCheckout);
        Intent toPay = next(c, OrderPayActivity.class);
        // The checkout passes the payment to the pay screen under the key "order_payment_obj", and
        // it must carry the order just placed.
        Payment p = (Payment) toPay.getSerializableExtra("order_payment_obj");
        assertEquals(id, p.orders.get(0).id);
        // Compared within 0.001 because paySum is a double.
        assertEquals(120.5, p.paySum, 0.001);
        // the pay screen's answer goes back to the order detail unchanged
        shadowOf(c).receiveResult(toPay, Activity.RESULT_OK, null);
        // The checkout closes on that answer and sets RESULT_OK as its own result, so whoever
        // opened it sees the same outcome.
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
    }

    @Test
    public void job54_shipByCourierFromOrderDetail() throws Exception {
        OrderJobsTest t = trade();
        // paidOrder yields an order the buyer has already paid, which is the state in which the
        // seller can ship.
        String id = t.paidOrder();
        as(t.seller);
        // The seller gets an address before the shipping screen opens, because that screen loads
        // an address list and the test waits on it.
        t.addAddress();
        OrderDetailActivity d = t.detailOf(id, false);
        tapPrimary(d);
        OrderJobsTest.pick(0); // by courier
        SendToTalkActivity s = open(SendToTalkActivity.class, next(d, SendToTalkActivity.class));
        // The addresses load asynchronously, so the form is only used once the list has arrived.
        Backend.waitFor(() -> s.addresses != null);
        LogisticCompany company = new LogisticCompany();
        company.companyName = "顺丰速运";
        // Clicking the company row starts the company list; instead of opening that list, the test
        // answers it with the chosen company under the "company" extra.
        s.findViewById(R.id.ym_logistic_company_select_layout).performClick();
        shadowOf(s).receiveResult(next(s, LogisticCompanyListActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("company", company));
        ((EditText) s.findViewById(R.id.ym_write_logistic_tracking_number_edit)).setText("SF2468");
        // Submitting sends the goods, and the test polls the server until the order moves to
        // waiting-to-receive, then checks the company that was stored.
        s.findViewById(R.id.ym_write_logistic_submit).performClick();
        Backend.waitFor(() -> state(id) == Order.OrderState.WAITING_TO_RECEIVE_GOODS);
        assertEquals("顺丰速运", OrderJobsTest.order(id).logistic.companyName);
    }

    @Test
    public void job54_rateFromOrderDetail() throws Exception {
        OrderJobsTest t = trade();
        String id = t.paidOrder();
        as(t.seller);
        // The order is moved through shipping and receipt by direct API calls, first as the seller
        // and then as the buyer, so that the detail screen offers the rate action.
        Backend.call(BaseResponse.class, cb -> OrderApis.sendGoods(id, "顺丰速运", "SF1357", null, cb));
        as(t.buyer);
        Backend.call(BaseResponse.class, cb -> OrderApis.confirmReceivedGoods(id, cb));
        OrderDetailActivity d = t.detailOf(id, true);
        assertEquals(str(R.string.buyer_order_detail_state_rate_action),
                ((TextView) d.findViewById(R.id.btn_primary_action)).getText().toString());
        tapPrimary(d);
        RateActivity r = open(RateActivity.class, next(d, RateActivity.class));
        ((EditText) r.findViewById(R.id.input_comment)).setText("成色很新，卖家爽快");
        r.findViewById(R.id.submit_rate).performClick();
        // The rate screen closes only after its submit has returned, so waiting on it orders the
        // server check after the write.
        Backend.waitFor(r::isFinishing);
        // The seller is fresh from the fixture, so the first entry of page 0 (20 per page) is the
        // rating just written.
        assertEquals("成色很新，卖家爽快", Backend.call(EvaluatesResult.class,
                cb -> OrderRateApis.getRateList(0, 20, t.seller.user.id, cb)).getEvaluates().get(0).getContent());
    }

    // ---- job 28: consult from campaign enrolment ----

    @Test
    public void job28_consultFromEnrolment() throws Exception {
        // The consultant is the receiver; the message is expected to come from the second sign-up,
        // as the last assertion checks.
        LoginUserResult consultant = Backend.signUp(Backend.newPhone(), "secret1");
        LoginUserResult user = Backend.signUp(Backend.newPhone(), "secret1");
        Banner banner = BrowseJobsTest.banner();
        banner.hasConsult = true; // a campaign that names a consult user
        banner.consultUser = consultant.user;
        EnrollActivity e = open(EnrollActivity.class, new Intent().putExtra("banner", banner));
        e.findViewById(R.id.consultView).performClick();
        ConsultActivity c = open(ConsultActivity.class, next(e, ConsultActivity.class));
        // The conversation must finish loading before the input is used, and after sending the
        // test waits again so the message is posted before the test switches user.
        Backend.waitFor(() -> TalkJobsTest.loaded(c));
        TalkingInput input = (TalkingInput) c.findViewById(R.id.talking_input);
        input.getmTalkingTxt().setText("报名要什么条件？");
        input.getmSendButton().performClick();
        Backend.waitFor(() -> TalkJobsTest.loaded(c));
        // The message list is fetched as the consultant, and its first entry is taken to be the
        // message just sent.
        as(consultant);
        com.bravero.lqjs.net.model.PrivateMessage got = Backend.call(PrivateMessagesResult.class,
                cb -> PrivateMessageApis.getMessageList(0, 20, cb)).privateMessages.get(0);
        assertEquals("报名要什么条件？", got.content);
        assertEquals(user.user.id, got.user.id);
    }

    // ---- job 41: the camera's thumbnail opens the picture viewer ----

    /** A camera whose shots carry a real JPEG picture (Robolectric's carry no bytes). */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * The shutter and raw callbacks are ignored; only the JPEG callback runs, at once and on
         * the calling thread, with a 64x48 all-black RGB image encoded by ImageIO and a null
         * camera argument.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48,
                        java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
                jpeg.onPictureTaken(out.toByteArray(), null);
            } catch (java.io.IOException e) {
                // An encoding failure is turned into an AssertionError, so the test fails rather
                // than carrying on without a picture.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    @Config(shadows = JpegCamera.class)
    public void job41_thumbnailOpensPictureViewer() throws Exception {
        // Unlike the order tests, this one has no trade() fixture, so it starts the backend
        // itself.
        Backend.start();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back); // the device has a back camera
        PublicProductActivity a = open(PublicProductActivity.class, new Intent());
        // The first choice of the picture dialog is expected to lead to the camera screen, which
        // is the next started activity.
        a.findViewById(R.id.add_pic_type).performClick();
        ProductSteps.pickInDialog(0);
        CameraActivity camera = open(CameraActivity.class, shadowOf(a).getNextStartedActivity());
        // CameraActivity keeps its Camera in a private field, so reflection reads it to reach the
        // shadow's autofocus hooks.
        java.lang.reflect.Field f = CameraActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        for (int shot = 1; shot <= 2; shot++) {
            // Pending main-thread work from the previous shot is run before the next capture
            // click.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            camera.findViewById(R.id.camera_capture).performClick();
            // The field is read again after each click rather than once, so the shadow of whatever
            // Camera the activity holds at that moment is used.
            Camera c = (Camera) f.get(camera);
            if (shadowOf(c).hasRequestedAutoFocus()) {
                shadowOf(c).invokeAutoFocusCallback(true, c); // the focus ends, as the hardware's would
            }
            // The loop counter is copied into an effectively final local so the lambda can capture
            // it.
            int n = shot;
            // Each shot adds one thumbnail, so after shot 1 there is 1 child and after shot 2
            // there are 2.
            Backend.waitFor(() -> camera.thumbContainer.getChildCount() == n);
        }
        // Child index 1 is the thumbnail of the second shot.
        CameraThumbImageView second = (CameraThumbImageView) camera.thumbContainer.getChildAt(1);
        second.findViewById(R.id.thumb_image).performClick();
        Intent view = next(camera, CameraPicViewActivity.class);
        // The position is zero-based, so the second picture is 1; the default of -1 would show
        // that the extra was missing.
        assertEquals(1, view.getIntExtra("position", -1));
        CameraPicViewActivity v = open(CameraPicViewActivity.class, view);
        // The title shows position plus one over the count, so position 1 of 2 pictures reads
        // "2/2".
        assertNotNull(Views.withText(v.findViewById(R.id.camera_pic_view_titlebar), "2/2"));
        assertNotNull(((android.widget.ImageView) v.findViewById(R.id.photo_view)).getDrawable());
    }

    // ---- job 12: WeChat's answer handed on to the sign-in ----

    static Intent wechatAnswer(int errCode, String code) {
        // The response starts from an empty bundle; after errCode and code are set, toBundle
        // writes them into the extras in the SDK's own format.
        SendAuth.Resp resp = new SendAuth.Resp(new Bundle());
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return new Intent().putExtras(extras);
    }

    @Test
    public void job12_wechatAnswerHandedToSignIn() throws Exception {
        Backend.start();
        List<String> codes = new ArrayList<>();
        // The receiver records every "code" extra broadcast locally under the sign-in screen's
        // action.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                codes.add(intent.getStringExtra("code"));
            }
        }, new IntentFilter(ThirdpartyLoginActivity.LOCAL_ACTION));
        WXEntryActivity w = open(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        // Local broadcasts are delivered through the main looper, so it is idled before the list
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list's text form proves that exactly one broadcast arrived and that it carried the
        // code.
        assertEquals("[wx-code-1]", codes.toString());
        assertTrue(w.isFinishing());
    }

    // ---- rules and error paths these screens add ----

    @Test
    public void chk_checkoutRefusedShowsServerMessage() throws Exception {
        OrderJobsTest t = trade();
        String id = t.placeOrder().orders.get(0).id;
        as(t.seller); // only the buyer may pay the order
        // A one-slot array holds the activity because a lambda cannot assign to a local variable.
        CheckoutActivity[] c = new CheckoutActivity[1];
        // toastAfter runs the open and returns the text of the toast it raised.
        String toast = toastAfter(() -> c[0] = open(CheckoutActivity.class, new Intent().putExtra("order_id", id)));
        assertEquals("只有买家可以操作", toast);
        // The refused checkout closes without starting the pay screen.
        assertTrue(c[0].isFinishing());
        assertEquals(null, shadowOf(c[0]).peekNextStartedActivity());
    }

    @Test
    public void chk_wechatCancelDuringLogin() throws Exception {
        Backend.start();
        ThirdpartyLoginActivity login = open(ThirdpartyLoginActivity.class,
                new Intent().putExtra("type", ThirdpartyLoginActivity.TYPE_WEIXIN_LOGIN));
        // Toasts are reset after the login opens, so the latest toast can only come from the
        // cancel answer.
        ShadowToast.reset();
        open(WXEntryActivity.class, wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("取消微信登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        // After the cancel the login screen closes with RESULT_CANCELED and its static WeChat flag
        // ends up false.
        assertFalse(ThirdpartyLoginActivity.wxFlag);
    }
}
