/*
 * Shows one user's profile page: a list header built from the user record fetched by uid, then
 * that user's products filled in by a Loader. onCreate reads the uid extra, wires the views,
 * requests the user and picks the product loader. Once user is set, bindUserInfo fills the header,
 * follow, edit and rating views from it. onScroll drives both the title fade over the cover and
 * preloading of more items. updatePubBtn and updateFooterViewState switch the footer between a
 * loading hint, a publish prompt and a no-more label, and onActivityResult turns returned results
 * into reloads, follows or block actions.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.SysConstant;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.FriendApis;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.liequnet.api.UserOtherApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.BaseUser.Block;
import com.bravero.lqjs.net.model.IDCertInfo.AuthStatus;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.adapter.HotAdapter;
import com.bravero.lqjs.ui.widget.TitleBarMorePopupWindow.ShowMoreType;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.ui.widget.YmTitleBar.ShowDrawableType;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;

/**
 * 个人主页
 * 显示个人简介详细信息和某个用户的商品列表
 */
public class UserProfileActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener{

    /**
     * 列表项
     */
    public static enum Type  { PRODUCT }

    /**
     * 请求参数
     */
    private String uid;

    /**
     * 个人信息
     */
    User user;
    /**
     * Filled by Injector.inject in onCreate; onScroll changes the alpha of its background while
     * the title fades.
     */
    @From(R.id.back_btn)
    private TextView backButton;

    /** 登录界面的请求码 */
    int editInfoRequestCode = 10002;

    /**
     * title相关
     */
    YmTitleBar titleBar;


    /**
     * 关注，视为粉丝
     */
    private Button followButton;

    /**
     * Cover block of the header; onScroll reads its on-screen y position and its height to drive
     * the title fade.
     */
    RelativeLayout coverLayout;
    /**
     * Its view tree observer carries the AvatarLayoutPreDrawListener; onDestroy unregisters that
     * listener from it.
     */
    LinearLayout contentLayout;
    private ImageView bgImage;
    private TextView descriptionText;

    /**
     * 封面布局在屏幕上的纵坐标
     */
    private int headerTop;

    /**
     * headerTop 的绝对值
     */
    private int absTop;

    /**
     * 位置
     */
    TextView locationText;

    private LinearLayout levelContainer;//等级容器


    /**
     * 加载列表
     */
    private Loader loader;
    /**
     * Kind of list currently shown; switchLoader compares the requested type with it to skip a
     * switch to the same type.
     */
    private Type type;
    private HotAdapter adapter;
    private View headerView;
    /**
     * Publish-prompt footer, inflated the first time updatePubBtn sees the end of the list. It is
     * null until then, which is why other methods test it before touching pubLayout.
     */
    private View footerView;
    private View footerLoadingView;
    private LinearLayout loadingFooter;//点击查看更多 按钮
    private LinearLayout pubLayout;	//无数据时的发布提示布局
    private TextView pubTipText;	//提示文字
    private TextView pubButton;	    //发布商品按钮
    private LinearLayout authLayout; // 认证布局
    private ImageView certIcon;

    /**
     * Injected; shown as a solid title background once the cover has scrolled up, and hidden while
     * the cover sits at or below the top of the screen.
     */
    @From(R.id.titlebar_bg)
    private RelativeLayout titleBarBg;

    /**
     * Injected list; its refreshable view carries headerView as a header plus the loading and
     * publish footers.
     */
    @From(R.id.lv_all_app)
    PullToRefreshListView listView;

    private LinearLayout infoLayout;

    LinearLayout tagContainer;

    private RelativeLayout rateLayout;//好评cell
    private TextView saleCountText;//销售件数
    private TextView percentText;//好评率

    private TextView goodCountText;//好评数量
    private TextView normalCountText;//中评
    private TextView badCountText;//差评

    /**
     * 标记跳转到其他页面后，再次返回是否需要重新刷新数据
     */
    int needRefresh = 0;

    /**
     * Order matters here. uid must be read before the user request and the loader use it, and
     * Injector.inject must fill backButton and listView before initViews touches them.
     * initHeaderLayout needs the headerView that initViews inflates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        uid = getIntent().getStringExtra("uid");
        Injector.inject(this);
        initViews();
        initHeaderLayout();
        initFooter();
        reloadUserData();
        switchLoader(Type.PRODUCT);

    }
    /**
     * Unregisters the pre-draw listener so the header's observer stops calling back into this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(contentLayout!=null&&contentLayout.getViewTreeObserver()!=null){
            contentLayout.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Inflates the header with no parent, looks up its views, attaches it to the list and then
     * sets the adapter. The mode is pull from end, so the refresh gesture is only offered at the
     * bottom of the list.
     */
    @SuppressLint("InflateParams")
    private void initViews() {
        backButton.setOnClickListener(new UserProfileBackListener(this));
        headerView = LayoutInflater.from(this).inflate(R.layout.user_profile_header, null);
        certIcon = (ImageView) headerView.findViewById(R.id.iv_user_profile_center_cert);
        scaleHeaderImage();

        authLayout = (LinearLayout) headerView.findViewById(R.id.ll_auth_info);
        rateLayout = (RelativeLayout) headerView.findViewById(R.id.fl_user_profile_center_rate);
        saleCountText = (TextView) headerView.findViewById(R.id.tv_user_profile_center_sale);
        percentText = (TextView) headerView.findViewById(R.id.tv_user_profile_center_percentage);
        goodCountText = (TextView) headerView.findViewById(R.id.tv_user_profile_center_good);
        normalCountText = (TextView) headerView.findViewById(R.id.tv_user_profile_center_soso);
        badCountText = (TextView) headerView.findViewById(R.id.tv_user_profile_center_bad);


        levelContainer = (LinearLayout) headerView.findViewById(R.id.ll_info_user_level_container1);

        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        listView.getRefreshableView().addHeaderView(headerView);
        listView.setOnRefreshListener(new UserProfileRefreshListener(this));

        titleBar = (YmTitleBar) headerView.findViewById(R.id.title_bar);
        showRightMore(titleBar);
        locationText = (TextView) headerView.findViewById(R.id.tv_location_city);
        infoLayout = (LinearLayout) headerView.findViewById(R.id.ll_info_user_iamge_tag);
        coverLayout = (RelativeLayout) headerView.findViewById(R.id.rl_cover_container);
        contentLayout = (LinearLayout) headerView.findViewById(R.id.ll_content);
        bgImage = (ImageView) headerView.findViewById(R.id.iv_bg_user_avatar);
        descriptionText = (TextView) headerView.findViewById(R.id.tv_description);
        rateLayout.setOnClickListener(this);
        adapter = new HotAdapter(this);
        listView.setAdapter(adapter);
        listView.setMode(Mode.PULL_FROM_END);
        listView.setOnScrollListener(this);
        // onScroll starts preloading once 8 or fewer items remain below the visible ones.
        setPreloadLineNum(8);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setLeftBtnListener(new UserProfileFinishListener(this));

    }

    /**
     * 切换当前列表的加载器
     */
    private boolean switchLoader(Type type){
        // Returns false without touching the list when the requested type equals the stored one.
        if(type==this.type){
            return false;
        }
        // Loaders are cached in loaders by enum ordinal, so getLoaderByType creates each type's
        // loader once and later switches reuse it.
        Loader ldr = loaders[type.ordinal()];
        if(ldr==null){
            ldr = getLoaderByType(type);
            loaders[type.ordinal()] = ldr;
        }
        loader = ldr;

        // setData runs on every switch that goes ahead, handing the loader the list, the profile
        // uid and this activity as context.
        loader.setData(listView,uid,this);
        return true;
    }

   /**
    * Requests the user record for uid; the result goes to UserProfileStoreInfoCallback, which
    * holds this activity.
    */
   private void loadUser(int loadmode){
	   UserOtherApis.requestUserById(uid, new UserProfileStoreInfoCallback(this));
   }

    /**
     * The menu type is read only at call time, so a later change of the block flag shows up in the
     * menu only after this runs again.
     */
    final void initRightMore() {
        showRightMore(titleBar, getMoreType(), ShowDrawableType.white);
        titleBar.setOnClickPopWindowListener(new UserProfileTitlePopupListener(this));
    }
    /**
     * Blocking goes through a confirmation dialog, while unblocking calls toggleBlockUser
     * directly; each path logs its own analytics label under event 85.
     */
    final void onBlockClick() {
        if (!isBlocked()) {
            showBlockDialog();
            YmAnalysisUtils.customEventWithLable(this, "85", "屏蔽用户");
        } else {
            YmAnalysisUtils.customEventWithLable(this, "85", "个人空间取消屏蔽");
            toggleBlockUser();
        }
    }


    /**
     * Your own profile gets the common menu. Otherwise the menu offers unblock when user is
     * blocked and block when not, and a null user counts as not blocked.
     */
    private ShowMoreType getMoreType() {
        return isSelf() ? ShowMoreType.common : (isBlocked() ? ShowMoreType.userProfileUnBlock : ShowMoreType.userProfileBlock);
    }


    /**
     * Gates the title fade in onScroll; it starts false, and the fade code does nothing until it
     * is set.
     */
    boolean titleFadeEnabled = false;

    /**
     * The loading footer is inflated with the application context, added to the list and hidden at
     * first; updatePubBtn hides it again when a page ends.
     */
    @SuppressLint("InflateParams")
    private void initFooter(){
    	footerLoadingView = LayoutInflater.from(YmApp.getInstance()
      		   .getApplicationContext()).inflate(R.layout.listview_footer, null);
    	loadingFooter = (LinearLayout) footerLoadingView.findViewById(R.id.ll_get_more);
        listView.getRefreshableView().addFooterView(footerLoadingView);
        loadingFooter.setVisibility(View.GONE);
    }

    public void setPreloadLineNum(int preloadLineNum) {
        this.preloadLineNum = preloadLineNum;
    }

    private void initHeaderLayout(){
    	tagContainer = (LinearLayout) headerView.findViewById(R.id.fl_tags_container);
    }
    /**
     * Size 0 with mode UNSPECIFIED, so measure reports the view's natural size.
     */
    int emptyMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    /**
     * Scales certIcon's image matrix evenly so its natural width spans the screen: a 1080 px
     * screen and a 360 px measured width give a scale of 3.0 on both axes. ImageView applies the
     * image matrix only when its scale type is MATRIX.
     */
    private void scaleHeaderImage() {
        if (certIcon != null) {
            Matrix matrix = certIcon.getImageMatrix();
            int width = DeviceInfoUtils.getScreenWidth(this);
            certIcon.measure(emptyMeasureSpec, emptyMeasureSpec);
            float scale = 1.0f * width / certIcon.getMeasuredWidth();
            matrix.setScale(scale, scale);
            certIcon.setImageMatrix(matrix);
        }
    }

    /** 屏蔽或取消屏蔽该用户 */
    final void toggleBlockUser() {
        // Your own profile cannot be blocked; a toast is shown and no request is sent.
        if (isSelf()) {
            showToast(R.string.cant_block_self_toast);
            return;
        }
        if (user != null) {
            showLoadingProgress();
            // Sends the opposite of the current block flag, so a blocked user is unblocked and an
            // unblocked one is blocked; UserProfileCallback handles the result.
            UserApis.blockUser(user.getId(), user.getBlockFlag() ? Block.UNBLOCK : Block.BLOCK,
                    new UserProfileCallback(this));
        }
    }

    /**
     * 绑定个人信息
     */
    final void bindUserInfo() {
        // Requires user to be non-null, with an avatar and all three evaluate records set, since
        // it reads them without checks. Most branches below set both the shown and the hidden
        // state, so a rerun after a reload overwrites the earlier binding.
        certIcon.setVisibility(View.VISIBLE);
        WebImageView headImgView = (WebImageView)headerView.findViewById(R.id.iv_user_profile_center_avatar);
        headImgView.setImageUrl(user.getAvatar().getImageUrl(),R.drawable.default_icon,ProcessType.CIRCLE);
        // The authentication row and the cover background image appear only for authenticated
        // users.
        if (user.authStatus == AuthStatus.AUTHED) {
            authLayout.setVisibility(View.VISIBLE);
            bgImage.setVisibility(View.VISIBLE);
        }else {
            authLayout.setVisibility(View.GONE);
            bgImage.setVisibility(View.GONE);
        }
        headImgView.setOnClickListener(new AvatarClickListener(this));

        //销售件数
        saleCountText.setText(String.valueOf(user.saleOrderCount));
        percentText.setText(String.valueOf(user.evaluatePercent));

        goodCountText.setText(String.valueOf(user.goodEvaluate.getCount()));
        normalCountText.setText(String.valueOf(user.normalEvaluate.getCount()));
        badCountText.setText(String.valueOf(user.badEvaluate.getCount()));


        Button btn = (Button)headerView.findViewById(R.id.btn_private_msg);
        btn.setOnClickListener(new PrivateSpaceClickListener(this));



        followButton=(Button)headerView.findViewById(R.id.btn_toggle_follow);
        // Logged-out viewers get a login action. Logged-in viewers get one of three labels and
        // listeners, chosen first by mutual friendship and then by whether they follow this user.
        if(LoginUserManager.getInstance().getCurrentUser() == null){
            followButton.setOnClickListener(new LoginClickListener(this));
        }else{
            if(user.isFriend()){
                followButton.setText("相互关注");
                followButton.setOnClickListener(new UserProfileOptionClickListener(this));
            }else if(user.isFollowedByMe){
                followButton.setText("已关注");
                followButton.setOnClickListener(new UserProfileFirstActionListener(this));
            }else{
                followButton.setText("关注");
                followButton.setOnClickListener(new UserProfileSecondActionListener(this));
            }
        }

        Button editBtn=(Button)headerView.findViewById(R.id.btn_edit_info);
        editBtn.setOnClickListener(new UserProfileEditInfoListener(this));
        // On your own profile the private message and follow buttons are hidden and the edit
        // button is shown.
        if(LoginUserManager.getInstance().getCurrentUser() != null
                && user.id.equals(LoginUserManager.getInstance().getCurrentUser().id)){
            // 自己的空间
            btn.setVisibility(View.GONE);
            followButton.setVisibility(View.GONE);
            editBtn.setVisibility(View.VISIBLE);
        }

        //性别信息
        ImageView sexIcon = (ImageView) headerView.findViewById(R.id.iv_icon_gender);
        ImageView sexContainer=(ImageView) headerView.findViewById(R.id.ll_info_user_sex_container);
        // Gender -1 hides the icon, 0 shows male and 1 shows female; any other value leaves the
        // earlier icon and visibility as they were.
        switch (user.gender) {
        case -1:
            sexIcon.setImageDrawable(null);
            sexContainer.setVisibility(View.GONE);
            break;
        case 0:
            sexIcon.setImageResource(R.drawable.icon_sex_male);
            sexContainer.setVisibility(View.VISIBLE);
            break;
        case 1:
            sexIcon.setImageResource(R.drawable.icon_sex_female);
            sexContainer.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }

        if(TextUtils.isEmpty(user.getLocation())){
            locationText.setVisibility(View.GONE);
        }else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(user.getLocation());
        }

        if(TextUtils.isEmpty(user.description)){
            descriptionText.setVisibility(View.GONE);
        }else{
            descriptionText.setText(user.description);
            descriptionText.setVisibility(View.VISIBLE);
        }

        // Checks the text held by the two views rather than the user fields, so the info row is
        // hidden only when both views hold blank text.
        if(TextUtils.isEmpty(descriptionText.getText().toString().trim())
                && TextUtils.isEmpty(locationText.getText().toString().trim())){
            infoLayout.setVisibility(View.GONE);
        }else{
            infoLayout.setVisibility(View.VISIBLE);
        }

        //等级
        if (user.level != null) {
        	levelContainer.removeAllViews();
        	if(user.level.showLevel!=null){
        		int count = Integer.parseInt(user.level.showLevel);
        		for (int i = 0; i < count; i++) {
        			WebImageView iv = new WebImageView(this);
        			iv.setImageUrl(user.level.getImage().getImageUrl());
        			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceInfoUtils.dip2px(this, 15),DeviceInfoUtils.dip2px(this, 11));
        			params.setMargins(0, 0, DeviceInfoUtils.dip2px(this, 5), 0);
        			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        			iv.setLayoutParams(params);
        			levelContainer.addView(iv);
        		}
        	}
        }

        /**
         * 头像 布局，及预绘制监听
         */
        setupPreDrawListener();
        if(user.goodEvaluate.count == 0 && user.normalEvaluate.count == 0 && user.badEvaluate.count == 0) {
            rateLayout.setVisibility(View.VISIBLE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }
    }

    ViewTreeObserver preDrawObserver;
    /**
     * Held so that setupPreDrawListener and onDestroy can remove the exact instance that was
     * registered.
     */
    private AvatarLayoutPreDrawListener preDrawListener;
    private void setupPreDrawListener() {
        preDrawObserver = contentLayout.getViewTreeObserver();
        // bindUserInfo runs again on each reload: drop the listener added before.
        preDrawObserver.removeOnPreDrawListener(preDrawListener);
        preDrawListener = new AvatarLayoutPreDrawListener(this);
        preDrawObserver.addOnPreDrawListener(preDrawListener);
    }

    final void reloadUserData() {
        loadUser(0);
    }

    /**
     * Sends the currently held user object, which is null before the profile has loaded.
     */
    final void openPrivateChat() {
    	Intent intent = new Intent(this, PrivateMsgTalkingActivity.class);
    	intent.putExtra("user", user);
    	startActivity(intent);
    }
    /**
     * 加粉丝，视为关注
     */
    final void addFriend(){
    	if(user!=null){
    		showLoadingProgress();
    		FriendApis.addFriend(user.getId(), new UserProfileCallback(this));
    	}
    }

    
    
    /**
     * Unlike addFriend, it shows no loading progress while the request runs.
     */
    final void deleteFriend(){
    	if(user!=null){
    		FriendApis.deleteFriend(user.getId(), new UserProfileCallback(this));
    	}
    }
    /** 是否是自己 */
    private boolean isSelf() {
        // Compares the logged-in user's id with the uid extra rather than the loaded user, so it
        // works before the profile arrives; being logged out or having an empty id counts as not
        // self.
        if (LoginUserManager.getInstance().isLogin()) {
            String userId = LoginUserManager.getInstance().getCurrentUserId();
            return !TextUtils.isEmpty(userId) && userId.equals(uid);
        }
        return false;
    }

    /** 是否被屏蔽 */
    private boolean isBlocked() {
        return user == null ? false : user.getBlockFlag();
    }

    private void showBlockDialog() {
        // Confirming runs UserProfileDialogConfirmListener; the cancel button is given no
        // listener.
        DialogUtils.showDialog(this, 0, R.string.block_user_title, R.string.confirm,
                new UserProfileDialogConfirmListener(this), R.string.cancel, null);
    }

    /**
     * Passes only the id on; the profile itself is fetched in onCreate from the uid extra.
     */
    public static void startActivity(Context context, BaseUser user) {
        startActivity(context, user.getId());
    }

    public static void startActivity(Context context, String uid) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Returns null for any type without a case; PRODUCT yields a UserProductLoader.
     */
    public Loader getLoaderByType(Type type){
        Loader ldr = null;
        switch(type){
            case PRODUCT:
                ldr = new UserProductLoader();
                break;
            default:
                break;
        }
        return ldr;
    }

    /**
     * Opens the login screen for a result; onActivityResult dispatches on the request code passed
     * here.
     */
    public void logon(int requestCode) {
        Intent intent = new Intent(this, LogonActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act; a cancelled screen leaves the page unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == editInfoRequestCode) {
                reloadUserData();
            }else if(requestCode == 2001){
        	    	reloadUserData();
            	if(user.isFollowedByMe)
            		followButton.setText("已关注");
        	    	if(user.isFriend()){
            		followButton.setText("相互关注");
        	    	}else{
        	    		addFriend();
        	    	}
            }else if(requestCode == 4000){
                // Marks the list for a fresh switchLoader in onResume, which Android calls after
                // this result is delivered.
                needRefresh = 1;
            }else if(requestCode == SysConstant.REQUEST_CODE_BLOCK_USER){
                // A successful result for the block request code reruns onBlockClick.
                onBlockClick();
            }
        }
    }
		/**
		 * 点击触发事件集中地
		 *
		 */
		@Override
		public void onClick(View v) {
			// Only the rating cell is handled; it opens the loaded user's rating list and is
			// ignored before the user loads.
			switch (v.getId()) {
			case  R.id.fl_user_profile_center_rate:
				if(user != null){
				    RateListActivity.startActivity(this,user.getId());
				}

				break;
			default:
				break;
			}
		}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set to 1 by a result with request code 4000, which makes the product list switch again
		// here.
		if(needRefresh == 1){
		    switchLoader(Type.PRODUCT);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private int preloadLineNum = 0;
    private int lastFirstVisible = 0;

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int location[] =new int[2];

        // headerTop is the cover's y position on screen: positive while the cover sits below the
        // top edge, negative once it has scrolled above it.
        coverLayout.getLocationOnScreen(location);
        headerTop = location[1];

        getWindowManager().getDefaultDisplay().getSize(new Point());
        Rect rect = new Rect();
        getWindow().findViewById(android.R.id.content).getDrawingRect(rect);
        absTop = Math.abs(headerTop);
        // With a 400 px cover scrolled up so headerTop is -100, the alpha is 100 / 400 * 255 = 63.
        // Once scrolled past the cover height, the back button background is fully opaque and the
        // solid title background stays shown.
        if(titleFadeEnabled && coverLayout.getHeight()!=0){
            if(absTop<=coverLayout.getHeight()){
                titleBar.setVisibility(View.VISIBLE);
                titleBarBg.setVisibility(View.GONE);
                if(headerTop> 0){
                    backButton.getBackground().setAlpha(0);
                    titleBarBg.setVisibility(View.GONE);
                }else{
                    backButton.getBackground().setAlpha((int) ((absTop + 0.0) / coverLayout.getHeight() * 255.0));
                    titleBarBg.setVisibility(View.VISIBLE);
                }
            }else{
                backButton.getBackground().setAlpha(255);
                titleBarBg.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.VISIBLE);
            }
        }


        // Preloads only while scrolling down. For example, 30 items with the first visible at 15
        // and 10 visible leaves 5, which is within the 8 preload lines, so loadMore runs; 0
        // remaining does not trigger it.
        if(lastFirstVisible <firstVisibleItem){
            int num = totalItemCount - (firstVisibleItem + visibleItemCount);
            if (num > 0 && num <= preloadLineNum && loader!=null) {
                loader.loadMore();
            }
        }
        // Stored after the check so the next call can tell the scroll direction.
        lastFirstVisible = firstVisibleItem;
    }
    /**
     * 没有更多数据时隐藏发布提示，并显示没有更多
     */
    public void updateFooterViewState(boolean nodata ) {
        // pubLayout exists only after updatePubBtn has inflated footerView, hence the footerView
        // guard.
        if (nodata) {
            if (footerView != null) {
            	pubLayout.setVisibility(View.GONE);
            }
            listView.getFooterLayout().showNoMoreLabel();
        }
    }


    @SuppressLint("InflateParams")
    public void updatePubBtn(Type type, boolean isEnd, int itemCount) {
        // At the end of the list the publish footer is created once and reused, while its tip and
        // button are set for the current viewer on every call.
        if (isEnd) {
        	loadingFooter.setVisibility(View.GONE);
        	if(footerView==null){
        		footerView = LayoutInflater.from(YmApp.getInstance()
        				.getApplicationContext()).inflate(R.layout.listview_user_profile_footer, null);
        		listView.getRefreshableView().addFooterView(footerView);
        		footerView.setBackgroundColor(Color.TRANSPARENT);
        	}
    		pubLayout = (LinearLayout) footerView.findViewById(R.id.pub_layout);
    		pubLayout.setVisibility(View.VISIBLE);
            pubTipText=(TextView)footerView.findViewById(R.id.text_pub_tip);
            pubButton=(TextView)footerView.findViewById(R.id.btn_pub);
            pubTipText.setVisibility(View.VISIBLE);
            if(LoginUserManager.getInstance().isLogin()){
            	// When the viewer owns the profile, it shows the publish button and the
            	// self-worded tip. Other viewers, and logged-out ones below, get the same tip with
            	// 您 replaced by Ta.
            	if(LoginUserManager.getInstance().getCurrentUserId().equals(uid)){
            		pubButton.setVisibility(View.VISIBLE);
            		pubTipText.setText(type==Type.PRODUCT?R.string.user_profile_has_no_product_self:R.string.user_profile_has_no_pub_self);
                	pubButton.setText("发布商品");
                	pubButton.setOnClickListener(new UserProfilePublishListener(this));
            	}else{
            		pubButton.setVisibility(View.GONE);
            		pubTipText.setText(type==Type.PRODUCT?getString(R.string.user_profile_has_no_product_self).replace("您", String.valueOf("Ta")):getString(R.string.user_profile_has_no_pub_self).replace("您", String.valueOf("Ta")));
            	}
            }else{
            	pubButton.setVisibility(View.GONE);
        		pubTipText.setText(type==Type.PRODUCT?getString(R.string.user_profile_has_no_product_self).replace("您", String.valueOf("Ta")):getString(R.string.user_profile_has_no_pub_self).replace("您", String.valueOf("Ta")));
            }
        }else{
        	if(footerView!=null){
        		pubLayout.setVisibility(View.GONE);
        	}
        	// Not at the end: an empty result shows the no-more label, otherwise the loading
        	// footer is hidden.
        	if(itemCount==0){
        		listView.getFooterLayout().showNoMoreLabel();
        	}else{
        		loadingFooter.setVisibility(View.GONE);
        	}
        }
    }


    /**
     * Cache for switchLoader, indexed by Type ordinal; a slot stays null until that type is first
     * chosen.
     */
    private Loader[] loaders = new Loader[2];





    /**
     * Supplies the product list: setData hands it the list, uid and context, onScroll calls
     * loadMore near the end, and getListDataCount reports how many items it holds.
     */
    public interface Loader {
        /**
         * 初始化数据
         * @param listView
         * @param uid
         * @param context
         */
        public void setData(PullToRefreshListView listView, String uid, Context context);

        public void loadMore();

        public int getListDataCount();
    }

    public static boolean preloading = false;
    

}
