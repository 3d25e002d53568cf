/*
 * Login screen with two full-screen panels, a login scroll view and a register container, which
 * swap by animating their "Y" position by the screen height. onCreate measures the display, looks
 * up the containers and then their child views, attaches listeners, and finally moves the login
 * panel off-screen with a very short animation. Phone login first requests a password salt.
 * doLogon encrypts the trimmed password with a given salt and sends it with loginCallback. The
 * static launch helpers set static fields (requestCode, from, mTwoColumnProductViewItem) that
 * every instance shares. Keyboard show and hide events post delayed slide tasks, and
 * keyboardVisible guards against duplicates.
 */
package com.bravero.lqjs.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.LoginApis;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.fragment.HomeFragment;
import com.bravero.lqjs.ui.widget.CustomEdit;
import com.bravero.lqjs.ui.widget.TwoColumnProductViewItem;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.SoftKeyboardUtil;
import com.bravero.lqjs.utility.SoftKeyboardUtil.OnSoftKeyBoardVisibleListener;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.AuthUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.YmToastUtils;
import com.bravero.ymsdk.utility.thirdparty.wx.WXUtility;

public class LogonActivity extends BaseActivity implements View.OnClickListener,
        OnSoftKeyBoardVisibleListener {

	
    /**
     * Static, so it keeps the value from the last startActivityForResult call and is 0 if that was
     * never called; onClick reuses it to open RegisterActivity.
     */
    private static int requestCode;
    /**
     * Set to neednotSaveFlag by startActivityForResult, and reset to 0 by favoritesLogin only when
     * launched from MainActivity showing HomeFragment.
     */
    public static int from = 0;
    /**
     * Set by favoritesLogin; addFavoriteIfNeeded calls addFavorite on it, so it must be set before
     * that runs.
     */
    public static TwoColumnProductViewItem mTwoColumnProductViewItem;
    CustomEdit phoneEdit;
    CustomEdit passwordEdit;
    TextView phoneLoginButton;
    ScrollView loginScrollView;
    private LinearLayout formLayout;
    private LinearLayout contentLayout;
    private View registerContainer;
    private Button registerButton;
    private View toRegisterButton, registerBackButton;
    /**
     * onKeyboardShown and onKeyboardHidden do nothing while this is false; this class never sets
     * it true.
     */
    boolean softKeyboardEnabled = false;
    // logon view panel switch animation
    private long slideDuration = 300;
    private View versionView, weiboLoginButton, qqLoginButton, weixinLoginButton;
    private TextView forgetPasswordButton;
    private View weiboRegisterButton, qqRegisterButton, weixinRegisterButton;
    /**
     * Zero means not yet computed; computeScrollOffset fills it lazily.
     */
    int scrollOffset;
    /**
     * Records whether a slide-up is pending, so repeated shown or hidden events post only one task
     * each.
     */
    private Boolean keyboardVisible = false;
    /**
     * Delay before the slide tasks are posted.
     */
    private long keyboardDelay = 250;
    private int versionTapCount = 0;
    public int mScreenHeight;
    public int mScreenWidth;
    /**
     * Set false at the end of onCreate and package-visible.
     */
    boolean layoutReady;

    ResponseCallbackImpl<LoginUserResult> loginCallback = new LogonLoginCallback(this);
    
    /**
     * Moves the register container a full screen height above the top and the login panel to 0,
     * together. E.g. with mScreenHeight 1920, the register container ends at Y = -1920.
     */
    void showLoginPanel(long duration) {
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(registerContainer,
                "Y", new float[] {
                    -mScreenHeight
                });
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(loginScrollView, "Y",
                new float[] {
                    0
                });
        AnimatorSet set = new AnimatorSet();
        set.play(slideDown).with(slideUp);
        set.setDuration(duration);

        set.addListener(new LogonAnimatorListener(this));
        set.start();

    }

    /**
     * Must run before initRegisterView and initLoginView, which search inside these containers.
     */
    public void findViews() {
        registerContainer = (RelativeLayout) findViewById(R.id.register_login_view_container);
        loginScrollView = (ScrollView) findViewById(R.id.scrollView2);
        versionView = findViewById(R.id.version);
    }

    private void requestPasswordSalt() {
        String phone = phoneEdit.getText().toString().trim();
        showLoadingProgress();
        // Shows progress before the request; the salt callback holds this activity.
        LoginApis.getPasswordSalt(phone, new LogonSaltCallback(this));
    }

 

    /**
     * The reverse of showLoginPanel: register goes to 0 and login drops to mScreenHeight, below
     * the bottom edge.
     */
    private void showRegisterPanel(long duration) {
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(registerContainer,
                "Y", new float[] {
                    0
                });
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(loginScrollView, "Y",
                new float[] {
                    mScreenHeight
                });
        AnimatorSet set = new AnimatorSet();
        set.play(slideDown).with(slideUp);
        set.setDuration(duration);

        set.addListener(new SlideRegisterAnimatorListener(this));
        set.start();
    }

 


    /**
     * The flag flips under the lock, so a second shown event before a hidden one posts nothing.
     */
    final void onKeyboardShown() {
        if (softKeyboardEnabled) {
            synchronized (keyboardVisible) {
                if (!keyboardVisible) {
                    keyboardVisible = true;
                    contentLayout.postDelayed(new LogonSlideUpTask(this), keyboardDelay);
                }
            }
        }
    }

    final void onKeyboardHidden() {
        if (softKeyboardEnabled) {
            synchronized (keyboardVisible) {
                if (keyboardVisible) {
                    keyboardVisible = false;
                    contentLayout.postDelayed(new LogonSlideDownTask(this), keyboardDelay);
                }
            }
        }
    }


    /**
     * Pushes the login panel to mScreenHeight over 10 time units; the listener gets this activity
     * when the animation events fire.
     */
    private void resetLoginPosition() {
        ObjectAnimator slideDown = ObjectAnimator.ofFloat(loginScrollView,"Y", new float[] {mScreenHeight});
        AnimatorSet set = new AnimatorSet();
        set.play(slideDown);
        set.setDuration(10);
        set.addListener(new LogonRetryAnimatorListener(this));
        set.start();
    }

	/**
	 * Computed once from the form's top; e.g. top 650 gives 450. A result of exactly 0 (top 200)
	 * counts as unset and is recomputed on the next call.
	 */
	final void computeScrollOffset() {
        if (scrollOffset == 0) {
            scrollOffset = formLayout.getTop() - 200;
        }
    }
	
	final void addFavoriteIfNeeded() {
        // Present only when launched through favoritesLogin with a non-null product; otherwise
        // nothing is added.
        BaseProduct productData = (BaseProduct) getIntent().getSerializableExtra("productData");
        if (productData != null) {
            mTwoColumnProductViewItem.addFavorite();
        }
    }

    /**
     * The static item is assigned right after startActivity returns; the new activity reads it
     * later through addFavoriteIfNeeded. For any other caller, from keeps its previous value.
     */
    public static void favoritesLogin(Context context, BaseProduct productData, TwoColumnProductViewItem beclicked) {
        Intent intent = new Intent(context, LogonActivity.class);
        intent.putExtra("productData", productData);
        context.startActivity(intent);
        mTwoColumnProductViewItem = beclicked;
        if( context instanceof MainActivity){
    		MainActivity mainActivity = (MainActivity) context;
    		if(mainActivity.getmFragment() instanceof HomeFragment){
    			from = 0;
    		}    		
    	}
        
    }
    
    /**
     * Passes no "productData" extra, so addFavoriteIfNeeded does nothing.
     */
    public static void favritesProduct(Context context) {
        Intent intent = new Intent(context, LogonActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Activity from) {
        Intent intent = new Intent(from, LogonActivity.class);
        from.startActivity(intent);
    }
    
    /**
     * Both values go into statics before launch, so any later instance also sees them.
     */
    public static void startActivityForResult(Activity from,int requestCode1,int neednotSaveFlag) {
    	requestCode = requestCode1;
    	LogonActivity.from = neednotSaveFlag;
        Intent intent = new Intent(from, LogonActivity.class);
        from.startActivityForResult(intent, requestCode1);
    }

    public void doLogon(String passwordSalt) {
        String phone = phoneEdit.getText().toString().trim();
        // Trimming drops leading and trailing spaces from the password too. Only the salted result
        // of AuthUtils.getEncryptedPwd is passed to login.
        String pwd = passwordEdit.getText().toString().trim();
        LoginApis.login(phone, AuthUtils.getEncryptedPwd(pwd, passwordSalt), loginCallback);
    }

    public void initLoginView() {
        phoneEdit = (CustomEdit) loginScrollView.findViewById(R.id.et_phone);
        passwordEdit = (CustomEdit) loginScrollView.findViewById(R.id.et_password);
        contentLayout = (LinearLayout) loginScrollView.findViewById(R.id.content_layout);
        formLayout = (LinearLayout) loginScrollView.findViewById(R.id.form_layout);
        phoneLoginButton = (TextView) loginScrollView.findViewById(R.id.btn_phone_login);
        toRegisterButton = loginScrollView.findViewById(R.id.btn_to_register);
        forgetPasswordButton = (TextView) loginScrollView.findViewById(R.id.btn_forget_password);
        weiboLoginButton = loginScrollView.findViewById(R.id.btn_weibo);
        qqLoginButton = loginScrollView.findViewById(R.id.btn_qq);
        weixinLoginButton = loginScrollView.findViewById(R.id.btn_weixin);
        // The phone login button starts with the default input text colour and the cancel
        // background.
        phoneLoginButton.setTextColor(getResources().getColor(R.color.login_other_input_text_default_color));
        phoneLoginButton.setBackgroundResource(R.drawable.login_bt_edit_cancel);
        // The Weixin button is shown only when Weixin is installed; the register panel does the
        // same.
        if(WXUtility.isInstallWeixin(this)) {
            weixinLoginButton.setVisibility(View.VISIBLE);
        } else {
            weixinLoginButton.setVisibility(View.GONE);
        }
    }

    public void initRegisterView() {
        // The register panel reuses the social button ids of the login panel, and each lookup
        // searches only its own container, so each panel keeps separate instances.
        registerButton = (Button) registerContainer.findViewById(R.id.btn_register);
        registerBackButton = registerContainer.findViewById(R.id.btn_back);
        weiboRegisterButton = registerContainer.findViewById(R.id.btn_weibo);
        qqRegisterButton = registerContainer.findViewById(R.id.btn_qq);
        weixinRegisterButton = registerContainer.findViewById(R.id.btn_weixin);
        if(WXUtility.isInstallWeixin(this)) {
            weixinRegisterButton.setVisibility(View.VISIBLE);
        } else {
            weixinRegisterButton.setVisibility(View.GONE);
        }
    }

    public void initTitleBar(){
    	YmTitleBar ymTitleBar = (YmTitleBar) findViewById(R.id.title_bar);
    	ymTitleBar.setLeftDrawable(R.drawable.back_market);
    	ymTitleBar.setLeftVisiable(View.VISIBLE);
    	// Disables clicks on the bar itself; the left button keeps its own listener.
    	ymTitleBar.setLeftBtnListener(new LogonBackClickListener(this));
    	 ((YmTitleBar)findViewById(R.id.title_bar)).setClickable(false);
    }
    @Override
    protected void onActivityResult(int requestCode1, int resultCode, Intent data) {
        super.onActivityResult(requestCode1, resultCode, data); 
        // Any child result is handled, whatever its request code. OK is passed back and closes
        // this screen; cancel is passed back but the screen stays open; other codes are ignored.
        if(resultCode == RESULT_OK){
        	 setResult(RESULT_OK);
        	 finish();
        } else if (resultCode == RESULT_CANCELED){
        	setResult(RESULT_CANCELED);
        }
    }
    @Override
    public void onClick(View v) {
        // Shared ids let one case handle the matching social button on both panels.
        switch (v.getId()) {
            case R.id.btn_to_register:
            	showRegisterPanel(slideDuration);
                break;
            case R.id.btn_back:
                showLoginPanel(slideDuration);
                break;
            case R.id.btn_phone_login:
                YmAnalysisUtils.customEventWithLable(this, "6", "手机注册登录");
                requestPasswordSalt();
                break;
            case R.id.btn_register:
            	YmAnalysisUtils.customEventWithLable(this, "6", "手机注册登录");
				// Reuses the static requestCode, which is 0 unless startActivityForResult set it.
				RegisterActivity.startActivityForResult(this,requestCode);
                break;
            case R.id.btn_weibo:
            	YmAnalysisUtils.customEventWithLable(this, "7", "新浪微博注册登录");
                ThirdpartyLoginActivity.startActivityForResult(this,ThirdpartyLoginActivity.TYPE_WEIBO_LOGIN,SysConstant.REQUEST_THIRD_PARTY_LOGIN);
                break;
            case R.id.btn_qq:
            	YmAnalysisUtils.customEventWithLable(this, "8", "QQ注册登录");
                ThirdpartyLoginActivity.startActivityForResult(this,ThirdpartyLoginActivity.TYPE_QQ_LOGIN,SysConstant.REQUEST_THIRD_PARTY_LOGIN);
                break;
            case R.id.btn_forget_password:
                ForgetPasswordActivity1.startActivity(this);
                break;
            case R.id.btn_weixin:
            	YmAnalysisUtils.customEventWithLable(this, "42", "微信注册登录");
                ThirdpartyLoginActivity.startActivityForResult(this,ThirdpartyLoginActivity.TYPE_WEIXIN_LOGIN,SysConstant.REQUEST_THIRD_PARTY_LOGIN);
                break;
            // repeated taps show the channel
            case R.id.version:
                versionTapCount++;
                // The eighth tap shows the channel toast and resets the counter, so each further
                // toast needs eight more taps.
                if (versionTapCount > 7) {
                    YmToastUtils.showToast(this, SysConstant.CHANNEL);
                    versionTapCount = 0;
                }
                break;
        }

    }
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        Point pt = new Point();
		// Pixel size of the default display; mScreenHeight is the slide distance for both panels.
		getWindowManager().getDefaultDisplay().getSize(pt); 
		mScreenWidth = pt.x;
		mScreenHeight = pt.y;
        initTitleBar();
        findViews();
        initRegisterView();
        initLoginView();
        setListeners();
        // Needs mScreenHeight and loginScrollView, so it runs after the size is measured and
        // findViews has run.
        resetLoginPosition();
        layoutReady = false;

    }


    /**
     * Events from the registration in setListeners arrive here but have no effect.
     */
    @Override
    public void onSoftKeyBoardVisible(boolean visible) {
    }

    public void setListeners() {
        SoftKeyboardUtil.addOnSoftKeyBoardVisibleListener(this, this);
        toRegisterButton.setOnClickListener(this);
        registerBackButton.setOnClickListener(this);
        phoneLoginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        weiboLoginButton.setOnClickListener(this);
        qqLoginButton.setOnClickListener(this);
        weixinLoginButton.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);
        weiboRegisterButton.setOnClickListener(this);
        qqRegisterButton.setOnClickListener(this);
        weixinRegisterButton.setOnClickListener(this);
        versionView.setOnClickListener(this);
        // Every field listener gets this activity so it can reach its package-visible members.
        phoneEdit.setOnTouchListener(new LogonFirstFieldTouchListener(this));
        phoneEdit.setOnFocusChangeListener(new LogonFocusListener(this));
        phoneEdit.setOnBackPressedListener(new LogonFirstFieldBackPressedListener(this));
        passwordEdit.setOnBackPressedListener(new LogonSecondFieldBackPressedListener(this));
        passwordEdit.setOnTouchListener(new LogonSecondFieldTouchListener(this));
        phoneEdit.addTextChangedListener(new LogonTextWatcher(this));
        passwordEdit.addTextChangedListener(new LogonInputWatcher(this));
    }

    
}
