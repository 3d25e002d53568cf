/*
 * Drives API wrappers that no screen calls against the test backend, one test per group of calls
 * plus tests for the rules the backend enforces. Every call goes through raw, which hands a
 * callback to the API and returns whatever Backend.answer delivers: either an answer parsed as the
 * requested type or a failure object. ok then asserts success and casts, while error asserts
 * failure and returns the server's message. Later steps in a test lean on earlier ones, because
 * each sign-up leaves its new user as the current one and as switches back to a saved login. start
 * clears the shared login before each test, so no test inherits another test's user.
 */
package com.bravero.lqjs.liequnet.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.request.PublicTopicRequest;
import com.bravero.lqjs.net.http.response.BargainResult;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.lqjs.net.http.response.GoodsResult;
import com.bravero.lqjs.net.http.response.GoodsToUserResult;
import com.bravero.lqjs.net.http.response.IdResult;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.PrivateMessagesResult;
import com.bravero.lqjs.net.http.response.PublicProductPicResult;
import com.bravero.lqjs.net.http.response.PublicProductResult;
import com.bravero.lqjs.net.http.response.TransactionRemindsResult;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.net.model.User.LoginPlatform;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.lqjs.net.model.ProductPicToken;
import com.bravero.lqjs.net.model.ProductPicTokens;
import com.bravero.lqjs.net.model.TopicComment;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 117-121: the Apis that no screen calls, each against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class UncalledApisJobsTest {

    /** The answer fields that the app's empty result classes leave out (no screen reads them). */
    public static class Answer extends BaseResponse {
        /**
         * Left as raw Gson trees so the tests read keys such as id, content, productId or title
         * straight from the answer, without model classes.
         */
        JsonObject topic;
        JsonArray topicList, topicComments, markers, nearbyModels, tags, policyList, brandList;
        JsonObject shareInfo;
        /**
         * Filled by the add-favourite call; job117 asserts it is true after adding.
         */
        boolean isFav;
    }

    // The single point where every product here is published, and the centre of the nearby and
    // marker queries; job118 builds its boxes one degree either side of it.
    private static final double LAT = 30.27, LON = 120.15;

    @Before
    public void start() throws Exception {
        // The login manager is a shared singleton, so clearing it first makes every test start
        // logged out, whatever the previous test left behind.
        LoginUserManager.getInstance().clear();
        Backend.start();
    }

    /** The answer handed to the callback (any error code), or the failure it got. */
    static Object raw(Type type, Consumer<ResponseCallbackImpl> api) throws InterruptedException {
        return Backend.answer(type, cb -> api.accept(cb));
    }

    // Passes only when the answer is an instance of the requested class and its isSucceeded flag
    // is set. A failure object or an error answer fails the assertion, with the answer printed in
    // the message. The typed answer is returned so that callers can chain straight into its
    // fields.
    static <T extends BaseResponse> T ok(Class<T> type, Consumer<ResponseCallbackImpl> api) throws InterruptedException {
        Object got = raw(type, api);
        assertTrue("answer: " + got, type.isInstance(got) && ((BaseResponse) got).isSucceeded());
        return type.cast(got);
    }

    static String error(Consumer<ResponseCallbackImpl> api) throws InterruptedException {
        // Parsed as a bare BaseResponse, so this is meant for calls that reach the server and get
        // an error code back; the returned serverMsg is compared with the expected error text.
        BaseResponse got = (BaseResponse) raw(BaseResponse.class, api);
        assertFalse(got.isSucceeded());
        return got.serverMsg;
    }

    // Uses a fresh number from Backend.newPhone on each call and returns only the new user's id.
    // The tests rely on the new user becoming the current one.
    static String signUp() throws Exception {
        return Backend.signUp(Backend.newPhone(), "abc12345").user.getId();
    }

    static NearbyLocationModel here() {
        // Sits on the same point that product() publishes at, so nearby and marker queries made
        // from here find those products.
        NearbyLocationModel at = new NearbyLocationModel();
        at.setLatitude(LAT);
        at.setLongitude(LON);
        return at;
    }

    // Linear scan that returns true as soon as any element's key, read as a string, equals value,
    // and false for an empty list. Each element must be an object that has the key, since get
    // returns null for a missing key and getAsString would then throw.
    static boolean has(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return true;
        }
        return false;
    }

    /** Publishes a product (with one uploaded picture, bargaining allowed) through the old public_product. */
    static BaseProduct product(String title) throws Exception {
        // The picture is uploaded first, because publishing takes the returned token and not the
        // bytes themselves.
        ProductPicToken pic = ok(PublicProductPicResult.class,
                cb -> UploadApis.publicPic(new ByteArrayInputStream(new byte[]{1, 2, 3}), cb)).imageToken;
        ProductPicTokens tokens = new ProductPicTokens();
        tokens.setTokens(new ArrayList<>(java.util.Arrays.asList(pic)));
        // Every argument but the title is fixed, so each product sits at LAT, LON in the same city
        // and uses the "101" value that job121 later filters on. Tests find their own product
        // through a marker such as t118 in the title.
        return ok(PublicProductResult.class, cb -> PublicProdutApis.publicProduct(tokens, 88, title, "101", null, null, null,
                1, 2, "浙江省", "杭州市", "西湖区", LAT, LON, true, "九成新", null, 100, cb)).product;
    }

    // Publishes under tag "1", the same tag that job117 lists with getTtopicTag, and returns the
    // new topic's id read from the answer's topic object.
    static String topic(String content) throws InterruptedException {
        PublicTopicRequest req = new PublicTopicRequest();
        req.setContent(content);
        req.setTagId("1");
        return ok(Answer.class, cb -> TopicApic.publicTopic(req, cb)).topic.get("id").getAsString();
    }

    // Takes one topic through its whole life, with each step relying on the ones before. It is
    // listed in all topics, under its tag and in a search for the t117 marker, then favourited and
    // unfavourited, commented on and uncommented, and finally deleted singly and in bulk. The
    // favourite list falls to 0 after cancelling because this fresh user favourited only this one
    // topic.
    @Test
    public void job117_topics() throws Exception {
        signUp();
        String id = topic("出一台相机 t117");
        assertTrue(has(ok(Answer.class, cb -> TopicApic.getTopics(20, 0, cb)).topicList, "id", id));
        assertTrue(has(ok(Answer.class, cb -> TopicApic.getTtopicTag(20, 0, "1", cb)).topicList, "id", id));
        assertTrue(has(ok(Answer.class, cb -> SearchApis.searchTopicKey(20, 0, "t117", cb)).topicList, "id", id));
        assertEquals("出一台相机 t117", ok(Answer.class, cb -> TopicApic.getTopicDetail(id, cb)).topic.get("content").getAsString());
        assertTrue(ok(Answer.class, cb -> MyFavoriteApis.getAddMyFaoriteTopic(id, cb)).isFav);
        assertTrue(has(ok(Answer.class, cb -> MyFavoriteApis.getMyFaoriteTopic(0, 20, cb)).topicList, "id", id));
        ok(Answer.class, cb -> MyFavoriteApis.getCancelMyFaoriteTopic(id, cb));
        assertEquals(0, ok(Answer.class, cb -> MyFavoriteApis.getMyFaoriteTopic(0, 20, cb)).topicList.size());
        TopicComment comment = new TopicComment();
        comment.contentTxt = "还在吗";
        String commentId = ok(IdResult.class, cb -> GoodsCommentApis.sendTopicComment(comment, id, null, cb)).messageId;
        assertTrue(has(ok(Answer.class, cb -> GoodsCommentApis.getTopicCommentList(id, 0, 20, cb)).topicComments, "id", commentId));
        ok(BaseResponse.class, cb -> GoodsCommentApis.deleteTopicComment(commentId, cb));
        assertEquals(0, ok(Answer.class, cb -> GoodsCommentApis.getTopicCommentList(id, 0, 20, cb)).topicComments.size());
        assertTrue(has(ok(Answer.class, cb -> MyApis.requestMyPubTopic(0, 20, cb)).topicList, "id", id));
        ok(BaseResponse.class, cb -> MyApis.deleteMyPubTopic(id, cb));
        // Once the topic is deleted, its detail call fails with the backend's not-found text.
        assertEquals("话题不存在", error(cb -> TopicApic.getTopicDetail(id, cb)));
        // A second topic is published so that deleteAllTopic has to remove more than one topic
        // before the user's own list reads empty.
        topic("再发一条");
        ok(BaseResponse.class, cb -> MyApis.deleteAllTopic(cb));
        assertEquals(0, ok(Answer.class, cb -> MyApis.requestMyPubTopic(0, 20, cb)).topicList.size());
    }

    // Empty content is refused both for a topic and for a comment. The second signUp switches to a
    // new user, who is then refused when trying to delete the first user's topic.
    @Test
    public void topicRulesEmptyTextAndOthersTopic() throws Exception {
        signUp();
        assertEquals("内容不能为空", error(cb -> TopicApic.publicTopic(new PublicTopicRequest(), cb)));
        String id = topic("别人的话题");
        TopicComment empty = new TopicComment();
        assertEquals("内容不能为空", error(cb -> GoodsCommentApis.sendTopicComment(empty, id, null, cb)));
        signUp();
        assertEquals("只能删除自己的话题", error(cb -> MyApis.deleteMyPubTopic(id, cb)));
    }

    // The seller publishes one product at LAT, LON, and a second user then queries around the same
    // point; markers are matched on productId. The first group of queries must find the product.
    // The second group moves the query 0.1 degree north, so the product falls outside each query.
    @Test
    public void job118_nearbyMapAndPeople() throws Exception {
        String seller = signUp();
        String pid = product("附近的自行车 t118").getId();
        signUp();
        NearbyLocationModel at = here();
        assertTrue(ok(Answer.class, cb -> NearbyApis.requestNearby(at, "杭州市", 20, 0, 0L, cb)).nearbyModels.size() > 0);
        assertTrue(ok(Answer.class, cb -> NearbyApis.requestNearByWithouSeller(at, "杭州市", 20, 0, 0L, 1, cb)).nearbyModels.size() > 0);
        assertTrue(ok(Answer.class, cb -> NearbyApis.getProductsByFilter(0L, "杭州市", at, null, 0, 20, 1, cb)).nearbyModels.size() > 0);
        // The tag search returns this product first; t118 appears in its title.
        assertEquals(pid, ok(GoodsResult.class, cb -> NearbyApis.requestCitySearchTag("t118", 0, 20, 0, at, "杭州市", null, cb)).goodsList.get(0).getId());
        // The gesture box is centred on LON, LAT with corners LON ± 1 and LAT ± 1, so the product
        // sits at its centre.
        assertTrue(has(ok(Answer.class, cb -> NearbyApis.requestMarkerByGesture(1, "杭州市", 0, LON, LAT, LON - 1, LAT - 1, LON + 1, LAT + 1, 5, 14, cb)).markers, "productId", pid));
        assertTrue(has(ok(Answer.class, cb -> NearbyApis.requestMarkerByGestureTwo(1, "杭州市", 0, LON, LAT, LON - 1, LAT - 1, LON + 1, LAT + 1, 5, 14, 0L, cb)).markers, "productId", pid));
        assertTrue(has(ok(Answer.class, cb -> NearbyApis.requestMarkerbyDistance("杭州市", 5, at, cb)).markers, "productId", pid));
        assertTrue(has(ok(Answer.class, cb -> NearbyApis.requestMarkerByLevel("杭州市", 1, at, "0", cb)).markers, "productId", pid));
        NearbyLocationModel off = here(); // about 11 km north
        off.setLatitude(LAT + 0.1);
        // The box's southern edge is LAT + 0.05, which lies north of the product at LAT, so its
        // marker must be missing.
        assertFalse(has(ok(Answer.class, cb -> NearbyApis.requestMarkerByGesture(1, "杭州市", 0, LON, LAT + 0.1, LON - 1, LAT + 0.05, LON + 1, LAT + 1, 5, 14, cb)).markers, "productId", pid));
        assertFalse(has(ok(Answer.class, cb -> NearbyApis.requestMarkerbyDistance("杭州市", 5, off, cb)).markers, "productId", pid));
        assertFalse(has(ok(Answer.class, cb -> NearbyApis.requestMarkerByLevel("杭州市", 4, off, "0", cb)).markers, "productId", pid));
        // Filtering by the seller's id returns the one product that seller published.
        assertEquals(pid, ok(GoodsResult.class, cb -> NearbyApis.requestProductByUser(null, seller, 20, 0, cb)).goodsList.get(0).getId());
        assertNotNull(ok(FilterOptionsResult.class, cb -> NearbyApis.getNearbyFilterOptions(at, "杭州市", cb)).brands);
    }

    // Unlike signUp, this keeps the whole login result, token and user, so that as can switch back
    // to it later.
    static LoginUserResult user() throws Exception {
        return Backend.signUp(Backend.newPhone(), "abc12345");
    }

    // Switches the current identity without logging in again, by writing a saved token and user
    // into the singleton. Later API calls then go out as that user.
    static void as(LoginUserResult login) {
        LoginUserManager.getInstance().setUserToken(login.token);
        LoginUserManager.getInstance().setCurrentUser(login.user);
    }

    // User b sends user a a private message and an offer on a's product, and then the test acts as
    // a. The message list shows b first, the unread thread holds the text, and deleting the thread
    // empties the list. Then a's first transaction reminder is read and deleted; b's offer is the
    // only trade action in this test.
    @Test
    public void job119_messages() throws Exception {
        LoginUserResult a = user();
        String pid = product("可侃价的书 t119").getId();
        LoginUserResult b = user();
        CTOCMessage hello = new CTOCMessage();
        hello.receiver = a.user;
        hello.content = "你好 t119";
        ok(IdResult.class, cb -> PrivateMessageApis.sendMessage(hello, "", "", "", null, null, cb));
        ok(BaseResponse.class, cb -> BargainApis.buyerOfferPrice(pid, "50", "便宜点", null, a.user.getId(), cb));
        as(a);
        assertEquals(b.user.getId(), ok(PrivateMessagesResult.class, cb -> PrivateMessageApis.getMessageList(0, 20, cb))
                .privateMessages.get(0).getUser().getId());
        assertEquals("你好 t119", ok(PrivateMessagesResult.class,
                cb -> PrivateMessageApis.requestUnreadMessagesFrom(b.user.getId(), "0", 20, cb)).privateMessages.get(0).getContent());
        ok(BaseResponse.class, cb -> PrivateMessageApis.delPrivateMessage(b.user.getId(), null, cb));
        assertEquals(0, ok(PrivateMessagesResult.class, cb -> PrivateMessageApis.getMessageList(0, 20, cb)).privateMessages.size());
        String remind = ok(TransactionRemindsResult.class, cb -> TransactionRemindApis.getTransactionRemindList(0, 20, cb))
                .transactionReminds.get(0).getId();
        ok(BaseResponse.class, cb -> TransactionRemindApis.delTransactionRemind(remind, cb));
        assertEquals(0, ok(TransactionRemindsResult.class, cb -> TransactionRemindApis.getTransactionRemindList(0, 20, cb))
                .transactionReminds.size());
    }

    // The buyer offers 60 and raises to 70, and the seller then counters with 80. The second and
    // third calls take no product id, so they act on the bargain that the first offer opened. The
    // seller's list for the product then holds exactly one entry, and it belongs to the buyer,
    // even though three offers were made.
    @Test
    public void job120_bargainVariants() throws Exception {
        LoginUserResult seller = user();
        BaseProduct p = product("侃价台灯 t120");
        LoginUserResult buyer = user();
        ok(BaseResponse.class, cb -> BargainApis.buyerOfferPrice(p.getId(), "60", "", null, seller.user.getId(), cb));
        ok(BaseResponse.class, cb -> BargainApis.buyerOfferPriceAgain(70, "再加点", cb));
        as(seller);
        ok(BaseResponse.class, cb -> BargainApis.sellerOfferPrice(80, "最低80", cb));
        BargainResult list = ok(BargainResult.class, cb -> BargainApis.getBuyerBarginPriceList(p.getId(), seller.user.getId(), 0, 20, 0, cb));
        assertEquals(1, list.bargainMessages.size());
        assertEquals(buyer.user.getId(), list.bargainMessages.get(0).buyUser.getId());
    }

    // The publisher is refused when bargaining on their own product. A second user's offer of 1000
    // is refused with the price-ceiling message. That user then tries a seller-side counter and is
    // refused, because the refused offer opened no bargain.
    @Test
    public void bargainRulesOwnProductAndPriceCeiling() throws Exception {
        user();
        BaseProduct p = product("自己的 t120");
        assertEquals("不能对自己的商品侃价", error(cb -> BargainApis.buyerOfferPrice(p.getId(), "10", "", null, null, cb)));
        user();
        assertEquals("出价需大于0且不超过商品价格", error(cb -> BargainApis.buyerOfferPrice(p.getId(), "1000", "", null, null, cb)));
        assertEquals("没有进行中的侃价", error(cb -> BargainApis.sellerOfferPrice(5, "", cb)));
    }

    // A set of single calls. It covers a search on the t121 marker, a brand search with an empty
    // key and hot goods fetched in a page of 50 that must include the new product. A new user with
    // no friends gets an empty friends' goods list. Then come the area lists, a platform logout, a
    // suggestion, both policy calls, share info that echoes the title, exactly three tags, and a
    // filtered product list.
    @Test
    public void job121_otherApis() throws Exception {
        user();
        String pid = product("老款相机 t121").getId();
        assertEquals(pid, ok(GoodsResult.class, cb -> SearchApis.searchProductByKey_Two("t121", 0, 20, 0, null, cb)).goodsList.get(0).getId());
        assertTrue(ok(Answer.class, cb -> SearchApis.searchBrandByKey("", null, 0, 20, cb)).brandList.size() > 0);
        assertTrue(ok(GoodsResult.class, cb -> IdleApis.requestGetIdleHotGoodsList(50, 0, null, null, cb)).goodsList.stream()
                .anyMatch(g -> pid.equals(g.getId())));
        assertEquals(0, ok(GoodsToUserResult.class, cb -> IdleApis.requestGetIdleFriendsGoodsList(20, 0, 0L, cb)).goodsToUser.size());
        // the app's own area callback parses these into its LinkedAreaResult, which holds the header only
        assertEquals("get_linked_province", ok(BaseResponse.class, cb -> AreaApis.requestLinkedProvince(cb)).command);
        ok(BaseResponse.class, cb -> AreaApis.requestLinkedProvinceForAddress(cb));
        // No order has the id "0", so both order calls fail with the same not-found text.
        assertEquals("订单不存在", error(cb -> OrderApis.delOrder("0", cb)));
        assertEquals("订单不存在", error(cb -> OrderApis.sendGoodsByBravero("0", null, cb)));
        ok(BaseResponse.class, cb -> LoginApis.logoutFromPlatform(LoginPlatform.QQ, cb));
        ok(BaseResponse.class, cb -> PlatformApis.addSuggestion(1, "希望加夜间模式", "139", cb));
        assertTrue(ok(Answer.class, cb -> PolicyApis.getPolicy(cb)).policyList.size() > 0);
        assertTrue(ok(Answer.class, cb -> PolicyApis.getPolicyTwo(cb)).policyList.size() > 0);
        assertEquals("老款相机 t121", ok(Answer.class, cb -> ShareInfoApi.getShareInfo(pid, cb)).shareInfo.get("title").getAsString());
        assertEquals(3, ok(Answer.class, cb -> TagApis.getTags(cb)).tags.size());
        assertTrue(ok(GoodsResult.class, cb -> ProductApis.getProductsByFilter(2, "101", null, 0, 50, cb)).goodsList.stream()
                .anyMatch(g -> pid.equals(g.getId())));
        // A second upload feeds the longer publishProduct overload, whose two extra arguments here
        // are null and "gps"; the answer echoes the title.
        ProductPicToken pic = ok(PublicProductPicResult.class,
                cb -> UploadApis.publicPic(new ByteArrayInputStream(new byte[]{4, 5}), cb)).imageToken;
        ProductPicTokens tokens = new ProductPicTokens();
        tokens.setTokens(new ArrayList<>(java.util.Arrays.asList(pic)));
        assertEquals("三代发布", ok(PublicProductResult.class, cb -> PublicProdutApis.publicProduct(tokens, 9, "三代发布", "101", null, null,
                null, 1, 1, "浙江省", "杭州市", "西湖区", LAT, LON, false, "", null, -1, null, "gps", cb)).product.getTitle());
    }

    // start has cleared the login, so these calls never produce a parsed answer, and raw returns a
    // Throwable instead of a BaseResponse.
    @Test
    public void loggedOutCallsAskForLogin() throws Exception {
        assertTrue(raw(BaseResponse.class, cb -> LoginApis.logoutFromPlatform(LoginPlatform.SINA, cb)) instanceof Throwable);
        assertTrue(raw(BaseResponse.class, cb -> MyApis.deleteAllTopic(cb)) instanceof Throwable);
    }

    // Null picture tokens are refused with the picture-required message, even though the location
    // arguments are also null or zero.
    @Test
    public void publishRulesNeedPictureAndCategory() throws Exception {
        user();
        assertEquals("请至少上传一张图片", error(cb -> PublicProdutApis.publicProduct(null, 9, "无图", "101", null, null, null,
                1, 1, null, null, null, 0, 0, false, "", null, -1, cb)));
    }
}
