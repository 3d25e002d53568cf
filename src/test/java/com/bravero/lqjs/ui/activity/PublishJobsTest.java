/*
 * Drives the product publishing screen and the screens it opens under Robolectric against a test
 * backend. It covers publishing and editing, each refusal the form gives, binding a phone before
 * publishing, brand search, picture limits, camera capture, picture preview and the list of one's
 * own items. Each test begins with located(), which sets five "amap." location properties and
 * signs up a new phone number; unlocated() clears the same five keys afterwards. filledForm gives
 * a form that passes every check, and publishStopsWith breaks one field of it to get a single
 * refusal. Results are read back from the backend by product id through detail.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.Views.find;
import static com.bravero.lqjs.Views.withText;
import static com.bravero.lqjs.ui.activity.ProductSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.DetailProductResult;
import com.bravero.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 37-43: publishing a product with pictures, and managing what one has published. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /**
     * Runs before each test, so every test gets a located form and the newly signed-up user that
     * the phone binding tests later change through LoginUserManager.
     */
    @Before
    public void located() throws Exception {
        // The keys set here must be the same five that unlocated clears, or a location would carry
        // from one test to the next through the JVM-wide system properties.
        System.setProperty("amap.latitude", "31.23");
        System.setProperty("amap.longitude", "121.47");
        System.setProperty("amap.province", "上海市");
        System.setProperty("amap.city", "上海市");
        System.setProperty("amap.district", "黄浦区");
        Backend.signUp(Backend.newPhone(), "pass1234");
    }

    /**
     * System properties outlive a single test in the same JVM, so they are removed after each test
     * rather than left for the next one to overwrite.
     */
    @After
    public void unlocated() {
        for (String k : new String[]{"latitude", "longitude", "province", "city", "district"}) {
            System.clearProperty("amap." + k);
        }
    }

    /**
     * The form only counts as filled once the activity's locModel is non-null; filling before that
     * could leave the location part of the form unset, and publishStopsWith would then be refused
     * for the wrong reason.
     */
    static PublicProductActivity filledForm() throws Exception {
        PublicProductActivity a = Robolectric.buildActivity(PublicProductActivity.class).setup().get();
        Backend.waitFor(() -> a.locModel != null);
        addPictures(a, 2);
        enterPrice(a, "88");
        ((EditText) a.findViewById(R.id.product_title)).setText("九成新办公椅");
        // Category (1, 2) needs no brand: job37_publishProduct publishes with it and picks none,
        // while (0, 0) makes a brand required.
        chooseCategory(a, 1, 2);
        ((EditText) a.findViewById(R.id.product_description)).setText("用了一年");
        return a;
    }

    @Test
    public void job37_publishProduct() throws Exception {
        PublicProductActivity a = filledForm();
        // The title bar's right button is the publish action; the test goes on only once the
        // activity is finishing, which is when the send has come back.
        a.findViewById(R.id.btn_titlebar_right).performClick();
        Backend.waitFor(a::isFinishing);
        assertEquals("商品发布成功", ShadowToast.getTextOfLatestToast());
        // After publishing, the form starts ProductDetailActivity with the new product's id in the
        // "productId" extra, and that id is used to read the product back.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        DetailProductResult d = detail(next.getStringExtra("productId"));
        assertEquals("九成新办公椅", d.product.title);
        // Two images, matching the two pictures filledForm added.
        assertEquals(2, d.product.images.size());
    }

    /**
     * Backend.call gives the request a callback and returns the DetailProductResult it receives;
     * the second argument to getProductById is passed as null.
     */
    static DetailProductResult detail(String id) throws InterruptedException {
        return Backend.call(DetailProductResult.class, cb -> ProductApis.getProductById(id, null, cb));
    }

    @Test
    public void job37_editProduct() throws Exception {
        // The product is published straight through the backend, so only the edit path goes
        // through the screen.
        String id = Backend.publish("旧标题", 30, "203", null, null).id;
        Intent edit = new Intent().putExtra("product_id", id).putExtra("is_from_my_public", true);
        // The "product_id" and "is_from_my_public" extras open the form on an existing product
        // rather than a blank one.
        PublicProductActivity a = Robolectric.buildActivity(PublicProductActivity.class, edit).setup().get();
        EditText title = (EditText) a.findViewById(R.id.product_title);
        // The form fills itself from the backend, so the test waits until the old title appears
        // rather than reading the field at once.
        Backend.waitFor(() -> "旧标题".equals(title.getText().toString()));
        a.findViewById(R.id.ui_id_string_label).performClick(); // the price dialog, preset to 30.00
        EditText price = (EditText) dialogView().findViewById(R.id.cur_price_edit);
        // The cursor is put at the end so the "5" key adds to "30.00"; with two decimals already
        // there it would be a third, and the text must stay "30.00".
        price.setSelection(price.length());
        withText(dialogView(), "5").performClick(); // a third decimal is refused
        assertEquals("30.00", price.getText().toString());
        // The price dialog is closed before the title is changed and publish is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        title.setText("新标题");
        a.findViewById(R.id.btn_titlebar_right).performClick();
        Backend.waitFor(a::isFinishing);
        // The edit keeps the same product id, so reading that id again shows the new title.
        assertEquals("新标题", detail(id).product.title);
    }

    /** Fills the form, breaks one field, taps publish: the named dialog shows and nothing is sent. */
    static void publishStopsWith(java.util.function.Consumer<PublicProductActivity> breakIt, String message) throws Exception {
        PublicProductActivity a = filledForm();
        breakIt.accept(a);
        a.findViewById(R.id.btn_titlebar_right).performClick();
        // The named dialog is the only sign of the refusal the test needs; it does not wait for
        // the backend.
        assertTrue(dialogShows(message));
        // The publish button stays enabled after a refusal, so the user can correct the field and
        // tap again.
        assertTrue(a.publishButton.isEnabled());
    }

    @Test
    public void job37_picturesRequired() throws Exception {
        // A bare form with no pictures: the first check reached is the one for pictures, so no
        // other field needs filling.
        PublicProductActivity a = Robolectric.buildActivity(PublicProductActivity.class).setup().get();
        a.findViewById(R.id.btn_titlebar_right).performClick();
        assertTrue(dialogShows("还没上传图片呢"));
    }

    @Test
    public void job37_priceRequired() throws Exception {
        publishStopsWith(a -> a.priceText.setText(""), "请输入售价");
    }

    @Test
    public void job37_priceInRange() throws Exception {
        // 200000000 is twenty times the ten-million upper bound named in the message.
        publishStopsWith(a -> a.priceText.setText("200000000"), "售价必须在0~1千万元之间");
    }

    @Test
    public void job37_titleRequired() throws Exception {
        publishStopsWith(a -> a.titleInput.setText(""), "请输入标题");
    }

    @Test
    public void job37_titleWithoutSpecialChars() throws Exception {
        publishStopsWith(a -> a.titleInput.setText("椅子<script>"), "标题中不能含有特殊符号");
    }

    @Test
    public void job37_categoryRequired() throws Exception {
        // The category field is cleared directly on the activity rather than through the picker.
        publishStopsWith(a -> a.category = null, "请选择类目");
    }

    @Test
    public void job37_brandRequiredWhereTheCategoryHasBrands() throws Exception {
        // chooseCategory declares InterruptedException, which Consumer.accept cannot throw, so it
        // is wrapped in an AssertionError that fails the test.
        publishStopsWith(a -> {
            try {
                chooseCategory(a, 0, 0);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }, "请选择品牌");
    }

    @Test
    public void job37_locationRequired() throws Exception {
        // Setting the location text back to its "请选择" prompt is what the form reads as no location
        // chosen.
        publishStopsWith(a -> a.locationText.setText("请选择"), "请选择地址");
    }

    @Test
    public void job37_descriptionWithoutSpecialChars() throws Exception {
        publishStopsWith(a -> a.descInput.setText("好<b>"), "描述里不能含有特殊字符");
    }

    @Test
    public void job37_descriptionAtMost500() throws Exception {
        PublicProductActivity a = Robolectric.buildActivity(PublicProductActivity.class).setup().get();
        // Builds 520 copies of one character; the field keeps the first 500 and shows a toast, so
        // 20 are dropped.
        a.descInput.setText(new String(new char[520]).replace('\0', '好'));
        assertEquals(500, a.descInput.getText().length());
        assertEquals("最多输入500字，您输入的已经超了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job38_bindPhoneBeforePublish() throws Exception {
        // Marking the current user as not bound makes the publish tap show the phone binding
        // layout instead of sending the product.
        LoginUserManager.getInstance().getCurrentUser().setBindMobile(false);
        PublicProductActivity a = filledForm();
        a.findViewById(R.id.btn_titlebar_right).performClick();
        assertEquals(android.view.View.VISIBLE, a.verifyLayout.getVisibility());
        String phone = Backend.newPhone();
        a.mobileInput.setText(phone);
        assertTrue(a.getCodeButton.isEnabled());
        a.getCodeButton.performClick();
        // The code is taken from what the test server sent to that number, so the test waits until
        // it exists.
        Backend.waitFor(() -> BackendServer.lastSmsCode(phone) != null);
        a.codeInput.setText(BackendServer.lastSmsCode(phone));
        a.nextButton.performClick();
        Backend.waitFor(a::isFinishing);
        // Binding succeeds only if the current user's mobile becomes the number just entered.
        assertEquals(phone, LoginUserManager.getInstance().getCurrentUser().getMobile());
    }

    @Test
    public void job38_phoneAndCodeChecks() throws Exception {
        LoginUserManager.getInstance().getCurrentUser().setBindMobile(false);
        PublicProductActivity a = filledForm();
        a.findViewById(R.id.btn_titlebar_right).performClick();
        a.getCodeButton.performClick();
        // The checks come in order: tapping for a code with no number, then a seven-digit number,
        // then a valid number with no code, each with its own toast.
        assertEquals("请填写您的手机号码", ShadowToast.getTextOfLatestToast());
        a.mobileInput.setText("1390000");
        a.nextButton.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        a.mobileInput.setText(Backend.newPhone());
        pastDoubleTapGuard();
        a.nextButton.performClick();
        assertEquals("请输入您的验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job39_pickBrand() throws Exception {
        PublicProductActivity a = Robolectric.buildActivity(PublicProductActivity.class).setup().get();
        // Category (0, 0) is one with brands, so the brand row leads to the search screen.
        chooseCategory(a, 0, 0);
        a.brandLayout.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        BrandSearchActivity b = Robolectric.buildActivity(BrandSearchActivity.class, i).setup().get();
        b.searchInput.setText("华");
        // Searching "华" should give exactly one brand; the test waits for that result before
        // tapping the first row.
        Backend.waitFor(() -> b.recentBrands.size() == 1);
        b.resultList.performItemClick(b.resultList.getAdapter().getView(0, null, b.resultList), 0, 0);
        // receiveResult hands the search screen's result intent back to the form, as the system
        // does when the search screen returns.
        shadowOf(a).receiveResult(i, android.app.Activity.RESULT_OK, shadowOf(b).getResultIntent());
        assertEquals("华为", a.brandText.getText().toString());
        // A second search screen built from the same intent lists the picked brand first in its
        // history, so the pick is kept between screens.
        BrandSearchActivity again = Robolectric.buildActivity(BrandSearchActivity.class, i).setup().get();
        assertEquals("华为", again.historyBrands.get(0).name);
    }

    @Test
    public void job40_albumPicker() throws Exception {
        PublicProductActivity a = Robolectric.buildActivity(PublicProductActivity.class).setup().get();
        addPictures(a, 3);
        assertEquals(3, a.picItems.size());
    }

    @Test
    public void job40_smallPicturesRefused() throws Exception {
        // 300 x 400 is below the 320 x 320 minimum in width, so selecting it is refused and
        // nothing is selected.
        mediaStoreHolds(picture(300, 400));
        AlbumActivity album = openAlbum(Robolectric.buildActivity(PublicProductActivity.class).setup().get());
        Backend.waitFor(() -> album.picGridView.getAdapter() != null && album.picGridView.getAdapter().getCount() > 0);
        album.picGridView.performItemClick(album.picGridView.getAdapter().getView(4, null, album.picGridView), 4, 4);
        assertEquals("该图片像素较低，请选择其他图片（不能小于320*320）", ShadowToast.getTextOfLatestToast());
        assertTrue(album.selectedPics.isEmpty());
    }

    @Test
    public void job40_atMostEightPictures() throws Exception {
        PublicProductActivity a = Robolectric.buildActivity(PublicProductActivity.class).setup().get();
        addPictures(a, 8);
        mediaStoreHolds(picture(400, 400));
        // With eight pictures already added the remaining count passed is 8 - 8 = 0, so any pick
        // goes over the cap.
        Intent i = new Intent(a, AlbumActivity.class).putExtra(AlbumActivity.REMAIN_PIC_COUNTKEY, 8 - a.picItems.size());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, i).setup().get();
        Backend.waitFor(() -> album.picGridView.getAdapter() != null && album.picGridView.getAdapter().getCount() > 0);
        album.picGridView.performItemClick(album.picGridView.getAdapter().getView(4, null, album.picGridView), 4, 4);
        assertEquals("您最多只能添加8张图片！！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job41_cameraCapture() throws Exception {
        PublicProductActivity a = Robolectric.buildActivity(PublicProductActivity.class).setup().get();
        a.findViewById(R.id.add_pic_type).performClick();
        // The first choice in the add-picture dialog is the one that starts CameraActivity.
        pickInDialog(0);
        Intent i = shadowOf(a).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, i).setup().get();
        // The main looper is run until idle so the camera screen's posted setup is done before
        // capture is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        camera.findViewById(R.id.camera_capture).performClick();
        // Robolectric's camera never ends a focus by itself: end it, as the hardware would
        java.lang.reflect.Field f = CameraActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        android.hardware.Camera c = (android.hardware.Camera) f.get(camera);
        // The callback is invoked only if a focus was asked for, so the test also passes when
        // capture does not autofocus.
        if (shadowOf(c).hasRequestedAutoFocus()) {
            shadowOf(c).invokeAutoFocusCallback(true, c);
        }
        // its picture holds no image: the capture fails, says so and closes the camera
        Backend.waitFor(camera::isFinishing);
        assertEquals("相机出错了,请重新进一次吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job42_picturePreview() throws Exception {
        PublicProductActivity a = Robolectric.buildActivity(PublicProductActivity.class).setup().get();
        addPictures(a, 3);
        String second = a.picItems.get(1).path, third = a.picItems.get(2).path;
        // Tapping the second picture opens its preview; making it the main picture moves its path
        // to the front.
        a.picLayouts.get(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        ProductPublicPicViewActivity view = Robolectric.buildActivity(ProductPublicPicViewActivity.class, i).setup().get();
        view.findViewById(R.id.mainPicButton14).performClick();
        shadowOf(a).receiveResult(i, android.app.Activity.RESULT_OK, shadowOf(view).getResultIntent());
        assertEquals(second, a.picItems.get(0).path);
        a.picLayouts.get(2).performClick();
        i = shadowOf(a).getNextStartedActivity();
        view = Robolectric.buildActivity(ProductPublicPicViewActivity.class, i).setup().get();
        // The picture at index 2 is removed from its preview, leaving two, and the original third
        // path is no longer in second place.
        view.findViewById(R.id.removeButton13).performClick();
        shadowOf(a).receiveResult(i, android.app.Activity.RESULT_OK, shadowOf(view).getResultIntent());
        assertEquals(2, a.picItems.size());
        assertFalse(third.equals(a.picItems.get(1).path));
    }

    @Test
    public void job43_myPublishedItems() throws Exception {
        Backend.publish("我的台灯", 40, "203", null, null);
        // "type" 0 is the extra the list screen is opened with here; it then loads the user's
        // items from the backend.
        MyPubActivity my = Robolectric.buildActivity(MyPubActivity.class, new Intent().putExtra("type", 0)).setup().get();
        android.widget.ListView list = find(my.getWindow().getDecorView(), android.widget.ListView.class);
        Backend.waitFor(() -> my.adapter.getCount() == 1);
        // Rows before getHeaderViewsCount are headers, so the first product row is at that index,
        // for example 1 with a single header.
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        row.findViewById(R.id.product_refresh).performClick();
        // A product just published gets the once-per-24-hours refusal when refreshed.
        Backend.waitFor(() -> "每24小时只能擦亮一次".equals(ShadowToast.getTextOfLatestToast()));
        row.findViewById(R.id.product_more).performClick();
        // The third choice in the row's menu is the one that asks to confirm deletion.
        pickInDialog(2);
        assertTrue(dialogShows("确定要删除此商品？"));
        clickInDialog("确定");
        Backend.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete toast the list reloads to zero rows.
        Backend.waitFor(() -> my.adapter.getCount() == 0);
    }
}
