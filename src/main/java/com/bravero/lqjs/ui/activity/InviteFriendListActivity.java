/*
 * Offers four ways to invite friends. The contacts and Weibo rows open further screens through
 * UiNavigation, while the WeChat and QQ rows share the invite_url web link with text built from
 * the current user's name. onCreate injects the @From views before setting up the title bar and
 * click listeners, since both use those fields. A QQ share reports back to ShareUiListener.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.utility.thirdparty.qq.QQUtility;
import com.bravero.ymsdk.utility.thirdparty.wx.WXSendParam;
import com.bravero.ymsdk.utility.thirdparty.wx.WXUtility;

public class InviteFriendListActivity extends BaseActivity implements OnClickListener{
	
	@From(R.id.activity_invite_friend_list_title_bar)
	private YmTitleBar titleBar;
	
	@From(R.id.activity_invite_friend_list_item_contact)
	private TextView inviteContactsView;
	
	@From(R.id.activity_invite_friend_list_item_weibo)
	private TextView inviteWeiboView;
	
	@From(R.id.activity_invite_friend_list_item_weixin)
	private TextView inviteWeixinView;
	
	@From(R.id.activity_invite_friend_list_item_qq)
	private TextView inviteQQView;
	/**
	 * One listener serves all four rows; onClick tells them apart by view id.
	 */
	private void bindClicks() {		
		inviteContactsView.setOnClickListener(this);
		inviteWeiboView.setOnClickListener(this);
		inviteWeixinView.setOnClickListener(this);
		inviteQQView.setOnClickListener(this);
	}


	
	private void setupTitleBar() {
		titleBar.setLeftBtnListener(new InviteFriendListFinishListener(this));
		
		showRightMore(titleBar);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_invite_friend_list);
		Injector.inject(this);
		setupTitleBar();
		bindClicks();
		titleBar.setBackgroundColor(Color.WHITE);
		titleBar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 分享到微信
	 */
	private void shareToWeixin(){
		// The share_wx_tips format gets the current user's name as its only argument; shareToQQ
		// builds the same text.
		String freeJoin = String.format(getString(R.string.share_wx_tips), LoginUserManager.getInstance().getCurrentUserName());
		// A web-page message: the text goes into the builder, and the share icon, invite_wx_share
		// title and invite_url link are added before build().
		WXSendParam shareParam = new WXSendParam.Builder(WXSendParam.TYPE_WEBPAGE, freeJoin, false)
				.bitmap(BitmapFactory.decodeResource(getResources(), R.drawable.common_ic_launcher_share))
				.title(getString(R.string.invite_wx_share))
				.webUrl(getResources().getString(R.string.invite_url))
				.build();
				
		WXUtility.getInstance().sendMessage(InviteFriendListActivity.this,shareParam);
	}
	
	/**
	 * 分享到QQ
	 */
	private void shareToQQ(){
		String freeJoin = String.format(getString(R.string.share_wx_tips), LoginUserManager.getInstance().getCurrentUserName());
		// Arguments in order: the invite_wx_share title, the formatted text, the invite_url link,
		// the share_qq_icon string, the app name, and the result listener.
		QQUtility.getInstance().shareToQQ(this, 
							getString(R.string.invite_wx_share), 
							freeJoin, 
							getResources().getString(R.string.invite_url), 
							getString(R.string.share_qq_icon), 
							getString(R.string.default_app_name), 
							new ShareUiListener(this));
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Contacts and Weibo open new screens, WeChat and QQ share directly, and any other id is
	 * ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_invite_friend_list_item_contact:
			UiNavigation.startInviteContactFriend(this);
			break;			
		case R.id.activity_invite_friend_list_item_weibo:			
			UiNavigation.startInviteWeiboFriend(this);
			break;			
		case R.id.activity_invite_friend_list_item_weixin:
			shareToWeixin();
			break;			
		case R.id.activity_invite_friend_list_item_qq:
			shareToQQ();
			break;
		default:
			break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
