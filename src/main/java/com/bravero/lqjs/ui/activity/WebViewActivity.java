/*
 * Shows a web page in a WebView, opened either from a banner, which also supplies title, share
 * data and enroll/consult state, or from a plain title and url. onCreate reads these from the
 * intent extras or the saved state, and finishes at once if no url results. Otherwise it sets the
 * enroll, consult and share controls from those values and loads the page. A web client and
 * JavaScript objects link the page back to this activity, and onActivityResult continues enrolling
 * or consulting after a successful result.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.ShareInfo;
import com.bravero.lqjs.ui.widget.YmTitleBar;

/**
 *  banner的h5界面
 */
public class WebViewActivity extends BaseActivity {

    /**h5地址*/
    private String url;

    /**banner名字*/
    String title;

    /**
     * 是否报名活动
     */
    private boolean isEnrolled;

    /**
     * 是否私信
     */
    private boolean hasConsult;

    /**
     * 启动来源，为 1 时显示分享按钮
     */
    int fromWhere = 0;

    WebView webView;

    /**报名按钮*/
    private TextView enrollButton;

    /**私信按钮*/
    private TextView consultButton;

    YmTitleBar titleBar;

    /**
     * 私信用户
     */
    BaseUser consultUser;
    private Bundle args;

    Banner banner ;
    /**
     * 分享信息
     */
    ShareInfo shareInfo;

    /**初始化webView*/
    private void initWebView(){
        // The client and both JavaScript names are set before loadUrl so the first page already
        // sees them; each name gets its own WebViewJsInterface instance.
        webView.setWebViewClient(new WebViewTitleClient(this));
        webView.addJavascriptInterface(new WebViewJsInterface(this),"lqShare");
        webView.addJavascriptInterface(new WebViewJsInterface(this),"lqProduct");
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== RESULT_OK){
            // 8889 continues to the enroll screen for the current banner; the consult request code
            // opens a private chat with the banner's consult user.
            if(requestCode == 8889){
                EnrollActivity.startActivtiy(this, banner);
            }else if(requestCode == SysConstant.REQUEST_CODE_WEB_VIEW_CONSULT){
                PrivateMsgTalkingActivity.startActivity(this,consultUser);
            }
        }
    }

    /**
     * Banner entry: the banner travels as a Serializable in the extras together with fromWhere,
     * and onCreate takes the url and title from the banner.
     */
    public static void startActivity(Context context,Banner banner,int fromWhere) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("banner", banner);
        bundle.putInt("fromWhere", fromWhere);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Plain entry: only url and title are sent, so fromWhere reads as 0 and no share button
     * appears.
     */
    public static void startActivity(Context context,String title,String url) {

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        if(intent == null)
        {
            finish();
        }else {
            if (intent != null) {
                this.args = intent.getExtras();
            }
            // With no extras the saved state is used instead, and that is null on a first launch.
            if(this.args == null){
                this.args = savedInstanceState;
            }
            if(this.args != null){
                banner = (Banner) this.args.getSerializable("banner");
                if(banner != null){
                    url = banner.getH5Url();
                    title = banner.getBannerName();
                    consultUser = banner.consultUser;
                    hasConsult = banner.hasConsult;
                    fromWhere = this.args.getInt("fromWhere", 0);
                    isEnrolled = banner.isEnroll;
                    shareInfo = banner.shareInfo;
                }else{
                    url = this.args.getString("url");
                    title = this.args.getString("title");
                    fromWhere = this.args.getInt("fromWhere", 0);
                    shareInfo = (ShareInfo) this.args.getSerializable("shareInfo");
                }
            }

            // Without a url nothing is set up and the screen closes, so the view fields stay null
            // in that case.
            if(TextUtils.isEmpty(url)){
                finish();
            }else {
                webView = (WebView)findViewById(R.id.title_content);

                titleBar = (YmTitleBar)findViewById(R.id.activity_detail_title_bar);
                titleBar.getRightButton().setVisibility(View.VISIBLE);
                enrollButton = (TextView)findViewById(R.id.enroll_btn);
                consultButton = (TextView)findViewById(R.id.consult_btn);
                titleBar.setLeftVisiable(View.VISIBLE);

                // With consult enabled and not enrolled, the button is shown with the consult
                // background. With consult enabled and enrolled, only the background changes and
                // visibility is left as the layout set it. With consult disabled, the button is
                // hidden.
                if(hasConsult){
                    if(!isEnrolled){
                        consultButton.setVisibility(View.VISIBLE);
                        consultButton.setBackgroundResource(R.color.consult_btn_background);
                    }else{
                        consultButton.setBackgroundResource(R.color.no_consult_background);
                    }
                }else{
                    consultButton.setVisibility(View.GONE);
                }

                webView.setDownloadListener(new WebDownloadListener(this));

                // fromWhere 1 puts a share text button on the right; any other value shows the
                // standard more menu further down.
                if(fromWhere == 1){
                    titleBar.setRightText("分享");
                    titleBar.setRightVisible(View.VISIBLE);
                    titleBar.setRightMargins(0F, 0F, 20F, 0F);
                    titleBar.setRightBtnListener(new WebViewShareClickListener(this));
                }

                if(isEnrolled){
                    enrollButton.setVisibility(View.VISIBLE);
                }else {
                    enrollButton.setVisibility(View.GONE);
                }

                enrollButton.setOnClickListener(new EnrollClickListener(this));

                consultButton.setOnClickListener(new WebViewMsgClickListener(this));
                titleBar.setBackgroundColor(getResources().getColor(R.color.white));
                titleBar.setLeftDrawable(R.drawable.back_btn_style);
                titleBar.setLeftBtnListener(new WebViewBackClickListener(this));
                if(fromWhere != 1){
                    showRightMore(titleBar);
                }

                initWebView();
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




}
