/*
 * Lists the logged-in user's Weibo, QQ and WeChat bindings and lets the user bind an unbound one.
 * onCreate first captures the current user, then sets the layout, sets up the title bar, finds the
 * views, makes this activity the click listener for every row and fills in the status texts, in
 * that order. Tapping an unbound row starts ThirdpartyLoginActivity for a result, with the
 * matching bind type and request code. onActivityResult marks that row as bound on RESULT_OK. A
 * row that is already bound only shows a toast, because no unbind is offered.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.thirdparty.wx.WXUtility;

public class ThirdAccountBindActivity extends BaseActivity implements OnClickListener {
    private YmTitleBar titleBar;
    
    private RelativeLayout weiboBindLayout;
    private RelativeLayout qqBindLayout;
    private RelativeLayout weixinBindLayout;
    
    private TextView weiboStatusText;
    private TextView qqStatusText;
    private TextView weixinStatusText;
    
    /**
     * Captured once in onCreate; onClick and refreshBindStatus read the bind flags from this
     * object.
     */
    private User currentUser;
    
    /** type: 1 微博, 2 QQ, 3 微信 **/
    private void updateBindStatus(int type, boolean isBind) {
        // Type codes are 1 Weibo, 2 QQ and 3 WeChat, and any other value changes nothing. Bound
        // shows "已绑定" with no drawable; unbound shows "绑定" with the arrow in the right-hand slot
        // of setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom), where 0 means
        // none.
        if(type == 1) {
            if(isBind) {
                weiboStatusText.setText("已绑定");
                weiboStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                weiboStatusText.setText("绑定");
                weiboStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.third_account_arrow, 0);
            }
        } else if(type == 2) {
            if(isBind) {
                qqStatusText.setText("已绑定");
                qqStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                qqStatusText.setText("绑定");
                qqStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.third_account_arrow, 0);
            }
        } else if(type == 3) {
            if(isBind) {
                weixinStatusText.setText("已绑定");
                weixinStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                weixinStatusText.setText("绑定");
                weixinStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.third_account_arrow, 0);
            }
        }
    }
    
    private void initTitleBar() {
        // The left button carries the close icon and closes through ThirdAccountBindCloseListener;
        // the right button is made visible with the back icon.
        titleBar = (YmTitleBar) findViewById(R.id.titlebar37);
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setBackgroundColor(getResources().getColor(R.color.yellow));
        
        titleBar.setLeftDrawable(R.drawable.user_close_btn);
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setRightDrawable(R.drawable.ym_back_btn);
        titleBar.setLeftBtnListener(new ThirdAccountBindCloseListener(this));

        /** 显示更多按钮 **/
        showRightMore(titleBar);
    }
    
    private void initViews() {
        weiboBindLayout = (RelativeLayout) findViewById(R.id.activity_third_account_bind_view_weibo_bind);
        qqBindLayout = (RelativeLayout) findViewById(R.id.activity_third_account_bind_view_qq_bind);
        weixinBindLayout = (RelativeLayout) findViewById(R.id.activity_third_account_bind_view_weixin_bind);
        
        weiboStatusText = (TextView) findViewById(R.id.activity_third_account_bind_text_weibo_status);
        qqStatusText = (TextView) findViewById(R.id.activity_third_account_bind_text_qq_status);
        weixinStatusText = (TextView) findViewById(R.id.activity_third_account_bind_text_weixin_status);
        View weixinSpline = findViewById(R.id.activity_third_account_bind_view_spline_weixin);
        
        // The WeChat row and its divider are hidden only when the account is unbound and the
        // WeChat app is absent; a bound account stays listed even without the app. This needs
        // currentUser, which onCreate sets before calling initViews.
        if(!currentUser.isBindWeixin && !WXUtility.isInstallWeixin(this)) { /**未绑定且没有安装微信就不显示微信绑定项**/
            weixinBindLayout.setVisibility(View.GONE);
            weixinSpline.setVisibility(View.GONE);
        } else {
            weixinBindLayout.setVisibility(View.VISIBLE);
            weixinSpline.setVisibility(View.VISIBLE);
        }
    }
    
    private void bindClickListeners() {
       // All three rows share this activity's onClick, which tells them apart by view id.
       weiboBindLayout.setOnClickListener(this);
       qqBindLayout.setOnClickListener(this);
       weixinBindLayout.setOnClickListener(this);
    }
    
    private void refreshBindStatus() {
        // Maps each flag to its type code, so every row gets an explicit bound or unbound state.
        if(currentUser.isBindSina)
            updateBindStatus(1, true);
        else
            updateBindStatus(1, false);
        
        if(currentUser.isBindQq)
            updateBindStatus(2, true);
        else
            updateBindStatus(2, false);
        
        if(currentUser.isBindWeixin)
            updateBindStatus(3, true);
        else
            updateBindStatus(3, false);
    }
    
    /**
     * 当前Activity启动方法
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ThirdAccountBindActivity.class));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed bind (ThirdpartyLoginActivity returns RESULT_CANCELED when no user
        // comes back) leaves the rows unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        
        // The three SysConstant request codes must differ, or the switch would not compile as
        // duplicate case labels.
        switch(requestCode) {
            case SysConstant.REQUEST_THIRD_PARTY_BIND_WEIBO:
                updateBindStatus(1, true);
                break;
            case SysConstant.REQUEST_THIRD_PARTY_BIND_QQ:
                updateBindStatus(2, true);
                break;
            case SysConstant.REQUEST_THIRD_PARTY_BIND_WEIXIN:
                updateBindStatus(3, true);
                break;
            default:
                break;
        }
    }
 
    /**
     * 实现OnClickListener接口的方法
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.activity_third_account_bind_view_weibo_bind:
                if(currentUser.isBindSina) {
                    showToast("已绑定，不可取消绑定");
                    return ;
                } else {
                    // The request code sent here is what routes the result back to the matching
                    // case in onActivityResult.
                    ThirdpartyLoginActivity.startActivityForResult(this, ThirdpartyLoginActivity.TYPE_WEIBO_BIND, SysConstant.REQUEST_THIRD_PARTY_BIND_WEIBO);
                }
                break;
            case R.id.activity_third_account_bind_view_qq_bind:
                if(currentUser.isBindQq) {
                    showToast("已绑定，不可取消绑定");
                    return ;
                } else {
                    ThirdpartyLoginActivity.startActivityForResult(this, ThirdpartyLoginActivity.TYPE_QQ_BIND, SysConstant.REQUEST_THIRD_PARTY_BIND_QQ);
                }
                break;
            case R.id.activity_third_account_bind_view_weixin_bind:
                if(currentUser.isBindWeixin) {
                    showToast("已绑定，不可取消绑定");
                    return ;
                } else {
                    ThirdpartyLoginActivity.startActivityForResult(this, ThirdpartyLoginActivity.TYPE_WEIXIN_BIND, SysConstant.REQUEST_THIRD_PARTY_BIND_WEIXIN);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews and refreshBindStatus, which read this user's flags directly;
        // a null current user would throw there.
        this.currentUser = LoginUserManager.getInstance().getCurrentUser();
        setContentView(R.layout.activity_third_account_bind);
        initTitleBar();
        initViews();
        bindClickListeners();
        refreshBindStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
