/*
 * Hosts the bottom tab bar and swaps four fragments inside R.id.content, keeping one instance of
 * each in fragmentMap under its simple class name and hiding every other one whenever one is
 * shown. Tab clicks, deep-link "uri" extras, "from" and "msgtype" extras, login results from
 * onActivityResult and the shared static LogonActivity.from value read in onResume all end in
 * showFragment. LogonActivity.from records which tab to restore after the login flow returns, so
 * the methods here rewrite it before leaving a tab. checkTabRadio then re-selects the radio button
 * that matches the tag of currentFragment.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.receiver.LocalBcManager;
import com.bravero.lqjs.receiver.PushProcess;
import com.bravero.lqjs.ui.fragment.HomeFragment;
import com.bravero.lqjs.ui.fragment.MessagesFragment;
import com.bravero.lqjs.ui.fragment.MyFragment;
import com.bravero.lqjs.ui.fragment.NearbyCityFragment;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.utility.ConfigUtils;
import com.bravero.ymsdk.utility.Utils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * These tags equal getSimpleName of each class, so they match the tag showFragment computes
	 * and attaches to the fragment, which the tag comparisons in syncFromCurrentTag and
	 * checkTabRadio rely on.
	 */
	private static final String messagesTag = MessagesFragment.class
			.getSimpleName();
	private static final String homeTag = HomeFragment.class.getSimpleName();
	private static final String nearbyCityTag = NearbyCityFragment.class
			.getSimpleName();
	private static final String myTag = MyFragment.class.getSimpleName();

	TextView messageCountView;
	View loginMask;
	
	private Fragment currentFragment;
	private RadioGroup rgTabs;
	/**
	 * Is 1 after home was chosen, 2 after nearby, and 0 after any other tab, so a second tap on
	 * the same tab can be told apart from a switch and trigger backTop.
	 */
	private int currentTab = 1;	
	/**
	 * Holds at most one fragment per class, created lazily by showFragment; nothing removes
	 * entries here.
	 */
	private HashMap<String, Fragment> fragmentMap = new HashMap<String, Fragment>();
	Dialog guideDialog;

	/**
	 * Static, so it outlives this instance; handleMsgIntent sets it and showFragment passes it to
	 * MessagesFragment.setType, with -1 meaning no message type.
	 */
	private static int msgType = -1;
	public static final String TAG = MainActivity.class.getSimpleName();
	
	/**
	 * 1 home, 2 publish, 3 messages, 4 profile, 5 nearby, as the tab buttons do. Value 0 falls to
	 * default, and the callers then show home themselves. subTabIndex is not read.
	 */
	private void switchTab(int tabValue, int subTabIndex) {

		switch (tabValue) {
		case 1:
			showFragment(HomeFragment.class);
			// showFragment has already made home current, so only the old currentTab value decides
			// whether this was a repeat tap that scrolls home back to the top.
			if (currentTab == 1 && currentFragment instanceof HomeFragment) {
				((HomeFragment) currentFragment).backTop();
			}
			currentTab = 1;
			break;
		case 3:
			YmAnalysisUtils.customEventWithLable(this, "35", "底bar消息");
			showFragmentRequireLogin(MessagesFragment.class,
					SysConstant.REQUEST_LogonActivity_from_messages, 4);
			currentTab = 0;

			break;
		case 2:
			// Publish is an activity, not a fragment; when logged out, login runs with
			// REQUEST_PUBLIC and onActivityResult opens PublicProductActivity on RESULT_OK.
			if (!LoginUserManager.getInstance().isLogin()) {
				LogonActivity.startActivityForResult(this, SysConstant.REQUEST_PUBLIC, 2);
			} else {
				this.startActivity(new Intent(this, PublicProductActivity.class));
			}
			currentTab = 0;
			break;
		case 4:
			showFragmentRequireLogin(MyFragment.class, SysConstant.REQUEST_MY_REGISTER, 3);
			currentTab = 0;
			break;
		case 5:
			showFragment(NearbyCityFragment.class);
			// onResume's case 2 does nothing, so this value keeps the current fragment when the
			// activity resumes.
			LogonActivity.from = 2;
			currentTab = 2;
			break;
		default:
			break;
		}

	}

	/**
	 * Builds one transaction that hides every visible cached fragment, adds the target if it is
	 * new or refreshes it if cached, shows it and records it as currentFragment. If newInstance
	 * throws, the hides are still committed and currentFragment keeps its old value.
	 */
	private void showFragment(Class<? extends Fragment> clazz) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		String tag = clazz.getSimpleName();
		Fragment fragment = fragmentMap.get(tag);
		// The target is hidden here too when visible; the show later in the same transaction
		// undoes that.
		for (Map.Entry<String, Fragment> entry : fragmentMap.entrySet()) {
			if (!entry.getValue().isHidden()) {
				transaction.hide(entry.getValue());
			}
		}
		try {
			if (fragment == null) {
				// newInstance needs a public no-argument constructor on each fragment class.
				fragment = clazz.newInstance();
				if (tag.equals(messagesTag)) {
					((MessagesFragment) fragment).setType(msgType);
				}
				fragmentMap.put(tag, fragment);
				transaction.add(R.id.content, fragment, tag);
			} else {
				if (tag.equals(nearbyCityTag)) {
					// Hide and show do not run the fragment lifecycle, so onResume is called
					// directly to let a cached fragment refresh.
					fragment.onResume();
				}
				if (tag.equals(myTag)) {
					fragment.onResume();
				}
				if (tag.equals(messagesTag)) {
					fragment.onResume();
					if (fragment instanceof MessagesFragment) {
						// A "type" of 2, from the three-argument startActivity, opens messages tab
						// 2 once; the extra is then overwritten with -1, so later shows fall back
						// to setType(msgType).
						int tempType = getIntent().getIntExtra("type", 0);
						if(tempType == 2){
							((MessagesFragment)fragment).selectedTab = 2;
							((MessagesFragment) fragment).setDefaultPage();
							getIntent().putExtra("type", -1);
						}else{
							((MessagesFragment) fragment).setType(msgType);
						}
					}
				}
			}
			transaction.show(fragment);
			setmFragment(fragment);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// commitAllowingStateLoss lets this run from onActivityResult and onResume without
		// throwing if state was already saved.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * When logged out, starts login with requestCode and tabIndex, and onActivityResult shows the
	 * fragment later. When logged in, stores tabIndex in LogonActivity.from so onResume reshows
	 * the same tab: 3 maps to MyFragment and 4 to MessagesFragment.
	 */
	private void showFragmentRequireLogin(Class<? extends Fragment> clazz, int requestCode,
			int tabIndex) {
		if (!LoginUserManager.getInstance().isLogin()) {
			LogonActivity.startActivityForResult(this, requestCode, tabIndex);
		} else {
			LogonActivity.from = tabIndex;
			showFragment(clazz);
		}
	}

	/**
	 * Registered in onResume and unregistered in onDestroy.
	 */
	private BroadcastReceiver messageCountReceiver = new UnReadMsgReceiver(this);

	public Fragment getmFragment() {
		return currentFragment;
	}

	public void setmFragment(Fragment mFragment) {
		this.currentFragment = mFragment;
	}

	/**
	 * Acts only for a logged-in user; a missing "msgtype" extra resets msgType to -1 and returns
	 * false. On success from becomes -1, which onResume's default branch ignores, and true tells
	 * callers to skip the home fallback.
	 */
	private boolean handleMsgIntent(Intent intent) {
		if (intent != null && LoginUserManager.getInstance().isLogin()) {
			msgType = intent.getIntExtra("msgtype", -1);
			if (msgType != -1) {
				showFragment(MessagesFragment.class);
				LogonActivity.from = -1;
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps the host to a "from" value: home 0, nearby 5, publish 2, message 3, profile 4. Example:
	 * host "message" with tab_idx=2 gives from 3 and sub_tab_idx 2. Other hosts go to UiNavigation
	 * and return false. A null or empty uri returns true with the extras unchanged.
	 */
	public boolean handleByMain(String uri) {
		int defaultTabValue = 0;
		boolean jumpFromUri = true;
		if (!TextUtils.isEmpty(uri)) {
			Uri data = Uri.parse(uri);
			String host = data.getHost();
			String tabIndexString = data.getQueryParameter("tab_idx");
			// A tab_idx that is not an integer makes Integer.valueOf throw NumberFormatException.
			int tabIndex = TextUtils.isEmpty(tabIndexString) ? -1 : Integer.valueOf(tabIndexString);
			if ("home".equals(host)) {
				defaultTabValue = 0;
			} else if ("nearby".equals(host)) {
				defaultTabValue = 5;
			} else if ("publish".equals(host)) {
				defaultTabValue = 2;
			} else if ("message".equals(host)) {
				defaultTabValue = 3;
			} else if ("profile".equals(host)) {
				defaultTabValue = 4;
			} else {
				UiNavigation.handlUri(this, uri);
				return false;
			}
			// Results go into the current intent, because callers read "from" and "sub_tab_idx"
			// back through getIntent().
			this.getIntent().putExtra("from", defaultTabValue);
			this.getIntent().putExtra("sub_tab_idx", tabIndex);
		}
		return jumpFromUri;
	}

	private void registerMessageReceiver() {
		LocalBcManager.registerReceiver(messageCountReceiver, new IntentFilter(
				SysConstant.INTENT_FILTER_FOR_MESSAGECOUNT_NAME));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Resets the shared value so a later resume of this activity shows home.
		LogonActivity.from = 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK switch nothing, but the radio group is still re-synced
		// below.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == SysConstant.REQUEST_SettingActivity) {
				showFragment(HomeFragment.class);
			} else if (requestCode == SysConstant.REQUEST_LogonActivity_from_my) {
				showFragment(MyFragment.class);
			} else if (requestCode == SysConstant.REQUEST_LogonActivity_from_friend) {
				showFragment(NearbyCityFragment.class);
			} else if (requestCode == SysConstant.REQUEST_PUBLIC) {
				this.startActivity(new Intent(this, PublicProductActivity.class));
			} else if (requestCode == SysConstant.REQUEST_LOGOUT) {
				showFragment(HomeFragment.class);
			} else if (requestCode == SysConstant.REQUEST_MY_REGISTER) {
				showFragment(MyFragment.class);
			} else if (requestCode == SysConstant.REQUEST_LogonActivity_from_messages) {
				showFragment(MessagesFragment.class);
			} else if (requestCode == SysConstant.REQUEST_CODE_TO_PUBLIC_TOPIC) {
				showFragment(NearbyCityFragment.class);
			} else if ((0xffff & requestCode) == 103) {
				// request started from a fragment: only the low 16 bits hold its code
				showFragment(NearbyCityFragment.class);
			} else {
				// Any other successful request code ends on the profile fragment.
				showFragment(MyFragment.class);
			}
		}
		checkTabRadio();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Cleared before every click; the nearby branch sets it again to 2.
		LogonActivity.from = 0;
		switch (id) {
		case R.id.buttonA: {
			showFragment(HomeFragment.class);
			if (currentTab == 1 && currentFragment instanceof HomeFragment) {
				((HomeFragment) currentFragment).backTop();
			}
			currentTab = 1;
		}
			break;

		case R.id.buttonB: {
			YmAnalysisUtils.customEventWithLable(this, "22", "附近页面");
			showFragment(NearbyCityFragment.class);
			// Same repeat-tap check as home: backTop runs only if nearby was already the last tab.
			if (currentTab == 2 && currentFragment instanceof NearbyCityFragment) {
				((NearbyCityFragment) currentFragment).backTop();
			}
			LogonActivity.from = 2;
			currentTab = 2;
		}
			break;

		case R.id.buttonC:
		{
			if (!LoginUserManager.getInstance().isLogin()) {
				LogonActivity.startActivityForResult(this, SysConstant.REQUEST_PUBLIC,
						2);
			} else {
				this.startActivity(new Intent(this, PublicProductActivity.class));
			}

			// Records the tab of the fragment still on screen, so onResume restores it when
			// publishing returns.
			syncFromCurrentTag();
			currentTab = 0;
		}
			break;

		case R.id.buttonD:
			YmAnalysisUtils.customEventWithLable(this, "35", "底bar消息");
			MessagesFragment.isLoginFromMainActivity=true;
			showFragmentRequireLogin(MessagesFragment.class,
					SysConstant.REQUEST_LogonActivity_from_messages, 4);
			currentTab = 0;
			break;

		case R.id.buttonE: {
			showFragmentRequireLogin(MyFragment.class, SysConstant.REQUEST_MY_REGISTER, 3);
			currentTab = 0;
		}
			break;
		default:
			break;
		}
	}
	/**
	 * Uses the codes that onResume's switch reads: home 0, nearby 1, profile 3, messages 4. A null
	 * currentFragment leaves from unchanged.
	 */
	private void syncFromCurrentTag(){
		if(currentFragment!=null){
			String tag =currentFragment.getTag();
			if(tag.equals(homeTag)){
				LogonActivity.from = 0;
			}
			if(tag.equals(nearbyCityTag)){
				LogonActivity.from = 1;
			}
			if(tag.equals(myTag)){
				LogonActivity.from = 3;
			}
			if(tag.equals(messagesTag)){
				LogonActivity.from = 4;
			}
			
		}
	}
	/**
	 * Does nothing while currentFragment is null. Publish has no fragment, so buttonC is never
	 * checked from here.
	 */
	private void checkTabRadio() {
		if (currentFragment != null) {
			String tag = currentFragment.getTag();
			if (tag.equals(homeTag)) {
				rgTabs.check(R.id.buttonA);
			}
			if (tag.equals(nearbyCityTag)) {
				rgTabs.check(R.id.buttonB);
			}
			if (tag.equals(myTag)) {
				rgTabs.check(R.id.buttonE);
			}
			if (tag.equals(messagesTag)) {
				rgTabs.check(R.id.buttonD);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		messageCountView = (TextView) findViewById(R.id.textViewD);
		rgTabs = (RadioGroup) findViewById(R.id.bottomBar);
		loginMask = findViewById(R.id.ivLoginMask);
		showGuideIfNeeded();
		String mAction = getIntent().getStringExtra("uri");
		// The return value is ignored here, so for an unknown host switchTab still runs with
		// whatever "from" the intent already had.
		this.handleByMain(mAction);
		switchTab(getIntent().getIntExtra("from", 0), -1);
		// Home is the fallback only when no message intent was handled and switchTab showed no
		// fragment, for example from 0 or 2, or a logged-out 3 or 4.
		if (!handleMsgIntent(getIntent()) && currentFragment == null) {
			showFragment(HomeFragment.class);
		}
		// The update check runs only when the activity opens on home.
		if (currentTab == 1 && currentFragment instanceof HomeFragment) {
			AboutBraveroActivity.checkUpdate(MainActivity.this);
		}
		checkTabRadio();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent() return the new extras for handleByMain, handleMsgIntent and
		// the messages branch of showFragment.
		this.setIntent(intent);
		if (handleByMain(intent.getStringExtra("uri"))) {
			switchTab(getIntent().getIntExtra("from", 0), getIntent().getIntExtra("sub_tab_idx", 0));
			// Unless a message intent was handled or from is 5, home is shown after switchTab,
			// replacing whatever switchTab displayed.
			if (!handleMsgIntent(getIntent()) && getIntent().getIntExtra("from", 0) != 5) {
				showFragment(HomeFragment.class);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogonActivity.from = 0;
		LocalBcManager.unregisterReceiver(messageCountReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PushProcess.setMiPushUserAccount();
		registerMessageReceiver();
		// The mask is hidden for logged-out users; this method never makes it visible again.
		if (!LoginUserManager.getInstance().isLogin()) {
			loginMask.setVisibility(View.GONE);
		}
		if (LoginUserManager.getInstance().isLogin()) {

			// from is 0 to 4 per syncFromCurrentTag and showFragmentRequireLogin; 2, -1 and other
			// values keep the current fragment.
			switch (LogonActivity.from) {
			case 0:
				showFragment(HomeFragment.class);
				break;
			case 1:
				showFragment(NearbyCityFragment.class);
				break;
			case 2:
				break;
			case 3:
				showFragment(MyFragment.class);
				break;
			case 4:
				showFragment(MessagesFragment.class);
				
				break;
			default:
				break;
			}
		}
		checkTabRadio();
	}

	private void showGuideIfNeeded() {
		// The guide appears once per VERSION_NAME: a stored version equal to it skips the dialog,
		// and showing the dialog stores it.
		String version = ConfigUtils.getString("guide_pub_version");
		if(!TextUtils.isEmpty(version) && version.equals(SysConstant.VERSION_NAME)){
		}else{
			guideDialog = new Dialog(this, R.style.exit_dialog);
			Window mWindow = guideDialog.getWindow();
			// requestFeature must come before any content is set, so it precedes show and
			// setContentView.
			mWindow.requestFeature(Window.FEATURE_NO_TITLE);
			guideDialog.show();
			int statusBarHeight = Utils.getStatusBarHeight(this);
			guideDialog.setContentView(R.layout.layout_public_guide_page);
			mWindow.setGravity(Gravity.TOP | Gravity.START);
			WindowManager.LayoutParams lp = mWindow.getAttributes();
			lp.width = SysConstant.SCREENWIDTH;
			// The dialog fills the screen below the status bar; for example a 1920 screen height
			// with a 60 status bar gives 1860.
			lp.height = SysConstant.SCREENHEIGHT - statusBarHeight;
			mWindow.setAttributes(lp);
			ImageView mView = (ImageView) guideDialog.findViewById(R.id.iv_guide_public_first_close);
			mView.setOnClickListener(new DismissDialogClickListener(this));
			ConfigUtils.putString("guide_pub_version", SysConstant.VERSION_NAME);
			
		}
		

		
	}

	public static void startActivity(Context from, int intentValue) {
		Intent intent = new Intent(from, MainActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing MainActivity in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("from", intentValue);
		from.startActivity(intent);
	}

	public static void startActivity(Context from, int intentValue, int tabValue) {
		Intent intent = new Intent(from, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("from", intentValue);
		// "type" is read only by the messages branch of showFragment, where 2 selects messages tab
		// 2.
		intent.putExtra("type", tabValue);
		from.startActivity(intent);
	}

	public static void startActivity(Context context, String uri) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The uri is turned into "from" and "sub_tab_idx" extras by handleByMain on arrival.
		intent.putExtra("uri", uri);
		context.startActivity(intent);
	}
}
