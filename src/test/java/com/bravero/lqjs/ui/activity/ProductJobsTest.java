/*
 * Exercises the product detail screen and the screens it leads to: favourites, comments, report,
 * share, the more menu and big pictures. setUp signs up a seller who publishes one product, then a
 * buyer who stays signed in. Each test opens ProductDetailActivity on a product and waits for
 * detailResult before clicking. Results are checked through the latest toast, the next started
 * intent, or server state read back through ProductApis and GoodsCommentApis. Dialog helpers such
 * as dialogView, pickInDialog, clickInDialog, texts and pastDoubleTapGuard come from ProductSteps.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.Views.find;
import static com.bravero.lqjs.ui.activity.ProductSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.GoodsCommentApis;
import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.DetailProductResult;
import com.bravero.lqjs.net.http.response.GoodsCommentResult;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.BaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 30-36: a product's page, favourites, comments, report, share, the more menu, big pictures. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    BaseProduct product;
    LoginUserResult seller;
    LoginUserResult buyer;

    /** A seller publishes a product; then a buyer signs in. */
    @Before
    public void published() throws Exception {
        seller = Backend.signUp(Backend.newPhone(), "pass1234");
        // Published while the seller is the current user, so the product belongs to the seller.
        product = Backend.publish("相机转让", 1200, "103", null, null);
        // Signing up the buyer last leaves the buyer as the current user for every test.
        buyer = Backend.signUp(Backend.newPhone(), "pass1234");
    }

    static void signIn(LoginUserResult login) {
        LoginUserManager.getInstance().setUserToken(login.token);
        LoginUserManager.getInstance().setCurrentUser(login.user);
    }

    static ProductDetailActivity open(String productId) throws InterruptedException {
        // tracing is sent as an empty string alongside the product id.
        Intent i = new Intent().putExtra("productId", productId).putExtra("tracing", "");
        ProductDetailActivity a = Robolectric.buildActivity(ProductDetailActivity.class, i).setup().get();
        // Blocks until the product request has filled detailResult, so callers can click at once.
        Backend.waitFor(() -> a.detailResult != null);
        return a;
    }

    static DetailProductResult detail(String id) throws InterruptedException {
        // Reads the product straight from the server, so favourite state is checked without
        // relying on the screen.
        return Backend.call(DetailProductResult.class, cb -> ProductApis.getProductById(id, null, cb));
    }

    @Test
    public void job30_viewProduct() throws Exception {
        ProductDetailActivity a = open(product.id);
        assertEquals("相机转让", ((TextView) a.findViewById(R.id.ttv_detail_product_title)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.product_price)).getText().toString().startsWith("1200"));
        a.findViewById(R.id.seller_name).performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job31_favouriteToggle() throws Exception {
        ProductDetailActivity a = open(product.id);
        // The same button toggles: the server's isFav goes true after the first tap and false
        // after the second.
        a.favoriteButton.performClick();
        Backend.waitFor(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail(product.id).product.isFav());
        a.favoriteButton.performClick();
        Backend.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail(product.id).product.isFav());
    }

    @Test
    public void job31_ownProductCannotBeFavourited() throws Exception {
        // Published while the buyer is current, so it is the buyer's own product.
        String own = Backend.publish("自己的耳机", 50, "104", null, null).id;
        ProductDetailActivity a = open(own);
        a.favoriteButton.performClick();
        assertEquals("不能收藏自己发布的商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job31_loggedOutFavouriteResumesAfterLogin() throws Exception {
        LoginUserManager.getInstance().clear();
        ProductDetailActivity a = open(product.id);
        a.favoriteButton.performClick();
        Intent logon = shadowOf(a).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), logon.getComponent().getClassName());
        // Signing up while the login screen is pending makes a user current; the RESULT_OK then
        // lets the detail screen carry out the favourite it started.
        Backend.signUp(Backend.newPhone(), "pass1234");
        shadowOf(a).receiveResult(logon, android.app.Activity.RESULT_OK, new Intent());
        Backend.waitFor(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job32_comments() throws Exception {
        ProductDetailActivity a = open(product.id);
        a.findViewById(R.id.vg_product_comment).performClick();
        // dialogView() supplies the comment dialog's root, where the input and send button are
        // looked up.
        EditText input = (EditText) dialogView().findViewById(R.id.detail_input);
        input.setText("还能便宜吗");
        dialogView().findViewById(R.id.detail_sure).performClick();
        LinearLayout list = (LinearLayout) a.findViewById(R.id.comment_list);
        // The comment list fills once the post returns.
        Backend.waitFor(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains("还能便宜吗"));
        // the writer deletes it after confirming
        list.getChildAt(0).performClick();
        // Picks entry 0 from the comment's action list, then confirms with OK.
        pickInDialog(0);
        clickInDialog(a.getString(R.string.ok));
        // Either a null or an empty comment list counts as none left.
        Backend.waitFor(() -> a.detailResult.comments == null || a.detailResult.comments.isEmpty());
        assertEquals(0, Backend.call(GoodsCommentResult.class,
                cb -> GoodsCommentApis.getGoodsCommentList(product.id, 0, 20, cb)).ymComments.size());
    }

    @Test
    public void job32_emptyCommentIsNotSent() throws Exception {
        ProductDetailActivity a = open(product.id);
        a.findViewById(R.id.vg_product_comment).performClick();
        // Submitting with nothing typed shows pls_input_content; the more-comments screen has its
        // own empty check.
        dialogView().findViewById(R.id.detail_sure).performClick();
        assertEquals(a.getString(R.string.pls_input_content), ShadowToast.getTextOfLatestToast());
        Intent i = new Intent().putExtra("product", a.detailResult.product);
        GoodsCommentActivity more = Robolectric.buildActivity(GoodsCommentActivity.class, i).setup().get();
        more.findViewById(R.id.activity_goodscomment_send_btn).performClick();
        assertEquals(a.getString(R.string.comment_empty_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job32_loggedOutCommentAsksLogin() throws Exception {
        LoginUserManager.getInstance().clear();
        ProductDetailActivity a = open(product.id);
        a.findViewById(R.id.vg_product_comment).performClick();
        assertEquals(LogonActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job32_blockedByTheSellerGetsNoComment() throws Exception {
        signIn(seller);
        // The block is made while signed in as the seller; signIn(buyer) then switches back.
        Backend.call(BaseResponse.class, cb -> UserApis.blockUser(buyer.user.id, BaseUser.Block.BLOCK, cb));
        signIn(buyer);
        ProductDetailActivity a = open(product.id);
        a.findViewById(R.id.vg_product_comment).performClick();
        ((EditText) dialogView().findViewById(R.id.detail_input)).setText("在吗");
        dialogView().findViewById(R.id.detail_sure).performClick();
        Backend.waitFor(() -> "对方已将你屏蔽".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected comment leaves commentCount at 0.
        assertEquals(0, a.detailResult.commentCount);
    }

    /** Job 32, more comments: the list screen shows the comments and sends one. */
    @Test
    public void job32_moreCommentsScreen() throws Exception {
        Intent i = new Intent().putExtra("product", open(product.id).detailResult.product);
        GoodsCommentActivity more = Robolectric.buildActivity(GoodsCommentActivity.class, i).setup().get();
        ((EditText) more.findViewById(R.id.activity_goodscomment_input_text)).setText("包邮吗");
        more.findViewById(R.id.activity_goodscomment_send_btn).performClick();
        Backend.waitFor(() -> texts(more.findViewById(R.id.activity_commentdetail_list_view)).contains("包邮吗"));
    }

    @Test
    public void job33_reportProduct() throws Exception {
        ProductDetailActivity a = open(product.id);
        a.findViewById(R.id.report_button).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        ProductReportActivity r = Robolectric.buildActivity(ProductReportActivity.class, i).setup().get();
        LinearLayout reasons = (LinearLayout) r.findViewById(R.id.reportContainer);
        Backend.waitFor(() -> reasons.getChildCount() > 0);
        // The first tap comes before any reason is chosen.
        r.submitButton.performClick();
        assertFalse(r.isFinishing()); // no reason chosen: nothing happens
        reasons.getChildAt(0).performClick();
        // Runs between the two submits so the second tap is not treated as a repeat of the first.
        pastDoubleTapGuard();
        r.submitButton.performClick();
        Backend.waitFor(r::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job33_reportChecks() throws Exception {
        String own = Backend.publish("自己的耳机", 50, "104", null, null).id;
        ProductDetailActivity a = open(own);
        a.findViewById(R.id.report_button).performClick();
        assertEquals("不能举报自己的商品", ShadowToast.getTextOfLatestToast());
        // Logged out, the report button leads to LogonActivity instead.
        LoginUserManager.getInstance().clear();
        ProductDetailActivity b = open(product.id);
        b.findViewById(R.id.report_button).performClick();
        assertEquals(LogonActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    static android.view.View moreItem(ProductDetailActivity a, int position) {
        // Each call reopens the more-menu popup and builds the row at position from its adapter;
        // the click goes to that row's container_layout.
        a.findViewById(R.id.more_btn).performClick();
        android.widget.ListView list = (android.widget.ListView) a.moreMenuPopup.getContentView().findViewById(R.id.more_list_view);
        return list.getAdapter().getView(position, null, list).findViewById(R.id.container_layout);
    }

    @Test
    public void job34_share() throws Exception {
        ProductDetailActivity a = open(product.id);
        // Item 2 of the more menu is share.
        moreItem(a, 2).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), i.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, i).setup().get();
        // Without WeChat installed, the share target shows a toast and nothing is sent.
        share.findViewById(R.id.iv_weixin_share).performClick();
        Backend.waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void job35_moreMenu() throws Exception {
        ProductDetailActivity a = open(product.id);
        // Items 0 and 1 both start MainActivity; after logging out, item 0 goes to logon instead.
        moreItem(a, 0).performClick();
        Intent messages = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), messages.getComponent().getClassName());
        moreItem(a, 1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        LoginUserManager.getInstance().clear();
        moreItem(a, 0).performClick();
        assertEquals(LogonActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // saving decodes the picture with ImageDecoder
    public void job36_bigPictures() throws Exception {
        ProductDetailActivity a = open(product.id);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) a.findViewById(R.id.banner_vp);
        // Clicks the first WebImageView found in the banner pager.
        find(pager, com.bravero.ymsdk.widget.image.WebImageView.class).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        ProductBigPicActivity big = Robolectric.buildActivity(ProductBigPicActivity.class, i).setup().get();
        // Idling the main looper runs the big-picture screen's posted work before its PhotoView is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        uk.co.senab.photoview.PhotoView photo = find(big.getWindow().getDecorView(), uk.co.senab.photoview.PhotoView.class);
        Backend.waitFor(() -> photo.getDrawable() != null);
        // A long press opens the save dialog; entry 0 saves the picture.
        photo.performLongClick();
        pickInDialog(0);
        Backend.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
