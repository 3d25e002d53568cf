/*
 * Shows the account settings screen for the logged-in user. onCreate sets up the title bar, looks
 * up every row, makes this activity the single click listener and fills the rows from the current
 * user held by LoginUserManager. Each row click either opens another screen or, for logout, asks
 * for confirmation before clearing the login state. Screens opened with request codes 101 to 104
 * report back through onActivityResult, which refreshes only what they could have changed: the
 * picture quality label, the whole user section, or the referee count. The referee count is
 * fetched asynchronously, and its row is hidden when the count is zero.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.liequnet.api.login.LogoutAllThird;
import com.bravero.lqjs.net.http.YmAsyncHttpResponseHandler;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.model.PictureSetting;
import com.bravero.lqjs.ui.widget.OnTitleBarListener;
import com.bravero.lqjs.ui.widget.OnYmDialogClickListener;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.CleanCacheTask;
import com.bravero.lqjs.utility.ClickUtils;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.lqjs.utility.PictureSettingUtils;
import com.bravero.lqjs.utility.StorageUtils;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout mobileBindRow;
	private TextView blockUsers;

    private RelativeLayout pictureSettingRow;
    private RelativeLayout avatarRow;

	private RelativeLayout aboutRow;
	private TextView notificationSetting;
	private View changePasswordDivider;
	private TextView pictureSettingValue;
	private TextView changePassword;
	private TextView suggestionFeedback;
	private TextView addresses;
	private TextView inviteFriends;
	private TextView logout;
	private TextView cleanCache;
	private TextView privacySetting;
	private TextView thirdAccountBind;
	private TextView rateApp;
	private TextView mobileLabel;
	private TextView mobileNumber;
	private TextView mobileAction;
	private TextView nickname;
	private WebImageView avatarImage;

	/**
	 * Snapshot of the logged-in user. It is re-read from LoginUserManager each time initUserInfo
	 * runs, so it reflects edits made on child screens after a 102 or 103 result.
	 */
	private User currentUser;
	private YmTitleBar titleBar;

	/**
	 * These referee views are changed only from the requestRefereeNum success callback. Until the
	 * first response arrives, the row keeps the visibility the layout gives it.
	 */
	TextView refereeNum;
	RelativeLayout refereeRow;
	View refereeDivider;

	/**
	 * Must run after setContentView and before initListeners and initUserInfo, because both of
	 * those dereference these fields.
	 */
	private void initViews() {
		nickname = (TextView) findViewById(R.id.tv_nickname);
		avatarRow = (RelativeLayout) findViewById(R.id.rl_edit_avatar);
		avatarImage = (WebImageView) findViewById(R.id.img_avatar);
		aboutRow = (RelativeLayout) findViewById(R.id.rl_about);

		notificationSetting = (TextView) findViewById(R.id.tv_notification_setting);
        pictureSettingRow = (RelativeLayout) findViewById(R.id.rl_picture_setting);
		changePassword = (TextView) findViewById(R.id.tv_change_password);
		changePasswordDivider = findViewById(R.id.v_change_password_divider);
		suggestionFeedback = (TextView) findViewById(R.id.tv_suggestion_feedback);
		addresses = (TextView) findViewById(R.id.tv_my_address);
		blockUsers = (TextView) findViewById(R.id.tv_block_users);
		inviteFriends = (TextView) findViewById(R.id.invite_friends);
		logout = (TextView) findViewById(R.id.tv_log_out);
		cleanCache = (TextView) findViewById(R.id.tv_clean_cache);
		privacySetting = (TextView) findViewById(R.id.tv_privacy_setting);
        pictureSettingValue  = (TextView) findViewById(R.id.tv_picture_setting_value);
		thirdAccountBind = (TextView) findViewById(R.id.tv_third_account_bind);
		mobileBindRow = (RelativeLayout) findViewById(R.id.rl_mobile_bind);
		mobileLabel = (TextView) findViewById(R.id.tv_mobile_title);
		mobileNumber = (TextView) findViewById(R.id.tv_mobile);
		mobileAction = (TextView) findViewById(R.id.tv_mobile_bind_action);
		rateApp = (TextView) findViewById(R.id.rate_app);

		refereeNum = (TextView) findViewById(R.id.tv_referee_num);
		refereeRow = (RelativeLayout) findViewById(R.id.rl_referee);
		refereeDivider = findViewById(R.id.referee_divider);
	}
	
	/**
	 * True shows the bound label, the current user's mobile number read fresh from
	 * LoginUserManager, and the edit action. False shows the bind prompt and blanks the number and
	 * action text, so an earlier bound state does not linger after a refresh.
	 */
	private void updateMobileBindView(boolean isFirst) {
		if (isFirst) {
			mobileLabel.setText("已绑定手机");
			mobileNumber.setText(LoginUserManager.getInstance().getCurrentUser().mobile);
			mobileAction.setText("修改");
		} else {
			mobileLabel.setText("绑定手机号码");
			mobileNumber.setText("");
			mobileAction.setText("");
		}
	}

	/**
	 * Every row routes to this activity's onClick, which dispatches by view id. A new row needs
	 * both a listener here and a matching case there.
	 */
	private void initListeners() {
		avatarRow.setOnClickListener(this);
		aboutRow.setOnClickListener(this);
		notificationSetting.setOnClickListener(this);
        pictureSettingRow.setOnClickListener(this);
		changePassword.setOnClickListener(this);
		suggestionFeedback.setOnClickListener(this);
		addresses.setOnClickListener(this);
		blockUsers.setOnClickListener(this);
		inviteFriends.setOnClickListener(this);
		logout.setOnClickListener(this);
		cleanCache.setOnClickListener(this);
		privacySetting.setOnClickListener(this);
		mobileBindRow.setOnClickListener(this);
		thirdAccountBind.setOnClickListener(this);
		rateApp.setOnClickListener(this);
		refereeRow.setOnClickListener(this);

	}


	
	private void initTitleBar() {
		titleBar = (YmTitleBar) findViewById(R.id.title_bar);
		showRightMore(titleBar);
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setRightVisible(View.VISIBLE);
		titleBar.setBackgroundColor(getResources().getColor(R.color.color_9400d3));
		titleBar.setLeftDrawable(R.drawable.btn_return_back);

		// Back finishes without setting a result, so a caller that used startActivityForResult
		// receives RESULT_CANCELED.
		titleBar.setLeftBtnListener(new OnTitleBarListener.OnClickBackListener() {
			@Override
			public void onClickBack() {
				finish();
			}
		});
	}
	
	/**
	 * Rebuilds the whole user section from the current login state. It is called from onCreate and
	 * again whenever the mobile-bind (102) or profile-edit (103) screen returns, whatever the
	 * result code. It expects a logged-in user whose avatar is non-null, because both are
	 * dereferenced without checks.
	 */
	private void initUserInfo() {
		currentUser = LoginUserManager.getInstance().getCurrentUser();
		nickname.setText(currentUser.nickname);
		
		avatarImage.setImageUrl(currentUser.avatar.getImageUrl(), R.drawable.default_avatar, ImageProcesserFactory.ProcessType.CIRCLE);
		// A null setting and any type other than Normal or Wifi both fall back to the smart-mode
		// label. onActivityResult repeats the same mapping for request 101, so a change to the
		// labels must be made in both places.
		PictureSetting.SettingType settingType = PictureSettingUtils.getPictureSetting();
		if (settingType == null) {
			pictureSettingValue.setText("智能模式");
		} else if (settingType == PictureSetting.SettingType.Normal) {
			pictureSettingValue.setText("普通（适合4G、3G或2G环境）");
		} else if (settingType == PictureSetting.SettingType.Wifi) {
			pictureSettingValue.setText("高质量（适合WiFi环境）");
		} else {
			pictureSettingValue.setText("智能模式");
		}
		//初始化设置绑定手机
		if (currentUser.isBindMobile()) {
			// The mobile row's label, number and action all follow isBindMobile; there is no
			// partially bound state.
			updateMobileBindView(true);
		} else {
			updateMobileBindView(false);
		}
		//初始化设置修改密码
		if (currentUser.loginPlatform != null && currentUser.loginPlatform != User.LoginPlatform.NONE) {
			// The password row and its divider are hidden for accounts that signed in through a
			// third-party platform. They show only when loginPlatform is null or NONE.
			changePassword.setVisibility(View.GONE);
			changePasswordDivider.setVisibility(View.GONE);
		} else{
			changePassword.setVisibility(View.VISIBLE);
			changePasswordDivider.setVisibility(View.VISIBLE);
		}
		//请求邀请朋友人数
		requestRefereeNum();
	}

	/**
	 * Plain launch with no extras; the activity reads everything it needs from LoginUserManager.
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, SettingActivity.class);
		context.startActivity(intent);
	}
	public static void startActivityForResult(Activity context, int requestCode) {
		Intent intent = new Intent(context, SettingActivity.class);
		context.startActivityForResult(intent, requestCode);
	}
	/**
	 * Request 101 refreshes the picture label only when the picture screen returned RESULT_OK.
	 * Requests 102 and 103 reload the user section, and 104 re-requests the referee count,
	 * regardless of result code. Code 256, passed to the addresses screen, falls to default and
	 * changes nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    PictureSetting.SettingType type = PictureSettingUtils.getPictureSetting();
                    if (type == null) {
                        pictureSettingValue.setText("智能模式");
                    } else if (type == PictureSetting.SettingType.Normal) {
                        pictureSettingValue.setText("普通（适合4G、3G或2G环境）");
                    } else if (type == PictureSetting.SettingType.Wifi) {
                        pictureSettingValue.setText("高质量（适合WiFi环境）");
                    } else {
                        pictureSettingValue.setText("智能模式");
                    }
                }
                break;
			case 102:
			initUserInfo();
			break;
			case 103:
			initUserInfo();
			break;
			case 104:
			requestRefereeNum();
			break;
		default:
			break;
		}
	}
	/**
	 * Only the screens started here with codes 101, 102, 103 and 104 are handled in
	 * onActivityResult. All other rows start their screen without expecting a result.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_edit_avatar:
			EditUserInfoActivity.startActivityForResult(this, 103);
			break;
			case R.id.tv_notification_setting:
			Intent notificationSetting = new Intent(this, NotificationSettingActivity.class);
			startActivity(notificationSetting);
			break;
            case R.id.rl_picture_setting:
                PictureSettingActivity.startActivityForResult(this, 101);
                break;
			case  R.id.tv_change_password:
			Intent changePassword = new Intent(this, ChangePasswordActivity.class);
			startActivity(changePassword);
			break;
			case R.id.tv_suggestion_feedback:
			Intent feedback = new Intent(this, SuggestionFeedbackActivity.class);
			startActivity(feedback);
			break;
			case R.id.tv_my_address:
			UiNavigation.startAddressesActivity(this, null, 256, "settingActivity");
			break;
			case R.id.tv_block_users:
			BlockUsersListActivity.startActivity(this);
			break;
			case R.id.invite_friends:
			Intent inviteFriendList = new Intent(this, InviteFriendListActivity.class);
			startActivity(inviteFriendList);
			break;
			case R.id.tv_log_out:
			// The left button is cancel and the right button is OK. The listener acts only when
			// btnLeft is false, so cancelling leaves the session untouched.
			DialogUtils.showDialog(this, "确定要退出当前账号？", "", getString(R.string.public_cancel), null, getString(R.string.public_ok),
			new OnYmDialogClickListener() {
				@Override
				public void onWarningDialogClick(DialogInterface dialog, boolean btnLeft) {
					if(!btnLeft){
						// Third-party sessions are logged out first, then the app-wide logout
						// runs, and the click flag is reset before the screen closes.
						LogoutAllThird.getInstance().logoutAll(SettingActivity.this);
						YmApp.getInstance().onLogout();
						ClickUtils.setSettingDetailClicked(false);
						finish();
					}
				}
			});
			break;
			case R.id.rl_about:
			Intent about = new Intent(this, AboutBraveroActivity.class);
			startActivity(about);
			break;
			case R.id.tv_clean_cache:
			StorageUtils.cleanCacheDir(this, new CleanCacheTask.CallBack() {
				@Override
				public void onFinished() {
				}
			});
            break;
			case R.id.rl_mobile_bind:
			MobileBindActivity.startActivityForResult(this, 102);
			break;
			case R.id.tv_third_account_bind:
			ThirdAccountBindActivity.startActivity(this);
			break;
			case R.id.tv_privacy_setting:
			PrivacySettingActivity.startActivity(this);
			break;
			case R.id.rate_app:
			// A market: URI needs an installed store app. Without one, startActivity throws
			// ActivityNotFoundException, which the catch swallows, so the tap simply does nothing.
			try {
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			} catch (Exception e) {
				//忽略异常
			}
			break;
			case R.id.rl_referee:
			RefereeActivity.startActivityForResult(this, 104);
			break;
			default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initTitleBar();
		initViews();
		initListeners();
		initUserInfo();
	}
	@Override
	protected void onDestroy() {		
		super.onDestroy();
		YmApp.getInstance().setUnReadMsgCount(null);
	}

	/**
	 * Requests the full user record but uses only refereeNum. Views change only in onSuccess, so a
	 * failed request leaves the row as it was.
	 */
	public void requestRefereeNum() {
		UserApis.requestUserInfo(SettingActivity.this, new YmAsyncHttpResponseHandler<User>(User.class, SettingActivity.this) {
			@Override
			public void onSuccess(User user) {
				// A positive count shows the row with the count followed by the people suffix, for
				// example 3 becomes "3人". Zero or a negative count hides both the row and its
				// divider.
				if (user.refereeNum > 0) {
					refereeRow.setVisibility(View.VISIBLE);
					refereeDivider.setVisibility(View.VISIBLE);
					refereeNum.setText(String.valueOf(user.refereeNum) + "人");
				} else {
					refereeRow.setVisibility(View.GONE);
					refereeDivider.setVisibility(View.GONE);
				}
			}
		});
	}
}
