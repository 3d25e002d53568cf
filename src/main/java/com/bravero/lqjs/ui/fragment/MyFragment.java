/*
 * Shows the signed-in user's own profile page: avatar, gender, level icons, rating counts, order
 * badges and shortcut rows that each open another screen. onAttach keeps the host activity and a
 * snapshot of the current user. onCreateView inflates the layout and then sets up the title bar,
 * the view lookups and the listeners, in that order. onResume, only when logged in, starts two
 * requests whose callbacks hold this fragment; updateUserProfile and updateOrderBadges then fill
 * the views from currentUser, userInfo and selfResult. Row clicks go through onClick, which drops
 * fast repeated taps before choosing a destination.
 */
package com.bravero.lqjs.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.MyApis;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.SelfResult;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.lqjs.net.model.IDCertInfo.AuthStatus;
import com.bravero.lqjs.net.model.PushMsg;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.receiver.PushProcess;
import com.bravero.lqjs.ui.activity.AuthVerifiedActivity;
import com.bravero.lqjs.ui.activity.ContactBraveroActivity;
import com.bravero.lqjs.ui.activity.EditUserInfoActivity;
import com.bravero.lqjs.ui.activity.ExpressCompanyListActivity;
import com.bravero.lqjs.ui.activity.MyAccountActivity;
import com.bravero.lqjs.ui.activity.MyFavoritesActivity;
import com.bravero.lqjs.ui.activity.MyFriendActivity;
import com.bravero.lqjs.ui.activity.MyPubActivity;
import com.bravero.lqjs.ui.activity.OrderListActivity;
import com.bravero.lqjs.ui.activity.RateListActivity;
import com.bravero.lqjs.ui.activity.RefundListActivity;
import com.bravero.lqjs.ui.activity.WebViewActivity;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.ClickUtils;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

/**
 * Also serves as an item-click listener for adapter views whose items are PushMsg objects, though
 * nothing in this class registers it on one.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Pull-to-refresh container for the whole page; bindListeners gives it a MyInfoRefreshListener
     * that holds this fragment.
     */
    PullToRefreshScrollView scrollView;
    // 用户头像
    private WebImageView avatarImage;
    // 用户性别图标
    private ImageView genderIcon;
    // 用户性别图标
    private ImageView genderIconSecondary;
    // 实名认证图标
    private ImageView authVerifiedIcon;
    // 好评/差评/中评
    private TextView evaluatePercentText;
    private TextView goodEvaluateText;
    private TextView normalEvaluateText;
    private TextView badEvaluateText;
    // 卖出订单数量
    private TextView saleOrderCountText;
    private YmTitleBar titleBar;

    // 待付款/待付款数量
    private TextView buyingBadge;
    // 待发货/待发货数量
    private TextView sellingBadge;
    // 退货/退货数量
    private TextView refundBadge;
    // 我的收藏条数
    private TextView favCountText;
    // 我的发布条数
    private TextView productCountText;
    // 我的关注条数
    private TextView friendCountText;

    // 我的收藏
    private RelativeLayout favoritesLayout;
    // 买到的订单
    private RelativeLayout buyingOrderLayout;
    // 我的发布
    private RelativeLayout myPubLayout;
    // 卖出订单
    private RelativeLayout sellingOrderLayout;
    // 退货
    private RelativeLayout refundLayout;

    // 我的关注
    private RelativeLayout friendLayout;

    // 我的账户
    private RelativeLayout accountLayout;
    // 编辑个人档案
    private RelativeLayout editUserInfoLayout;
    // 联系我们
    private RelativeLayout contactLayout;
    // 评论列表
    private RelativeLayout rateLayout;
    // 帮助
    private RelativeLayout helpLayout;
    // 叫快递
    private RelativeLayout expressLayout;

    private Activity activity;
    /**
     * Profile details from the user-info request. Avatar, refund count, favourite, product and
     * friend counts and the rate-list id all come from here. Package-private, so code in the same
     * package can reach it.
     */
    User userInfo;
    /**
     * Logged-in user taken from LoginUserManager in onAttach. Nickname, gender, order and rating
     * counts, level and auth status all come from here.
     */
    User currentUser;

    private LinearLayout levelIconContainer;

    //实名验证相关
    private TextView authStatusText;
    /**
     * Result of the "my info" request. It supplies the buying and selling badge counts and the
     * unread-message total passed to the express list. Null until that request fills it.
     */
    SelfResult selfResult;
    private RelativeLayout authLayout;
    /**
     * Set only in updateOrderBadges from currentUser.authStatus, and passed to the auth page on
     * click, so it stays null until badges have been drawn once.
     */
    private AuthVerifiedActivity.VerifiedType verifiedType;
    private LinearLayout levelContainer;


    private View rootView;
    /**
     * Request code handed to EditUserInfoActivity.startActivityForResult when the edit-profile row
     * is tapped.
     */
    private final int REQUEST_EDIT_USER_INFO = 100;

    public MyFragment() {

    }

    /**
     * Needs rootView already inflated, so it only works after onCreateView has called inflate.
     * Every field used by bindListeners and the update methods is assigned here.
     */
    private void initViews() {
        scrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.my_fragment_pull_to_fresh_scrollview);
        avatarImage = (WebImageView) rootView.findViewById(R.id.my_fragment_user_avatar);
        genderIcon = (ImageView) rootView.findViewById(R.id.my_fragment_user_gender);
        genderIconSecondary = (ImageView) rootView.findViewById(R.id.my_fragment_user_gender_2);
        rateLayout = (RelativeLayout) rootView.findViewById(R.id.my_fragment_user_rate);
        saleOrderCountText = (TextView) rootView.findViewById(R.id.my_fragment_user_saled);
        evaluatePercentText = (TextView) rootView.findViewById(R.id.my_fragment_user_eval_percent);
        goodEvaluateText = (TextView) rootView.findViewById(R.id.my_fragment_user_eval_good);
        normalEvaluateText = (TextView) rootView.findViewById(R.id.my_fragment_user_eval_mid);
        badEvaluateText = (TextView) rootView.findViewById(R.id.my_fragment_user_eval_bad);
        buyingBadge = (TextView) rootView.findViewById(R.id.my_order_title_buying_badge);
        sellingBadge = (TextView) rootView.findViewById(R.id.my_order_title_selling_badge);
        refundBadge = (TextView) rootView.findViewById(R.id.my_order_title_refund_badge);
        favCountText = (TextView) rootView.findViewById(R.id.my_fav_count);
        productCountText = (TextView) rootView.findViewById(R.id.my_product_count);
        friendCountText = (TextView) rootView.findViewById(R.id.my_friend_count);
        favoritesLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_favorites);
        buyingOrderLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_buy_order);
        myPubLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_pub);
        sellingOrderLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_sale_order);
        refundLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_refund_order);
        friendLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_friend);
        accountLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_advance_money);
        levelContainer = (LinearLayout) rootView.findViewById(R.id.user_level_container);
        authVerifiedIcon = (ImageView) rootView.findViewById(R.id.my_fragment_user_auth_verified);
        authLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_auth);
        editUserInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_edit_user_info);
        contactLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_contact_us);
        helpLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_help);
        expressLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_cell_express);
        levelIconContainer = (LinearLayout) rootView.findViewById(R.id.user_level_icon_container);
        authStatusText = (TextView) rootView.findViewById(R.id.tv_auth_verified_status);
    }

    /**
     * Makes the title bar's right button a settings icon, 5 dp in from the right edge, that reacts
     * through a SettingClickListener holding this fragment.
     */
    private void initTitleBar() {
        titleBar = (YmTitleBar) rootView.findViewById(R.id.my_fragment_titlebar);
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setRightDrawable(R.drawable.icon_setting);
        titleBar.setRightMargins(0, 0, DeviceInfoUtils.dip2px(getActivity(), 5), 0);
        titleBar.setRightBtnListener(new SettingClickListener(this));
    }

    /**
     * 绑定所有点击事件
     */
    private void bindListeners() {
        favoritesLayout.setOnClickListener(this);
        myPubLayout.setOnClickListener(this);
        buyingOrderLayout.setOnClickListener(this);
        sellingOrderLayout.setOnClickListener(this);
        friendLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        editUserInfoLayout.setOnClickListener(this);
        refundLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        expressLayout.setOnClickListener(this);
        authLayout.setOnClickListener(this);
        // Pull-down refresh is handled by a separate listener class, not by onClick.
        scrollView.setOnRefreshListener(new MyInfoRefreshListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // currentUser is read once here, at attach time; the update methods use this snapshot.
        currentUser = LoginUserManager.getInstance().getCurrentUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        // The view id is read first, but a fast repeated tap returns before any screen is opened,
        // so one double tap starts only one activity.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (viewID) {
            case R.id.rl_my_favorites:
                MyFavoritesActivity.startActivity(activity);
                break;
            case R.id.rl_my_pub:
                MyPubActivity.startActivity(activity, 0);
                break;
            case R.id.rl_my_buy_order:
                OrderListActivity.startActivity(activity, true);
                break;
            case R.id.rl_my_sale_order:
                OrderListActivity.startActivity(activity, false);
                break;
            case R.id.my_fragment_user_rate:
                // The rate list needs the user's id, so the tap does nothing until the user-info
                // request has filled userInfo.
                if (userInfo != null) {
                    RateListActivity.startActivity(getActivity(), userInfo.getId());
                }
                break;
            case R.id.rl_my_auth:
                YmAnalysisUtils.customEventWithLable(getActivity(), "80", "实名认证入口");
                // Passes verifiedType as last computed by updateOrderBadges, so the auth page
                // opens in the state the status text showed.
                UiNavigation.startAuthVerifiedPage(activity, verifiedType, "", 0);
                break;
            case R.id.rl_my_friend:
                MyFriendActivity.startActivity(activity);
                break;
            case R.id.rl_my_advance_money:
                MyAccountActivity.startActivity(activity);
                break;
            case R.id.rl_my_refund_order:
                RefundListActivity.startActivity(activity);
                break;
            case R.id.rl_my_edit_user_info:
                // The edit screen is started from the host activity with REQUEST_EDIT_USER_INFO as
                // its request code.
                EditUserInfoActivity.startActivityForResult(activity, REQUEST_EDIT_USER_INFO);
                break;
            case R.id.rl_my_contact_us:
                startActivity(new Intent(activity, ContactBraveroActivity.class));
                break;
            case R.id.rl_my_help:
                WebViewActivity.startActivity(getActivity(), "", "http://help.example/Help/problem/platform/mobile/item/index");
                break;
            case R.id.rl_my_cell_express:
                Intent intent = new Intent(activity, ExpressCompanyListActivity.class);
                // The express list receives the total unread message count from the latest self
                // result, once it has been loaded.
                if (selfResult != null) {
                    intent.putExtra("count", selfResult.unReadMsgCount.totalCount());
                }
                startActivity(intent);
                YmAnalysisUtils.customEventWithLable(getActivity(), "36", "订单列表叫快递");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        initTitleBar();
        initViews();
        bindListeners();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        // Items in the clicked adapter must be PushMsg instances, or this cast throws
        // ClassCastException.
        PushMsg model = (PushMsg) adapterView.getItemAtPosition(position);
        Intent intent = PushProcess.makeIntent(MyFragment.class.getSimpleName(), model);
        // PushProcess.makeIntent may give no intent for a message; then the click is ignored
        // instead of starting anything.
        if (null != intent) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Fills the header from currentUser, plus the avatar from userInfo. It needs the views from
     * onCreateView, and does nothing when no user was found at attach time.
     */
    final void updateUserProfile() {
        if (currentUser != null) {
            titleBar.setTitle(currentUser.nickname);

            // The avatar is only loaded once userInfo exists; until then the view keeps whatever
            // it showed before, and app_icon is given as the image used in place of the URL's
            // image.
            if (userInfo != null)
                avatarImage.setImageUrl(userInfo.avatar.getImageUrl(), R.drawable.app_icon, ImageProcesserFactory.ProcessType.CIRCLE);
            // 性别：1 和 0 各有图标，其他值隐藏
            if (currentUser.gender == 1) {
                genderIcon.setVisibility(View.VISIBLE);
                genderIconSecondary.setVisibility(View.VISIBLE);
                genderIcon.setBackgroundResource(R.drawable.info_icon_cate_female);
            } else if (currentUser.gender == 0) {
                genderIcon.setVisibility(View.VISIBLE);
                genderIconSecondary.setVisibility(View.VISIBLE);
                genderIcon.setBackgroundResource(R.drawable.info_icon_cate_male);
            } else {
                genderIcon.setVisibility(View.INVISIBLE);
                genderIconSecondary.setVisibility(View.INVISIBLE);
            }

            // Rating and order counts are printed as plain numbers, and goodEvaluate,
            // normalEvaluate and badEvaluate are dereferenced directly, so all three must be
            // non-null on the user.
            saleOrderCountText.setText(String.valueOf(currentUser.saleOrderCount));
            evaluatePercentText.setText(String.valueOf(currentUser.evaluatePercent));
            goodEvaluateText.setText(String.valueOf(currentUser.goodEvaluate.count));
            normalEvaluateText.setText(String.valueOf(currentUser.normalEvaluate.count));
            badEvaluateText.setText(String.valueOf(currentUser.badEvaluate.count));
            if (currentUser != null) {
                // Old level icons are cleared first, so calling this again does not stack a second
                // set beside the first.
                levelIconContainer.removeAllViews();
                if (null != currentUser.level) {
                    if (currentUser.level.showLevel != null) {
                        // showLevel is a decimal string giving how many icons to draw, and
                        // Integer.parseInt throws NumberFormatException on anything else. A value
                        // of 0 or less draws no icons, but the container is still made visible.
                        int count = Integer.parseInt(currentUser.level.showLevel);
                        WebImageView child;
                        for (int i = 0; i < count; i++) {
                            child = new WebImageView(getActivity());
                            child.setImageUrl(currentUser.level.getImage().getImageUrl());
                            child.setScaleType(ImageView.ScaleType.FIT_CENTER);

                            LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(DeviceInfoUtils.dip2px(
                                    getActivity(), 15), DeviceInfoUtils.dip2px(getActivity(), 11));
                            // Each icon is 15×11 dp with a 5 dp right gap, except the last. For
                            // showLevel "3" the right margins are 5, 5 and 0 dp, so no trailing
                            // gap is left.
                            if (i == count - 1) {
                                clp.setMargins(0, 0, 0, 0);
                            } else {
                                clp.setMargins(0, 0, DeviceInfoUtils.dip2px(getActivity(), 5), 0);
                            }
                            child.setLayoutParams(clp);

                            levelIconContainer.addView(child);
                        }
                        // Visibility is only changed when level is present: if level exists but
                        // showLevel is null the container keeps its earlier state, and only a null
                        // level hides it.
                        levelIconContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    levelIconContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Repeats the header fill, then sets the order badges, row counts, auth status and level row.
     * Unlike updateUserProfile it reads selfResult and userInfo without null checks, so both
     * requests must have finished before it is called.
     */
    final void updateOrderBadges() {
        if (currentUser != null) {
            titleBar.setTitle(currentUser.nickname);

            // 用户性别
            if (currentUser.gender == 1) {
                genderIcon.setBackgroundResource(R.drawable.info_icon_cate_female);
            } else if (currentUser.gender == 0) {
                genderIcon.setBackgroundResource(R.drawable.info_icon_cate_male);
            }

            if (userInfo != null)
                avatarImage.setImageUrl(userInfo.avatar.getImageUrl(), R.drawable.app_icon, ImageProcesserFactory.ProcessType.CIRCLE);

            saleOrderCountText.setText(String.valueOf(currentUser.saleOrderCount));
            evaluatePercentText.setText(String.valueOf(currentUser.evaluatePercent));
            goodEvaluateText.setText(String.valueOf(currentUser.goodEvaluate.count));
            normalEvaluateText.setText(String.valueOf(currentUser.normalEvaluate.count));
            badEvaluateText.setText(String.valueOf(currentUser.badEvaluate.count));

            // 待付款
            int badgeSizeDefault = getActivity().getResources().getDimensionPixelSize(R.dimen.oval_order_badge_wh);

            int badgeSize = getActivity().getResources().getDimensionPixelSize(R.dimen.oval_order_badge_wh);
            RelativeLayout.LayoutParams badgeLp;
            // The buying badge shows only for a positive count. Above 99 it switches to the
            // round-corner size but still prints the full number, for example 150 shows "150".
            if (selfResult.getBuying() > 0) {
                badgeLp = (RelativeLayout.LayoutParams) buyingBadge.getLayoutParams();
                buyingBadge.setBackgroundResource(R.drawable.shape_round_corner);
                if (selfResult.getBuying() > 99) {
                    badgeSize = getActivity().getResources().getDimensionPixelSize(R.dimen.round_corner_badge_wh);
                    buyingBadge.setText("" + selfResult.getBuying());
                    buyingBadge.setVisibility(View.VISIBLE);
                } else {
                    badgeSize = getActivity().getResources().getDimensionPixelSize(R.dimen.oval_order_badge_wh);
                    buyingBadge.setText("" + selfResult.getBuying());
                    buyingBadge.setVisibility(View.VISIBLE);
                }
                badgeLp.width = badgeSize;
                badgeLp.height = badgeSize;
                buyingBadge.setLayoutParams(badgeLp);
            } else {
                buyingBadge.setVisibility(View.GONE);
            }

            // 待发货
            if (selfResult.getSelling() > 0) {
                sellingBadge.setVisibility(View.VISIBLE);
                badgeLp = (RelativeLayout.LayoutParams) sellingBadge.getLayoutParams();
                sellingBadge.setBackgroundResource(R.drawable.shape_round_corner);
                if (selfResult.getSelling() > 99) {
                    badgeSize = getActivity().getResources().getDimensionPixelSize(R.dimen.round_corner_badge_wh);
                    sellingBadge.setText("99+");
                } else {
                    badgeSize = getActivity().getResources().getDimensionPixelSize(R.dimen.oval_order_badge_wh);
                    sellingBadge.setText("" + selfResult.getSelling());
                }
                badgeLp.width = badgeSize;
                badgeLp.height = badgeSize;
                sellingBadge.setLayoutParams(badgeLp);
            } else {
                sellingBadge.setVisibility(View.GONE);
            }

            // 退货
            if (userInfo.refundCount > 0) {
                refundBadge.setVisibility(View.VISIBLE);

                badgeLp = (RelativeLayout.LayoutParams) refundBadge.getLayoutParams();
                refundBadge.setBackgroundResource(R.drawable.shape_round_corner);
                if (userInfo.refundCount > 99) {
                    badgeSize = getActivity().getResources().getDimensionPixelSize(R.dimen.round_corner_badge_wh);
                    refundBadge.setText("99+");
                } else {
                    badgeSize = getActivity().getResources().getDimensionPixelSize(R.dimen.oval_order_badge_wh);
                    refundBadge.setText("" + userInfo.refundCount);
                }
                badgeLp.width = badgeSize;
                badgeLp.height = badgeSizeDefault;
                refundBadge.setLayoutParams(badgeLp);
            } else {
                refundBadge.setVisibility(View.GONE);
            }

            if (userInfo.isEvaluated()) {
                rateLayout.setVisibility(View.VISIBLE);
            } else {
                rateLayout.setVisibility(View.VISIBLE);
            }
            // 我的收藏条目数
            if (userInfo.getFavCount() > 0) {
                favCountText.setText("我的收藏" + " (" + userInfo.getFavCount() + ")");
            } else {
                favCountText.setText("我的收藏");
            }

            if (userInfo.getProductCount() > 0) {
                productCountText.setText("我的发布" + " (" + userInfo.getProductCount() + ")");
            } else {
                productCountText.setText("我的发布");
            }

            if (userInfo.friendNum > 0) {
                friendCountText.setText("我的关注" + " (" + userInfo.friendNum + ")");
            } else {
                friendCountText.setText("我的关注");
            }

            // 实名验证状态
            verifiedType = AuthVerifiedActivity.VerifiedType.fromString(currentUser.authStatus);
            // verifiedType, derived just above from authStatus, supplies the status string
            // resource. The verified icon is shown only for AuthStatus.AUTHED and hidden for every
            // other status.
            authStatusText.setText(verifiedType.getUserStatusTextID());
            if (currentUser.authStatus == AuthStatus.AUTHED)
                authVerifiedIcon.setVisibility(View.VISIBLE);
            else
                authVerifiedIcon.setVisibility(View.GONE);
            // The level row is shown only when a level exists with a non-empty showLevel, matching
            // the cases where updateUserProfile can draw icons.
            if (currentUser.level != null && !TextUtils.isEmpty(currentUser.level.showLevel)) {
                levelContainer.setVisibility(View.VISIBLE);
            } else {
                levelContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Both callbacks are created with the fragment instance and reused for every request made in
     * onResume.
     */
    ResponseCallbackImpl<UserInfoResult> userInfoCallback = new UserInfoCallback(this);

    ResponseCallbackImpl<SelfResult> selfResultCallback = new MyInfoCallback(this);

    @Override
    public void onResume() {
        // Both requests are made on every resume while logged in, so returning from any opened
        // screen reloads the counts. When logged out nothing is requested and the views keep their
        // old content.
        if (LoginUserManager.getInstance().isLogin()) {
            MyApis.requestMyInfo(selfResultCallback);
            UserApis.requestUserInfo(activity, userInfoCallback);
        }
        // super.onResume runs after the requests are started, not before.
        super.onResume();
    }


}
