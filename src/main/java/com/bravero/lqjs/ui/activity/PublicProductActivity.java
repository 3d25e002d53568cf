/*
 * Collects a product listing (pictures, price, title, category, brand, area, stock, condition,
 * bargain flag, fit-people choice and description) and sends it with
 * PublicProdutApis.publicProduct, either as a new listing or for an existing product id. onCreate
 * runs initViews and then fills the form from a passed Product, loads one by id, or starts empty
 * and asks LocationManager for the position. Pictures are held in picItems with a matching
 * picLayouts list that refreshPicViews rebuilds. Uploads report back by file path through
 * updateUploadState, and an item counts as uploaded once it has a token. Publishing runs
 * checkPicsBeforePublish, then validateInputs, then either the phone-binding panel or
 * submitPublish.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.CategoryApis;
import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.liequnet.api.PublicProdutApis;
import com.bravero.lqjs.liequnet.api.UploadApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.PublicProductResult;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.BasePoi;
import com.bravero.lqjs.net.model.Brand;
import com.bravero.lqjs.net.model.Category;
import com.bravero.lqjs.net.model.FitPeople;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.net.model.ProductPicToken;
import com.bravero.lqjs.net.model.ProductPicTokens;
import com.bravero.lqjs.net.model.YMCtoCArea;
import com.bravero.lqjs.thread.WorkingThreadPool;
import com.bravero.lqjs.ui.fragment.CategoryChooseFragment;
import com.bravero.lqjs.ui.model.PictureSetting;
import com.bravero.lqjs.ui.model.PublicProductPicItem;
import com.bravero.lqjs.ui.widget.NumberEditorView;
import com.bravero.lqjs.ui.widget.PriceEditorDialog;
import com.bravero.lqjs.ui.widget.ProductPublicRadioGroup;
import com.bravero.lqjs.ui.widget.PublicProductPicViewGroup;
import com.bravero.lqjs.ui.widget.PublicProductShowPicItemLayout;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.lqjs.utility.NetworkUtils;
import com.bravero.lqjs.utility.PictureSettingUtils;
import com.bravero.lqjs.utility.PreUploadUtils;
import com.bravero.lqjs.utility.RegUtils;
import com.bravero.ymsdk.location.LocModel;
import com.bravero.ymsdk.location.LocationManager;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.YmToastUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布商品Activity
 */
public class PublicProductActivity extends BaseActivity implements View.OnClickListener,
        CategoryChooseFragment.OnCategorySelectListener, PublicProductShowPicItemLayout.PublicProductPicShowListener {
    /**
     * Extra key under which finishWithResult hands the PublicProductResult back to the calling
     * activity.
     */
    public static final String PRODUCT_INFO_KEY = "product_info";
    private int screenWidth;
    @From(R.id.title_star)
    RelativeLayout mainLayout;
    @From(R.id.title_card)
    RelativeLayout brandLayout;
    @From(R.id.category_view)
    TextView categoryText;
    @From(R.id.title_status)
    TextView brandText;
    @From(R.id.title_card_count)
    TextView locationText;
    @From(R.id.show_time)
    private LinearLayout categoryPanel;
    @From(R.id.category_item_title)
    private RelativeLayout categoryLayout;
    private FragmentManager fragmentManager;
    private CategoryChooseFragment categoryFragment;
    @From(R.id.title_card_layout)
    private RelativeLayout provinceLayout;
    @From(R.id.btn_titlebar_right)
    TextView publishButton;
    @From(R.id.add_pic_container)
    private LinearLayout picContainer;
    @From(R.id.public_scrollView)
    ScrollView scrollView;

    private PublicProductPicViewGroup picViewGroup;

    @From(R.id.tv_titlebar_mid)
    private YmTitleBar titleBar;
    /**
     * Current category and brand. validateInputs requires a category, and a brand only when
     * category.hasBrand is true; onCategorySelect clears brand whenever a new category is picked.
     */
    Category category;
    Brand brand;

    /**
     * When non-null, submitPublish takes the province, city and district names from it; picking an
     * area by hand in onActivityResult sets it back to null.
     */
    LocModel locModel;
    /**
     * Areas picked by hand or copied from the product; submitPublish reads their names only when
     * locModel is null.
     */
    private YMCtoCArea province;
    private YMCtoCArea city;
    private YMCtoCArea district;
    /**
     * When both this and locModel are non-null, submitPublish also sends the locModel latitude and
     * longitude; with locModel but no poi it sends 0,0.
     */
    BasePoi poi;
    /**
     * Sent unchanged as the address detail of the listing, and reset to empty when an area is
     * picked by hand.
     */
    String addressDetail = "";

    int maxPicCount = 8;
    int maxDescCount = 40;
    @From(R.id.add_pic_type)
    private LinearLayout addPicLayout;

    /**
     * Pictures in display order. Index 0 is the main picture, marked by refreshPicViews, and
     * onActivityResult moves an item to index 0 to make it main. mergePicItems assigns a new list,
     * so the reference changes each time it runs.
     */
    ArrayList<PublicProductPicItem> picItems = new ArrayList<PublicProductPicItem>();
    /**
     * Product being edited. When non-null it switches hasUnsavedChanges to comparing against it,
     * and it supplies the coordinates submitPublish sends for hand-picked areas.
     */
    Product product;
    /**
     * Flags read from the launch extras in onCreate.
     */
    boolean isFromMyPublic;
    boolean isFromPermute;
    boolean isPublicTopic;
    boolean categoryChanged;
    /**
     * One tile per entry in picItems at the same index, then an optional trailing add-picture
     * tile; updateUploadState relies on picLayouts.get(i) belonging to picItems.get(i).
     */
    List<PublicProductShowPicItemLayout> picLayouts = new ArrayList<PublicProductShowPicItemLayout>();
    boolean hasChanged = false;
    private String publishSkillUrl = "http://www.market.example/Active/mPage/activename/publishskill";

    /**
     * Empty for a new listing. It is passed unchanged to publicProduct and, when non-empty at
     * start, used by onCreate to load the product.
     */
    String productId = "";
    /**
     * Indexes read by countLessThan.
     */
    List<Integer> removedIndexes = new ArrayList<Integer>();
    @From(R.id.product_title)
    EditText titleInput;
    @From(R.id.product_description)
    EditText descInput;
    @From(R.id.count_txt)
    private TextView wordCountText;
    @From(R.id.count_all_editor)
    NumberEditorView stockInput;
    @From(R.id.crode_layout)
    private CheckBox bargainCheckBox;
    @From(R.id.right_shadow_layout)
    private CheckBox newCheckBox;
    @From(R.id.fit_people_layout)
    RelativeLayout fitPeopleLayout;
    @From(R.id.fit_radio_group)
    ProductPublicRadioGroup fitPeopleGroup;
    @From(R.id.ui_id_string_label)
    private View priceView;
    @From(R.id.title_star_count)
    TextView priceText;
    @From(R.id.title_card_type)
    TextView originalPriceText;
    @From(R.id.title_card_time)
    TextView priceUnitText;
    @From(R.id.product_original_price_text)
    TextView priceLabelText;
    /**
     * Created on the first tap of the price row and then reused; it is prefilled from product only
     * at that creation.
     */
    PriceEditorDialog priceDialog;

    @From(R.id.input_phone_view)
    LinearLayout verifyLayout;
    @From(R.id.phone_input)
    EditText mobileInput;
    @From(R.id.my_verify)
    EditText codeInput;
    @From(R.id.ap_progress_re)
    TextView nextButton;
    @From(R.id.ap_progress_re1)
    private ImageView clearImage;

    @From(R.id.dialog_btn_right)
    TextView getCodeButton;
    /**
     * Request codes passed to the started activities and dispatched in onActivityResult; results
     * for CODE_ALBUM and CODE_CATCHPIC are handled the same way.
     */
    private static final int CODE_BRAND = 5;
    private static final int CODE_PRO = 4;
    private static final int CODE_CATCHPIC = 2;
    private static final int CODE_ALBUM = 1;
    private static final int CODE_PICVIEW = 3;
    /**
     * Bundle keys read in onCreate from the launch extras; productIdKey, EXTRA_PRODUCT_TRACING and
     * EXTRA_IS_FROM_MY_PUBLIC are also written by the first startActivityForResult.
     */
    private static final String productIdKey = "product_id";
    private static final String EXTRA_PRODUCT_TRACING = "tracing";
    private static final String EXTRA_PRODUCT_DATA = "product";
    private static final String EXTRA_IS_FROM_MY_PUBLIC = "is_from_my_public";
    private static final String EXTRA_IS_FROM_PERMUTE = "isFromPermute";
    private static final String EXTRA_IS_Public_Topic = "isPublicTopic";
    /**
     * Title used by every confirmation and error dialog that showDialog opens from this screen.
     */
    private static final String PUBLISH_TITLE = "商品发布";

    // 可选字段，用于记录商品来源
    private String tracing;

    /**
     * Handler built with this activity. Fields left without private are package-visible, so helper
     * classes constructed with the activity, like this one and the many listeners below, can read
     * and change them.
     */
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new PicHandler(this);

    private PriceEditorDialog.PirceEditorDismissListener priceDismissListener = new PriceEditorListener(this);

    /**
     * Starts at 60 and is kept as a package-visible field beside publishHandler, which is also
     * built with this activity.
     */
    int countdownSeconds = 60;
    @SuppressLint("HandlerLeak")
    Handler publishHandler = new PublicProductVerifyCodeCountdownHandler(this);

    /**
     * Counts how many entries of removedIndexes are smaller than index, or returns -1 as soon as
     * an entry equals index. With removedIndexes [1, 3], index 4 gives 2, index 2 gives 1 and
     * index 3 gives -1. The scan stops at the first equal entry, so entries after it are never
     * counted.
     */
    int countLessThan(int index) {
        int count = 0;
        for (int i = 0; i < removedIndexes.size(); i++) {
            if (index > removedIndexes.get(i))
                count++;
            else if (index == removedIndexes.get(i))
                return -1;
        }

        return count;
    }

    /**
     * Returns the result to the caller with RESULT_OK under PRODUCT_INFO_KEY and closes; setResult
     * has to come before finish for the caller to receive it.
     */
    void finishWithResult(PublicProductResult result) {
        Intent intent = new Intent();
        intent.putExtra(PRODUCT_INFO_KEY, result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Copies product into the form. Its images become items with fromWhere 3, uploadState 1 and
     * their existing token, so refreshPicViews shows them as uploaded and submitPublish resends
     * their tokens without a new upload. Needs product to be non-null and the views injected,
     * which onCreate ensures by calling initViews first.
     */
    final void fillFromProduct() {
        ArrayList<PublicProductPicItem> newItems = new ArrayList<PublicProductPicItem>();
        if (product.images != null && product.images.size() > 0) {
            for (int i = 0; i < product.images.size(); i++) {
                PublicProductPicItem item = new PublicProductPicItem();
                BaseImage image = product.images.get(i);
                item.url = image.getThumb_url();
                item.token = image.getToken();
                item.fromWhere = 3;
                item.uploadState = 1;
                item.picWidth = image.width;
                item.picHeight = image.height;
                // The larger preview URL is the original-size one only on Wi-Fi with a picture
                // setting other than Normal, and only when the image has one; otherwise the
                // regular URL is used.
                if (NetworkUtils.isWIfi() && PictureSetting.SettingType.Normal != PictureSettingUtils.getPictureSetting()) {
                    if (!TextUtils.isEmpty(image.getOri_url())) {
                        item.imageUrl = image.getOri_url();
                    } else {
                        item.imageUrl = image.getUrl();
                    }
                } else {
                    item.imageUrl = image.getUrl();
                }
                newItems.add(item);
            }
        }

        // mergePicItems makes newItems the whole picture list, replacing anything already shown.
        mergePicItems(newItems);
        refreshPicViews(false);
        // Feeds the formatted prices through the same listener the price dialog calls on dismiss,
        // so the price fields are filled the same way as after manual editing.
        priceDismissListener.onPiceEdit(product.getFormatPrice(), product.getFormatOriPrice());
        if (!TextUtils.isEmpty(product.title)) {
            titleInput.setText(product.title);
        }
        if (product.category != null) {
            category = product.category;
            categoryText.setText(category.parentName + "-" + category.name);
            // The brand row follows the category's hasBrand flag, and the brand itself is only
            // taken from the product when that flag is set.
            if (product.category.hasBrand) {
                brandLayout.setVisibility(View.VISIBLE);
            } else {
                brandLayout.setVisibility(View.GONE);
            }
        }
        if (product.brand != null) {
            if (product.category.hasBrand) {
                brandLayout.setVisibility(View.VISIBLE);
                brand = product.brand;
                brandText.setText(brand.name);
            }
        }

        if (!TextUtils.isEmpty(product.location)) {
            locationText.setText(product.location);
            locationText.setTextColor(getResources().getColor(R.color.Black));
        }
        province = product.province;
        city = product.city;
        district = product.district;

        // Without a stored location string, the three areas are joined into the label; if any of
        // them is missing, the current position is requested instead and
        // LocationUpdateListenerImpl receives it.
        if (TextUtils.isEmpty(product.location)) {
            if (province != null && city != null && district != null) {
                locationText.setText(province.name + city.name + district.name);
            } else {
                LocationManager.getInstance(this).getLocation(new LocationUpdateListenerImpl(this));
            }
        }

        // initViews sets the minimum stock to 1. A product with zero or less stock lowers the
        // minimum to 0 and disables the decrement button so its stored count can be shown.
        if (product.productStockCount <= 0) {
            stockInput.setMinNumber(0);
            stockInput.setLeftEnable(false);
        } else {
            stockInput.setLeftEnable(true);
        }
        stockInput.setText(product.productStockCount);

        // Condition is matched against two string resources; any other text leaves the checkbox as
        // it was.
        if (product.recencyStr.equals(getString(R.string.recency_old))) {
            newCheckBox.setChecked(false);
        } else if (product.recencyStr.equals(getString(R.string.recency_new))) {
            newCheckBox.setChecked(true);
        }
        if (product.isSupportBargain) {
            bargainCheckBox.setChecked(true);
        } else {
            bargainCheckBox.setChecked(false);
        }

        // The fit-people radio row appears only when the category offers more than one option. An
        // option is preselected when product.fitPeopleTypeId ends with its id, and the last such
        // match wins; with no match fitpos stays -1. For example, fitPeopleTypeId "c12" with
        // option ids "2" and then "12" selects "12".
        if (category != null && category.fitPeoples != null && category.fitPeoples.size() > 1) {
            fitPeopleLayout.setVisibility(View.VISIBLE);

            String fitTypeId = product.fitPeopleTypeId;
            List<String> fitPeopleStrings = new ArrayList<String>();
            int fitpos = -1;
            for (int i = 0; i < category.fitPeoples.size(); i++) {
                FitPeople fitPeople = category.fitPeoples.get(i);
                fitPeopleStrings.add(fitPeople.name);
                if (fitTypeId.endsWith(fitPeople.id)) {
                    fitpos = i;
                }
            }

            fitPeopleGroup.setViews(fitPeopleStrings, fitpos);
        } else {
            fitPeopleLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(product.desc)) {
            descInput.setText(product.desc);
        }
    }

    /**
     * 请求商品详情
     */
    private void loadProductById(String productId) {
        // Shows the loading indicator before the request; tracing travels with the request and
        // PublicProductEditDetailCallback gets this activity.
        showLoadingProgress();
        ProductApis.getProductById(productId, tracing, new PublicProductEditDetailCallback(this));
    }

    /**
     * 加载分类
     */
    final void loadCategoryByTitle(String title) {
        // Asks for categories matching title; CategoryCallback receives the reply together with
        // this activity.
        CategoryApis.getCategoryByTitle(title, new CategoryCallback(this));
    }

    private void showPicSourceDialog() {
        // Picture-source choice list built from R.array.send_choose_pics; PicSourceClickListener
        // handles the chosen entry.
        DialogUtils.showListDialog(this, "选择照片", this.getResources()
                .getStringArray(R.array.send_choose_pics), null, null, -1, new PicSourceClickListener(this));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Preuploads are stopped first, then Injector binds every @From field; every later line in
        // this method needs those bound views.
        PreUploadUtils.stopPreupload();
        Injector.inject(this);
        provinceLayout.setClickable(true);
        provinceLayout.setOnClickListener(this);
        brandLayout.setClickable(true);
        brandLayout.setOnClickListener(this);
        addPicLayout.setClickable(true);
        addPicLayout.setOnClickListener(this);
        priceView.setClickable(true);
        priceView.setOnClickListener(this);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        screenWidth = DeviceInfoUtils.getScreenWidth(getApplicationContext());
        publishButton.setEnabled(true);
        publishButton.setClickable(true);
        publishButton.setOnClickListener(this);
        categoryLayout.setOnClickListener(this);
        titleBar.getLeftButton().setOnClickListener(this);
        titleBar.getRightButton().setOnClickListener(this);
        titleInput.addTextChangedListener(new TitleLengthWatcher(this));
        titleInput.setOnFocusChangeListener(new PriceFocusChangeListener(this));

        // The description hint colours only the first "0" character of the resource text red.
        String priceString = getString(R.string.publish_input_hint_price);
        SpannableStringBuilder style = new SpannableStringBuilder(priceString);
        style.setSpan(new ForegroundColorSpan(Color.RED), priceString.indexOf("0"), priceString.indexOf("0") + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        descInput.setHint(style);
        // The stock editor accepts 1 to 999 for a new listing; fillFromProduct may lower the
        // minimum to 0.
        stockInput.setMinNumber(1);
        stockInput.setMaxNumber(999);
        stockInput.setEditTextChangedListener(new NumberChangeListener(this));
        descInput.addTextChangedListener(new DescWatcher(this));
        descInput.setOnTouchListener(new TouchScrollListener(this));

        fragmentManager = getSupportFragmentManager();
        // The category chooser is a fragment already present in the layout, found by id, and it
        // reports back through onCategorySelect.
        categoryFragment = (CategoryChooseFragment) fragmentManager.findFragmentById(R.id.category_layout);
        categoryFragment.setOnCategorySelectListener(this);
        originalPriceText.setLongClickable(false);
    }

    /**
     * 刷新图片视图布局
     */
    @SuppressLint("HandlerLeak")
    void refreshPicViews(boolean isNeedUpload) {
        // Throws away and rebuilds every picture tile from picItems. Tiles are square: four
        // columns, each with a 12dp right margin, plus a further 12dp. On a 1080px screen where
        // 12dp is 36px, picWidth is (1080 - 36*4 - 36) / 4 = 225. When isNeedUpload is false,
        // items still at -1 are marked uploading without starting an upload, while items at 2 are
        // retried either way.
        int pic_margin = DeviceInfoUtils.dip2px(getApplicationContext(), 12);
        int divide = 4;
        int picWidth = (screenWidth - pic_margin * divide - DeviceInfoUtils.dip2px(getApplicationContext(), 12)) / divide;
        picContainer.removeAllViews();
        picContainer.setVisibility(View.GONE);
        addPicLayout.setVisibility(View.GONE);
        // picLayouts is cleared together with the container so that its indexes keep matching
        // picItems.
        picLayouts.clear();
        if (picItems != null && picItems.size() > 0) {
            picContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < picItems.size(); i++) {
                PublicProductPicItem picItem = picItems.get(i);
                // Each tile gets this activity as its listener, so taps arrive at clickImage.
                PublicProductShowPicItemLayout normalItemLayout = new PublicProductShowPicItemLayout(this, picWidth, picWidth, this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(picWidth, picWidth);

                params.setMargins(0, 0, pic_margin, 0);
                normalItemLayout.setLayoutParams(params);
                normalItemLayout.setIndex(i);
                // An item with neither path nor url is drawn from its raw bytes if it has any, and
                // is otherwise left blank.
                if (TextUtils.isEmpty(picItem.path) && TextUtils.isEmpty(picItem.url)) {
                    if (picItem.data != null) {
                        normalItemLayout.setBitmapByByte(picItem.data, picWidth, picWidth);
                    }
                } else {
                    // Items with fromWhere 2 show the compressed file when compression is needed,
                    // and show nothing until compressPath exists; other items prefer the local
                    // path over the remote url.
                    if (picItem.fromWhere == 2) {
                        if (picItem.isNeedComp) {
                            if (!TextUtils.isEmpty(picItem.compressPath)) {
                                normalItemLayout.setImagePath(picItem.compressPath);
                            }
                        } else {
                            normalItemLayout.setImagePath(picItem.path);
                        }

                    } else {
                        if (TextUtils.isEmpty(picItem.path)) {
                            normalItemLayout.setImagePath(picItem.url);
                        } else {
                            normalItemLayout.setImagePath(picItem.path);
                        }
                    }
                    if (!TextUtils.isEmpty(picItem.imageUrl)) {
                        normalItemLayout.setBigImageUrl(picItem.imageUrl);
                    }
                }
                if (i == 0) {
                    normalItemLayout.setMainPic();
                }
                picLayouts.add(normalItemLayout);
                // State -1 means not yet sent: it switches to 0, and the upload starts only when
                // isNeedUpload is true. State 0 only shows progress, so an upload already running
                // is not started twice. State 2 is reset to 0 and retried. Any other state, such
                // as 1, is shown as it is.
                if (picItem.uploadState == -1) {
                    normalItemLayout.setUploading();
                    picItem.uploadState = 0;
                    normalItemLayout.setUploadState(picItem.uploadState);
                    if (isNeedUpload) {
                        this.retryUploadPic(picItem, i);
                    }
                } else if (picItem.uploadState == 0) {
                    normalItemLayout.setUploadState(picItem.uploadState);
                    normalItemLayout.setUploading();
                } else if (picItem.uploadState == 2) {
                    normalItemLayout.setUploading();
                    picItem.uploadState = 0;
                    normalItemLayout.setUploadState(0);
                    this.retryUploadPic(picItem, i);
                } else {
                    normalItemLayout.setUploadState(picItem.uploadState);
                }
            }
            // An add-picture tile is appended while there are fewer than eight pictures. It has no
            // entry in picItems, so it sits after all the indexes updateUploadState uses.
            if (picItems.size() < 8) {
                PublicProductShowPicItemLayout addPicLayout = new PublicProductShowPicItemLayout(this, picWidth,
                        picWidth, this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(picWidth, picWidth);
                params.setMargins(0, 0, pic_margin, 0);
                addPicLayout.setLayoutParams(params);
                addPicLayout.setAsAddPic(2);
                picLayouts.add(addPicLayout);
            }

            // A new PublicProductPicViewGroup wraps all tiles on each refresh and takes the place
            // of the previous one in the emptied container.
            picViewGroup = new PublicProductPicViewGroup(this, picLayouts);
            ViewGroup.LayoutParams paramsvg = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            picViewGroup.setLayoutParams(paramsvg);

            picContainer.addView(picViewGroup);
            picContainer.invalidate();
        } else {
            // With no pictures, the large add-picture row replaces the tile container.
            showEmptyPicState();
        }
    }

    private void showEmptyPicState() {
        picContainer.setVisibility(View.GONE);
        addPicLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Items with fromWhere 2 that have no compressed file go to PicCompressTask on the worker
     * pool, which gets the item and its index; every other item uploads straight away. A null item
     * is ignored.
     */
    void retryUploadPic(final PublicProductPicItem picItem, int picItemIndex) {
        if (picItem != null){
            // 相册图片尚未压缩时先压缩再上传
            if(picItem.fromWhere == 2 && TextUtils.isEmpty(picItem.compressPath)){
                WorkingThreadPool.getInstance().submit(new PicCompressTask(this, picItem, picItemIndex));
            }else{
                uploadPicItem(picItem);
            }
        }
    }

    /**
     * Uploads the compressed file when one exists, and otherwise the original path. The same path
     * string is given to PicUploadCallback, so updateUploadState can later find the item by path
     * or compressPath.
     */
    void uploadPicItem(PublicProductPicItem picItem) {
        File file = null;
        String path = picItem.path;
        if (!TextUtils.isEmpty(picItem.compressPath)){
            path = picItem.compressPath;
            file = new File(picItem.compressPath);
        }else{
            file = new File(picItem.path);
        }
        UploadApis.publicPic(file, new PicUploadCallback(this, path));
    }

    /**
     * Finds the first item whose path or compressPath equals path and records state on both the
     * item and its tile. State 1 marks success and stores the token; any other state shows
     * failure. If nothing matches, nothing changes. The tile is looked up by the item's index, so
     * picLayouts must still be in picItems order.
     */
    void updateUploadState(String path, int state, String token) {
        for (int i = 0; i < picItems.size(); i++) {
            PublicProductPicItem picItem = picItems.get(i);
            if (TextUtils.equals(path, picItem.path) || TextUtils.equals(path, picItem.compressPath)) {
                picItem.uploadState = state;
                PublicProductShowPicItemLayout picLayout = picLayouts.get(i);
                picLayout.setUploadState(state);
                if (state == 1) {
                    picLayout.setUploadSuccess();
                    picItem.token = token;
                } else {
                    picLayout.setUploadFaile();
                }
                break;
            }
        }
    }

    /**
     * Makes newItems the picture list while keeping progress from matching old items. Two items
     * match when they have the same non-empty path or the same non-empty url. A matched old item
     * passes on state 0 or 2, or state 1 together with its token. It is then removed from the old
     * list so it cannot match twice. Old items absent from newItems are dropped.
     */
    private void mergePicItems(ArrayList<PublicProductPicItem> newItems) {

        for (int j = 0; j < newItems.size(); j++) {
            PublicProductPicItem newItem = newItems.get(j);
            for (int i = 0; i < picItems.size(); i++) {
                PublicProductPicItem tempPicItem = picItems.get(i);
                if ((!TextUtils.isEmpty(newItem.path) && !TextUtils.isEmpty(tempPicItem.path) && TextUtils.equals(newItem.path, tempPicItem.path)) || (!TextUtils.isEmpty(newItem.url) && !TextUtils.isEmpty(tempPicItem.url) && TextUtils.equals(newItem.url, tempPicItem.url))) {
                    // An item already uploading keeps state 0, so refreshPicViews shows it as
                    // uploading and does not start a second upload. A failed item keeps 2, so it is
                    // retried.
                    if (tempPicItem.uploadState == 0 || tempPicItem.uploadState == 2) {
                        newItem.uploadState = tempPicItem.uploadState;
                    }
                    if (tempPicItem.uploadState == 1 && !TextUtils.isEmpty(tempPicItem.token)) {
                        newItem.token = tempPicItem.token;
                        newItem.uploadState = tempPicItem.uploadState;

                        newItem.url = newItem.url;
                    }
                    picItems.remove(i);
                    break;
                }
            }
        }
        picItems = newItems;
    }

    /**
     * Routes a tile tap by tile type and upload state. The add tile opens the source choice. For a
     * tile with a picture, state 2 offers re-upload, state 1 opens the full-size viewer with the
     * larger URL when known, and state 0 offers deletion. A tile without a picture responds only
     * in state 0, and other states do nothing.
     */
    @Override
    public void clickImage(String path, PublicProductShowPicItemLayout picLayout) {
        if (picLayout.isAddPic()) {
            showPicSourceDialog();
        } else {
            if (picLayout.isHasPic()) {
                if (picLayout.getUploadState() == 2) {
                    DialogUtils.showListDialog(this, "选择照片", this.getResources()
                                    .getStringArray(R.array.send_again_upload),
                            null, null, -1, new PicItemClickListener(this, picLayout));
                } else if (picLayout.getUploadState() == 1) {
                    String url = TextUtils.isEmpty(picLayout.getBigImageUrl()) ? path : picLayout.getBigImageUrl();
                    ProductPublicPicViewActivity.startActivityForResult(this, url, CODE_PICVIEW, picLayout.isMainPic(), picLayout.getIndex());
                } else if (picLayout.getUploadState() == 0) {
                    DialogUtils.showListDialog(this, "选择照片", this.getResources()
                                    .getStringArray(R.array.send_delete_upload),
                            null, null, -1, new PicItemEmptyClickListener(this, picLayout));
                }
            } else {
                if (picLayout.getUploadState() == 0) {
                    DialogUtils.showListDialog(this, "选择照片", this.getResources()
                                    .getStringArray(R.array.send_delete_upload),
                            null, null, -1, new PicItemRemoveClickListener(this, picLayout));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result leaves the form as it is.
        if (resultCode == Activity.RESULT_OK) {
            if ((requestCode == CODE_ALBUM || requestCode == CODE_CATCHPIC) && data != null) {
                // Picker results carry the full selection under "selectPics". Merging keeps the
                // state of pictures already present, and refreshPicViews(true) starts uploads for
                // new ones.
                ArrayList<PublicProductPicItem> imgs = (ArrayList<PublicProductPicItem>) data.getExtras().get("selectPics");
                mergePicItems(imgs);
                refreshPicViews(true);
            }

            if (requestCode == CODE_PICVIEW && resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    int action = bundle.getInt("action");
                    int index = bundle.getInt("index");
                    // The viewer reports an action and a picture index. Removal is skipped when
                    // the index is out of range, and setting a main picture moves that item to
                    // index 0, where refreshPicViews marks it as main.
                    if (action == ProductPublicPicViewActivity.ACTION_REMOVE) {
                        if (picItems != null && picItems.size() > index) {
                            picItems.remove(index);
                            refreshPicViews(false);
                        }
                    } else if (action == ProductPublicPicViewActivity.ACTION_MAINPIC) {
                        PublicProductPicItem picItem = picItems.get(index);
                        picItems.remove(index);
                        picItems.add(0, picItem);
                        refreshPicViews(false);
                    }
                }
            }

            // A hand-picked area replaces the located position. locModel and addressDetail are
            // cleared and the product coordinates zeroed, so submitPublish takes its locModel ==
            // null branch and sends these areas with 0,0.
            if (requestCode == CODE_PRO) {
                YMCtoCArea _province = (YMCtoCArea) data.getSerializableExtra("province");
                YMCtoCArea _district = (YMCtoCArea) data.getSerializableExtra("district");
                YMCtoCArea _city = (YMCtoCArea) data.getSerializableExtra("city");
                this.province = _province;
                this.district = _district;
                this.city = _city;
                locModel = null;
                addressDetail = "";
                if (product != null){
                    product.latitude = 0;
                    product.longitude = 0;
                }
                locationText.setText(_province.name + " " + _city.name + " " + _district.name);
            }

            if (requestCode == CODE_BRAND) {
                // A null brand result resets the label to the required-field prompt in grey.
                brand = (Brand) data.getSerializableExtra("brand");

                // 隐藏输入框
                hideAllKeyboards();
                if (brand != null) {
                    brandText.setText(brand.name);
                    brandText.setTextColor(getResources().getColor(R.color.Black));
                } else {
                    brandText.setText("(必填)请选择");
                    brandText.setTextColor(getResources().getColor(R.color.c_99));
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // While the category panel or the phone-verification panel is open, Back returns to the
        // main form instead of leaving. Otherwise, leaving asks for confirmation only when
        // hasUnsavedChanges reports edits.
        if (categoryPanel.getVisibility() == View.VISIBLE || verifyLayout.getVisibility() == View.VISIBLE) {
            mainLayout.setVisibility(View.VISIBLE);
            categoryPanel.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.GONE);
        } else {
            if (hasUnsavedChanges()) {
                DialogUtils.showDialog(this, PUBLISH_TITLE, "退出将不保存已填写信息", "取消", new PublicProductBackPressDismissDialogListener(this), "确定", new ExitDialogListener(this));
            } else {
                finish();
            }
        }
    }

    /**
     * A new category clears any brand, since brands are searched per category in onClick, and sets
     * categoryChanged. The fit-people options are rebuilt with the first one selected when more
     * than one exists. A null category only closes the panel.
     */
    @Override
    public void onCategorySelect(Category category) {
        mainLayout.setVisibility(View.VISIBLE);
        categoryPanel.setVisibility(View.GONE);

        if (category != null) {
            brand = null;
            categoryChanged = true;
            categoryText.setTextColor(getResources().getColor(R.color.Black));
            categoryText.setText(category.parentName + " - " + category.name);
            if (category.hasBrand) {
                brandLayout.setVisibility(View.VISIBLE);
            } else {
                brandLayout.setVisibility(View.GONE);
            }
            brandText.setText("(必填)请选择");
            this.category = category;
            if (this.category != null && this.category.fitPeoples != null && this.category.fitPeoples.size() > 1) {
                fitPeopleLayout.setVisibility(View.VISIBLE);
                List<String> fitPeopleStrings = new ArrayList<String>();
                for (int i = 0; i < this.category.fitPeoples.size(); i++) {
                    FitPeople fitPeople = this.category.fitPeoples.get(i);
                    fitPeopleStrings.add(fitPeople.name);
                }
                fitPeopleGroup.setViews(fitPeopleStrings, 0);
            } else {
                fitPeopleLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Publish runs the picture check first, which leads on to validation and submission.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(publishButton)) {
            checkPicsBeforePublish();
            YmAnalysisUtils.customEventWithLable(this, "26", "发布按钮");
        } else if (view.equals(titleBar.getLeftButton())) {
            if (hasUnsavedChanges()) {
                DialogUtils.showDialog(this, PUBLISH_TITLE, "退出将不保存已填写信息", "取消", new PublicProductExitCancelDialogListener(this), "确定", new PublicProductTitleBarExitConfirmListener(this));
            } else {
                finish();
            }
        } else if (view.equals(titleBar.getRightButton())) {
            YmAnalysisUtils.customEventWithLable(this, "73", "发布-卖出技巧");
            WebViewActivity.startActivity(PublicProductActivity.this, "", publishSkillUrl);
        } else if (view.equals(brandLayout)) {
            BrandSearchActivity.startActivityForResult(this, category, CODE_BRAND);
        } else if (view.equals(categoryLayout)) {
            // The category panel replaces the main form and is given the current selection.
            mainLayout.setVisibility(View.GONE);
            hideAllKeyboards();
            categoryPanel.setVisibility(View.VISIBLE);
            categoryFragment.setSelectCategory(category);
        } else if (view.equals(provinceLayout)) {
            ProvinceActivity.startActivityForResult(this, 1, CODE_PRO);
        } else if (view.equals(addPicLayout)) {
            showPicSourceDialog();
        } else if (view.equals(priceView)) {
            if (priceDialog == null) {
                priceDialog = new PriceEditorDialog(this);
                priceDialog.setOnEditorDismissListener(priceDismissListener);
                if (product != null) {
                    priceDialog.setPirce(product.getFormatPrice(), product.getFormatOriPrice());
                }
            }
            priceDialog.show();
        }
    }

    private void hideAllKeyboards() {
        // Hides the soft keyboard through the window tokens of the four text fields.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(priceText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(titleInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(descInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(originalPriceText.getWindowToken(), 0);
    }

    /**
     * Starts editing or publishing for productId. tracing is added only when non-empty, and
     * onCreate reads it back.
     */
    public static void startActivityForResult(Activity activity, String productId, String
            tracing, int requestCode, boolean isFromMyPublic) {
        Intent intent = new Intent(activity, PublicProductActivity.class);
        Bundle extras = new Bundle();
        extras.putString(productIdKey, productId);
        if (!TextUtils.isEmpty(tracing)) {
            extras.putString(EXTRA_PRODUCT_TRACING, tracing);
        }
        extras.putBoolean(EXTRA_IS_FROM_MY_PUBLIC, isFromMyPublic);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts only the isFromPermute flag in the extras, so with no product id or product onCreate
     * takes the new-listing path.
     */
    public static void startActivityForResult(Activity activity, int requestCode, boolean isPublicTopic) {
        Intent intent = new Intent(activity, PublicProductActivity.class);
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_IS_FROM_PERMUTE, true);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are injected in initViews before any extras are read, because fillFromProduct
        // writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_1);
        initViews();
        Bundle bundle = null;
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
        }
        // Launch extras, when present, take the place of the saved-state bundle, so all the fields
        // below are read from the intent.
        if (bundle != null) {
            savedInstanceState = bundle;
        }
        if (savedInstanceState != null) {
            productId = savedInstanceState.getString(productIdKey);
            tracing = savedInstanceState.getString(EXTRA_PRODUCT_TRACING);
            this.product = (Product) savedInstanceState.getSerializable(EXTRA_PRODUCT_DATA);
            isFromMyPublic = savedInstanceState.getBoolean(EXTRA_IS_FROM_MY_PUBLIC, false);
            isFromPermute = savedInstanceState.getBoolean(EXTRA_IS_FROM_PERMUTE, false);
            isPublicTopic = savedInstanceState.getBoolean(EXTRA_IS_Public_Topic, false);
        }
        // RegUtils.initPattern runs here, before any validation that calls RegUtils.
        RegUtils.initPattern();
        // A passed Product fills the form directly. Otherwise a product id triggers loading, and
        // otherwise the form starts empty and the current position is requested.
        if (product != null) {
            fillFromProduct();
        } else if (!TextUtils.isEmpty(productId)) {
            loadProductById(productId);
        } else {
            showEmptyPicState();
            LocationManager.getInstance(this).getLocation(new PublicProductLocationListener(this));
        }
    }

    /**
     * Keeps the description within 500 characters. Under 500 the counter shows the trimmed length,
     * so "  ab  " shows 2/500. At 500 or more it shows 500/500, and above 500 the text is cut to
     * its first 500 characters and a toast is shown.
     */
    void updateWordCount(String desc) {
        if (desc.length() >= 0 && desc.length() < 500) {
            wordCountText.setText(desc.trim().length() + "/500");
        } else {
            if (!TextUtils.isEmpty(desc) && desc.length() >= 500) {
                wordCountText.setText("500/500");
                if (desc.length() > 500) {
                    descInput.setText(desc.substring(0, 500));
                    YmToastUtils.showToast(this, "最多输入500字，您输入的已经超了");
                }
            }
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first problem with a dialog: price,
     * original price, title, category, brand when required, location label, stock, description.
     * Only when all of them pass does it go on: to phone binding for users without a bound mobile,
     * or straight to submitPublish.
     */
    final void validateInputs() {
        String sprice = priceText.getText().toString();
        if (TextUtils.isEmpty(sprice)) {
            DialogUtils.showDialog(this, PUBLISH_TITLE, "请输入售价", "确定", new PublicProductMissingPriceDialogListener(this));
        } else {
            double price = Double.parseDouble(sprice);
            // The price must be above 0, at most 1E08 and accepted by RegUtils.verifyPrice; for
            // example, 0 and 100000001 are both refused.
            boolean priceOk = !TextUtils.isEmpty(sprice) && !(price <= 0) && !(price > 1E08) && RegUtils.verifyPrice(sprice);
            if (!priceOk) {
                DialogUtils.showDialog(this, PUBLISH_TITLE, "售价必须在0~1千万元之间", "确定", new PublicProductInvalidPriceDialogListener(this));
            } else {
                String originalPriceStr = originalPriceText.getText().toString();
                // A negative original price stops validation. Text that does not parse is cleared
                // and validation carries on, so submitPublish sees an empty field.
                if (!TextUtils.isEmpty(originalPriceStr)) {
                    try {
                        double originalPrice = Double.parseDouble(originalPriceStr);
                        if (originalPrice < 0) {
                            DialogUtils.showDialog(this, PUBLISH_TITLE, "原价必须大于0", "确定", new PublicProductInvalidOriginalPriceDialogListener(this));
                            return;
                        }
                    } catch (NumberFormatException e) {
                        originalPriceText.setText("");
                    }
                }
                String title = titleInput.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    DialogUtils.showDialog(this, PUBLISH_TITLE, "请输入标题", "确定", new PublicProductMissingTitleDialogListener(this));
                } else {
                    if (!RegUtils.verifyDesc(title)) {
                        DialogUtils.showDialog(this, PUBLISH_TITLE, "标题中不能含有特殊符号", "确定", new PublicProductInvalidTitleDialogListener(this));
                    } else {
                        if (category == null) {
                            DialogUtils.showDialog(this, PUBLISH_TITLE, "请选择类目", "确定", new PublicProductMissingCategoryDialogListener(this));
                        } else {
                            if (category.hasBrand && brand == null) {
                                DialogUtils.showDialog(this, PUBLISH_TITLE, "请选择品牌", "确定", new PublicProductMissingBrandDialogListener(this));
                            } else {
                                // A location label still showing the placeholder counts as no
                                // location.
                                if (TextUtils.isEmpty(locationText.getText()) || locationText.getText().equals("请选择")) {
                                    DialogUtils.showDialog(this, PUBLISH_TITLE, "请选择地址", "确定", new PublicProductMissingLocationDialogListener(this));
                                } else {
                                    if (stockInput.getEditTextNumber() <= 0) {
                                        DialogUtils.showDialog(this, PUBLISH_TITLE, "请选择商品数量", "确定", new PublicProductMissingQuantityDialogListener(this));
                                    } else {
                                        String desc = descInput.getText().toString();
                                        // An empty description is allowed; a non-empty one must
                                        // pass RegUtils.verifyDesc, as the title must.
                                        if (!TextUtils.isEmpty(desc) && !RegUtils.verifyDesc(desc)) {
                                            DialogUtils.showDialog(this, PUBLISH_TITLE, "描述里不能含有特殊字符", "确定", new PublicProductInvalidDescriptionDialogListener(this));
                                        } else {
                                            if (!LoginUserManager.getInstance().getCurrentUser().bindMobile) {
                                                showPhoneBinding();
                                            } else {
                                                submitPublish();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The enabled flag follows the argument, while the background and text colour are set to the
     * same grey style in either case.
     */
    void setGetCodeButtonEnabled(boolean isSend) {
        getCodeButton.setEnabled(isSend);
        getCodeButton.setBackgroundResource(R.drawable.theme_btn_login_shape_unused);
        getCodeButton.setTextColor(getResources().getColor(R.color.common_btn_grey_text));
    }

    /**
     * Hides the main form behind the phone-binding panel, starts with the code button disabled,
     * and sets listeners for typing in both fields and for each button.
     */
    private void showPhoneBinding() {
        setGetCodeButtonEnabled(false);
        updateNextButton(false, true);
        verifyLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        mobileInput.addTextChangedListener(new PhoneInputWatcher(this));
        codeInput.addTextChangedListener(new PublicProductCodeWatcher(this));
        clearImage.setOnClickListener(new ResetCodeClickListener(this));
        nextButton.setOnClickListener(new PublicProductBindMobileClickListener(this));
        getCodeButton.setOnClickListener(new PublicProductSendSmsCodeClickListener(this));
    }

    /**
     * 提交商品发布
     */
    final void submitPublish() {
        // The publish button is disabled before the request so that a second tap cannot start
        // another one.
        publishButton.setEnabled(false);
        showLoadingProgress("商品正在发布 请等待..");
        // Only pictures that have a token are sent. Sizes use the compressed dimensions when both
        // are positive, and otherwise the item's stored dimensions. The tokens list is created
        // only when there is at least one picture, so an empty picItems leaves it null.
        ProductPicTokens picTokens = new ProductPicTokens();
        for (int i = 0; i < picItems.size(); i++) {
            if (picTokens.tokens == null) {
                picTokens.tokens = new ArrayList<>();
            }
            PublicProductPicItem item = picItems.get(i);
            if (!TextUtils.isEmpty(item.token)) {
                ProductPicToken picToken = new ProductPicToken();
                picToken.imageToken = item.token;
                if (item.picCompressWidth > 0 && item.picCompressHeight > 0) {
                    picToken.width = item.picCompressWidth;
                    picToken.height = item.picCompressHeight;
                } else {
                    picToken.width = item.picWidth;
                    picToken.height = item.picHeight;
                }
                picTokens.tokens.add(picToken);
            }
        }
        String title = titleInput.getText().toString();
        Double price = Double.valueOf(priceText.getText().toString());
        String originalPriceStr = originalPriceText.getText().toString();
        // -1.0 marks an empty original price.
        double originalPrice = -1.0;
        if (!TextUtils.isEmpty(originalPriceStr)) {
            originalPrice = Double.valueOf(originalPriceStr);
        }
        // Condition is sent as 1 when the new checkbox is ticked, and as 2 otherwise.
        int recency = newCheckBox.isChecked() ? 1 : 2;
        int count = stockInput.getEditTextNumber();
        boolean supportBargain = bargainCheckBox.isChecked();
        String desc = descInput.getText().toString();
        String fitPeopleId = "";
        // With the fit-people row visible, check ids 0 to 2 map to the option at that position,
        // and any other id sends an empty id. With the row hidden, a category with exactly one
        // option sends that option.
        if (fitPeopleLayout.getVisibility() == View.VISIBLE) {
            int checkId = fitPeopleGroup.getCheckId();
            if (checkId == 2) {
                fitPeopleId = category.fitPeoples.get(2).id;
            } else if (checkId == 1) {
                fitPeopleId = category.fitPeoples.get(1).id;
            } else if (checkId == 0) {
                fitPeopleId = category.fitPeoples.get(0).id;
            }
        } else if (category.fitPeoples != null && category.fitPeoples.size() == 1) {
            fitPeopleId = category.fitPeoples.get(0).id;
        }
        double latitude = 0.0;
        double longitude = 0.0;
        String provinceName;
        String cityName;
        String districtName;
        // Three location cases. Without locModel, the hand-picked area names go with the product's
        // stored coordinates, or with 0,0 for a new listing. With locModel and a poi, its names
        // and coordinates are sent. With locModel but no poi, its names go with 0,0.
        if (locModel == null) {
            // 手动选择的地区
            provinceName = province.name;
            cityName = city.name;
            districtName = district.name;
            if (product != null) {
                latitude = product.latitude;
                longitude = product.longitude;
            }
        } else if (poi != null) {
            provinceName = locModel.getProvice();
            cityName = locModel.getCity();
            districtName = locModel.getDistrict();
            latitude = locModel.getLatitude();
            longitude = locModel.getLongitude();
        } else {
            provinceName = locModel.getProvice();
            cityName = locModel.getCity();
            districtName = locModel.getDistrict();
        }
        String brandId = "";
        String brandName = "";
        if (brand != null) {
            brandId = brand.id;
            if (brand.name != null) {
                brandName = brand.name;
            }
        }
        // PublishProductCallback receives the outcome together with this activity.
        PublicProdutApis.publicProduct(picTokens, price.doubleValue(), title, category.id, productId, brandId, brandName,
                recency, count, provinceName, cityName, districtName, latitude, longitude, supportBargain, desc,
                fitPeopleId, originalPrice, null, addressDetail, 2, new PublishProductCallback(this));
    }

    /**
     * 是否有未保存的填写内容
     */
    private boolean hasUnsavedChanges() {
        // Starts from "changed" and clears it only when every compared field still matches. When
        // editing, there must be as many pictures as product.images, each image URL must be among
        // the item urls, and price, original price, title, bargain flag, category name, brand and
        // description must match; area, stock, condition and fit-people are not compared. For a
        // new listing, the form must have no pictures, price, title, category, brand or
        // description, and the location must be either located or still the placeholder.
        boolean changed = true;
        if (product != null) {
            if (picItems != null && picItems.size() != 0 && product.images.size() == picItems.size()) {
                for (int i = 0; i < product.images.size(); i++) {
                    BaseImage image = product.images.get(i);
                    boolean found = false;
                    for (int j = 0; j < picItems.size(); j++) {
                        PublicProductPicItem item = picItems.get(j);
                        if (image.getImageUrl().equals(item.url)) {
                            found = true;
                        }
                    }
                    if (!found) {
                        return changed;
                    }
                }
                String price = priceText.getText().toString();
                if (!TextUtils.isEmpty(price) && Double.parseDouble(price) == product.getPrice()) {
                    String originalPrice = originalPriceText.getText().toString();
                    // A product original price of 0 expects an empty field; any other value needs
                    // the same number, so 120 with "120" matches while 120 with "" counts as a
                    // change.
                    if (product.getOriPrice() == 0.0 ? !TextUtils.isEmpty(originalPrice)
                            : TextUtils.isEmpty(originalPrice) || Double.parseDouble(originalPrice) != product.getOriPrice()) {
                        return changed;
                    }
                    String title = titleInput.getText().toString();
                    if (product.title.equals(title) && !(product.isSupportBargain ^ bargainCheckBox.isChecked())
                            && category != null && category.name.equals(product.category.name)
                            && (product.category.hasBrand ? brand != null && brand.name.equals(product.brand.name) : brand == null)) {
                        String desc = descInput.getText().toString();
                        if (product.desc.equals(desc)) {
                            changed = false;
                        }
                    }
                }
            }
        } else if ((picItems == null || picItems.size() <= 0) && TextUtils.isEmpty(priceText.getText().toString())) {
            String originalPrice = originalPriceText.getText().toString();
            if ((TextUtils.isEmpty(originalPrice) || originalPrice.equals(getString(R.string.public_product_price_hint)))
                    && TextUtils.isEmpty(titleInput.getText().toString())
                    && (locModel != null || locationText.getText().equals("请选择")) && category == null && brand == null
                    && TextUtils.isEmpty(descInput.getText().toString())) {
                changed = false;
            }
        }
        return changed;
    }

    /**
     * The first argument picks only the text colour. The enabled state is set last from the second
     * argument, so that argument decides whether the button can be tapped.
     */
    void updateNextButton(boolean phone_enable, boolean smscode_enable) {
        if (phone_enable) {
            nextButton.setBackgroundResource(R.color.white);
            nextButton.setTextColor(getResources().getColor(R.color.clear_white));
            nextButton.setEnabled(phone_enable);
        } else {
            nextButton.setBackgroundResource(R.color.white);
            nextButton.setTextColor(getResources().getColor(R.color.c_99));
        }

        if (smscode_enable) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    /**
     * 检查图片上传结果
     */
    private void checkPicsBeforePublish() {
        // Publishing is blocked only while an item that has no token yet is still in state 0.
        if (picItems != null && picItems.size() > 0) {
            for (int i = 0; i < picItems.size(); i++) {
                PublicProductPicItem item = picItems.get(i);
                if (TextUtils.isEmpty(item.token)) {
                    if (item.uploadState == 0) {
                        //					仍旧有图片在上传
                        YmToastUtils.showToast(this, "还有图片正在上传，请等一会再发布吧!");
                        return;
                    }
                }
            }

            // Counts failures and successes. An item without a token counts as failed whatever its
            // state; one with a token counts as failed in state 2 and as succeeded in state 1. For
            // three pictures where two have tokens in state 1 and one has none, failCount is 1 and
            // successCount 2, so the mixed dialog offers re-upload or publishing anyway.
            ArrayList<Integer> failIndexes = new ArrayList<Integer>();
            int failCount = 0;
            int successCount = 0;
            for (int i = 0; i < picItems.size(); i++) {
                PublicProductPicItem item = picItems.get(i);
                if (!TextUtils.isEmpty(item.token)) {
                    if (item.uploadState == 2) {
                        failCount++;
                        failIndexes.add(i);
                    }
                    if (item.uploadState == 1) {
                        successCount++;
                    }
                } else {
                    failCount++;
                    failIndexes.add(i);
                }
            }
            // Mixed results offer both choices, and when every picture failed only re-upload is
            // offered. In all other cases, including no failures, validation runs. With no
            // pictures at all, a dialog asks for one first.
            if (failCount > 0 && successCount > 0) {
                DialogUtils.showDialog(this, PUBLISH_TITLE, "有" + failCount + "张图片上传失败", "重新上传",
                        new DeleteSelectedPicsListener(this, failIndexes), "继续发布", new PublishConfirmListener(this));
            } else if (failCount == picItems.size()) {
                DialogUtils.showDialog(this, PUBLISH_TITLE, "图片上传失败", "重新上传", new DeleteAllPicsListener(this, failIndexes));
            } else {
                validateInputs();
            }
        } else {
            DialogUtils.showDialog(this, PUBLISH_TITLE, "还没上传图片呢", "确定", new PublicProductMissingPicDialogListener(this));
        }
    }
}
