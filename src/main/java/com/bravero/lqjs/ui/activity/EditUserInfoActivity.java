/*
 * Lets the signed-in user edit avatar, nickname, description, gender and region, then sends the
 * edits in one update call. loadUserInfo copies the stored user into the views and into the
 * province, city, district and gender fields. The pickers and onActivityResult overwrite those
 * fields, and submitUserInfo compares them with the stored user to decide whether anything
 * changed. A new avatar makes a pick-and-crop round trip into avatarFile and is uploaded on
 * request 0; only the token that comes back is sent with the update. On success the returned user
 * replaces the one held by LoginUserManager and the screen finishes.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.UploadApis;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.ImageResult;
import com.bravero.lqjs.net.http.response.UserResult;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.net.model.YMCtoCArea;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.EditAvatarUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;

import java.io.File;

/**
 * 编辑用户信息界面
 */
public class EditUserInfoActivity extends BaseActivity implements OnClickListener {
	/**
	 * Request codes for the region pickers. They stay distinct from the 0, 2 and 3 that the avatar
	 * flow uses, so the switch in onActivityResult can tell the results apart.
	 */
	public final static int request_code_province = 100;
	public final static int request_code_city = 200;

	WebImageView avatarView;
	TextView genderView;
	// 编辑信息界面
	private EditText nicknameView;
	private TextView regionView;
	private TextView phoneView;
	private TextView descriptionView;
	private LinearLayout avatarContainer;

	/**
	 * Crop target file. onSaveInstanceState keeps it across recreation, and onDestroy deletes it
	 * once the screen finishes.
	 */
	File avatarFile;
	/**
	 * Token returned by the avatar upload. It stays null until an upload succeeds, and a non-empty
	 * value on its own counts as one change in submitUserInfo.
	 */
	String avatarToken;
	YmTitleBar titleBar;

	private User currentUser;
	private RelativeLayout provinceLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout genderLayout;

	/**
	 * Working region selection. It starts from the stored user, is replaced by the picker results,
	 * and is sent as it stands on submit.
	 */
	private YMCtoCArea province;
	private YMCtoCArea city;
	private YMCtoCArea district;

	/**
	 * Working gender value. It is -1 only until loadUserInfo copies the stored user's gender, and
	 * submitUserInfo sends it only when it differs from the stored one.
	 */
	int gender = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_user_info);

		// On recreation, gets the crop file path back so that a pending crop or upload result
		// still finds its file.
		if (savedInstanceState != null) {
			avatarFile = (File) savedInstanceState.getSerializable("avatar");
		}

		initTitleBar();
		bindViews();
		bindListeners();
		// Runs last because it fills the views bound just above.
		loadUserInfo();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("avatar", avatarFile);
	}

	private void initTitleBar() {
		titleBar = (YmTitleBar) this.findViewById(R.id.titleBar);
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setRightVisible(View.VISIBLE);
		titleBar.setBackgroundColor(Color.WHITE);
		titleBar.setTitle(this.getResources().getString(R.string.userinfo));
		titleBar.setLeftDrawable(R.drawable.yw_title_back);
		titleBar.setRightTextColor(R.color.YM05);
		titleBar.setRightText(R.string.finish);
		titleBar.setRightMargins(0, 0, 10, 0);

		// Back leaves with RESULT_CANCELED and discards the edits; the right-hand Finish button
		// submits them.
		titleBar.setLeftBtnListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		titleBar.setRightBtnListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submitUserInfo();
			}
		});
	}

	private void bindViews() {
		avatarView = (WebImageView) findViewById(R.id.avatarView);
		nicknameView = (EditText) findViewById(R.id.nicknameView);
		regionView = (TextView) findViewById(R.id.regionView);
		genderView = (TextView) findViewById(R.id.genderView);
		phoneView = (TextView) findViewById(R.id.phoneView);
		descriptionView = (TextView) findViewById(R.id.descriptionView);
		avatarContainer = (LinearLayout) findViewById(R.id.avatarContainer);
		provinceLayout = (RelativeLayout) findViewById(R.id.provinceLayout);
		cityLayout = (RelativeLayout) findViewById(R.id.cityLayout);
		genderLayout = (RelativeLayout) findViewById(R.id.genderLayout);
	}

	private void bindListeners() {
		avatarView.setOnClickListener(this);
		genderView.setOnClickListener(this);
		regionView.setOnClickListener(this);
		phoneView.setOnClickListener(this);
		avatarContainer.setOnClickListener(this);
		provinceLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
	}

	/**
	 * 载入用户基本信息：头像、昵称、简介、性别和地区
	 */

	private void loadUserInfo() {
		// The stored user is kept as currentUser, the baseline that submitUserInfo compares
		// against; nothing is written back to it here.
		User user = LoginUserManager.getInstance().getCurrentUser();
		currentUser = user;

		avatarView.setImageUrl(user.avatar.getImageUrl(), R.drawable.default_no_login_avatar, ProcessType.CIRCLE);// 载入头像
		String nickname = TextUtils.isEmpty(user.nickname) ? "" : user.nickname;
		nicknameView.setText(nickname);
		// Puts the cursor after the nickname and keeps the keyboard closed when the screen opens.
		nicknameView.setSelection(nickname.length());
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nicknameView.getWindowToken(), 0);
		descriptionView.setText(TextUtils.isEmpty(user.description) ? "" : user.description);
		gender = user.gender;
		if(user.gender == 0){
			genderView.setText("男士");
		}else if(user.gender == 1){
			genderView.setText("女士");
		}else{
			genderView.setText("不填写");
		}
		
		// 地区只在省、市、区都存在时显示
		if (user.province != null) {
			// Each level is copied as soon as it exists. Province and city can therefore be held
			// while the region text stays blank because the district is missing.
			province = user.province;
			if (user.city != null) {
				city = user.city;
				if (user.district != null) {
					district = user.district;
					regionView
							.setText(user.province.name + " "
									+ user.city.name + " "
									+ user.district.name);
				}
			}
		}
	}

	final void submitUserInfo() {
		BaseUser baseUser = new BaseUser();

		// The trimmed nickname must not be empty. For example, a nickname of only spaces is
		// rejected before any changes are counted.
		String nickname = nicknameView.getText().toString().trim();
		if (TextUtils.isEmpty(nickname)) {
			YmToastUtils.showToast(this, "昵称不能为空");
			return;
		}
		baseUser.nickname = nickname;
		String desc = descriptionView.getText().toString().trim();
		baseUser.description = desc;

		// Counts edited fields, and the request goes out only when at least one counts. For
		// example, changing only gender from 0 to 1 gives 1 and sends gender=1; changing nothing
		// gives 0 and shows 资料无变更.
		int modifyCount = 0;
		// 判断用户是否作出了更改
		if (!nickname.equals(currentUser.nickname)) {
			modifyCount++;
		}
		if (!desc.equals(currentUser.description)) {
			modifyCount++;
		}

		// Region is compared by name when the user already had one, and a first region counts as
		// a change. City is then expected on both sides; a city picked on its own clears the
		// district, so either district may be missing.
		if (currentUser.province != null) {
			if (!province.name.equals(currentUser.province.name)) {
				modifyCount++;
			}
			if (!city.name.equals(currentUser.city.name)) {
				modifyCount++;
			}
			if (!TextUtils.equals(areaName(district), areaName(currentUser.district))) {
				modifyCount++;
			}
		} else if (province != null) {
			modifyCount++;
		}
		// Gender is put on the request only when it changed; the other fields are always filled.
		if (currentUser.gender != gender) {
			modifyCount++;
			baseUser.gender = gender;
		}
		// The whole region is sent every time, whether it changed or not.
		baseUser.province = province;
		baseUser.city = city;
		baseUser.district = district;

		if (!TextUtils.isEmpty(avatarToken)) {
			modifyCount++;
		}
		// An avatar object is always attached. It carries a null token when no upload has
		// succeeded.
		baseUser.avatar = new BaseImage();
		baseUser.avatar.setToken(avatarToken);
		if (modifyCount < 1) {
			YmToastUtils.showToast(this, "资料无变更");
			return;
		}

		// On success the server's user replaces the cached one so that other screens see the edit,
		// then the screen closes. On error the screen stays open and shows the message.
		showLoadingProgress();
		UserApis.updateUserInfo(baseUser, new ResponseCallbackImpl<UserResult>(
				this) {
			@Override
			public void onResponseSuccess(UserResult result) {
				dismissLoadingProgress();

				LoginUserManager.getInstance().updateCurrentUser(result.rs);
				finish();
			}

			@Override
			public void onResponseError(int error_code, String error_msg) {
				dismissLoadingProgress();
				YmToastUtils.showToast(EditUserInfoActivity.this, error_msg);
			}
		});

	}

	/**
	 * Name lookup that accepts null, for use with TextUtils.equals. A missing district on either
	 * side compares without dereferencing null, and two missing districts count as equal.
	 */
	private static String areaName(YMCtoCArea area) {
		return area == null ? null : area.name;
	}

	/**
	 * Plain launch helpers. Neither passes extras, since the screen reads the user from
	 * LoginUserManager.
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, EditUserInfoActivity.class);
		context.startActivity(intent);
	}

	public static void startActivityForResult(Activity activity, int req_code) {
		Intent intent = new Intent(activity, EditUserInfoActivity.class);
		activity.startActivityForResult(intent, req_code);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(RESULT_CANCELED);
		this.finish();
	}

	@Override
	protected void onDestroy() {
		// Removes the temporary crop file when the screen is left for good; a recreated screen
		// gets it back from the saved state.
		if (isFinishing()) {
			EditAvatarUtils.deleteFile(avatarFile);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.avatarView:// 更换头像
			EditAvatarUtils.showSelectPhotoDialog(this, "设置头像",
					photoDialogListener);
			break;
		case R.id.genderLayout:// 选择性别
			new EditGenderDialog(this) {
			}.show();
			break;
		// genderView and regionView forward to their rows with performClick, so a row and its
		// value open the same picker.
		case R.id.genderView:
			genderLayout.performClick();
			break;
		case R.id.provinceLayout:
			ProvinceActivity.startActivityForResult(EditUserInfoActivity.this, 2, request_code_province);// 选择地区
			break;
		case R.id.regionView:
			provinceLayout.performClick();
			break;
		case R.id.cityLayout:
			// The city list is scoped by province.id, so a province has to be chosen first.
			if (province == null) {
				showToast("请先选择省份");
			} else {
				CityActivity.startActivityForResult(EditUserInfoActivity.this, province.id, request_code_city);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Records which item the photo dialog chose, before the dialog's own handler runs. cropAvatar,
	 * called later from onActivityResult, then passes the matching source to cropPicture.
	 */
	private int pickSource;
	AdapterView.OnItemClickListener photoDialogListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int selection, long id) {
			pickSource = selection;
			new OnAvatarDialogItemClickListener(EditUserInfoActivity.this).onItemClick(parent, view, selection, id);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results are dropped, except for request 2, which still crops avatarFile when one
		// exists.
		if (resultCode != RESULT_OK) {
			if (requestCode != 2) {
				return;
			}
			if (avatarFile != null) {
				cropAvatar(Uri.fromFile(avatarFile));
			}
			return;
		}
		switch (requestCode) {
		// Uploads the cropped file. The Finish listener is removed while the upload runs so that a
		// submit cannot go out without the new token, and both callbacks put it back.
		case 0:// 上传头像
			showLoadingProgress();
			titleBar.setRightBtnListener(null);
			UploadApis.publicPic(avatarFile, new ResponseCallbackImpl<ImageResult>(this) {
				@Override
				public void onResponseSuccess(ImageResult result) {
					dismissLoadingProgress();
					// Only the token reaches submitUserInfo; the image URL is used just to preview
					// the upload.
					avatarToken = result.rs.token;
					avatarView.setImageUrl(result.rs.getImageUrl());
					titleBar.setRightBtnListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							submitUserInfo();
						}
					});
				}

				@Override
				public void onResponseError(int error_code, String error_msg) {
					YmToastUtils.showToast(EditUserInfoActivity.this,
							error_msg);

					dismissLoadingProgress();
					titleBar.setRightBtnListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							submitUserInfo();
						}
					});
				}
			});

			break;
		case 2:
			cropAvatar(Uri.fromFile(avatarFile));
			break;
		// Request 3 crops the URI returned in data, whereas request 2 crops the file in
		// avatarFile.
		case 3:
			cropAvatar(data.getData());
			break;

		// A province pick returns all three levels and replaces the whole region.
		case request_code_province:// 相应选择地址消息
			province = (YMCtoCArea) data.getSerializableExtra("province");
			city = (YMCtoCArea) data.getSerializableExtra("city");
			district = (YMCtoCArea) data.getSerializableExtra("district");
			regionView.setText(province.name + " " + city.name + " "
					+ district.name);
			break;
		// A city pick keeps the province, clears the district and shows only province and city.
		// submitUserInfo then compares the missing district through areaName.
		case request_code_city:
			city = (YMCtoCArea) data.getSerializableExtra("area");
			district = null;
			regionView.setText(province.name + " " + city.name);
			break;
		default:
			break;
		}
	}

	/**
	 * 裁剪拍照或图库选择的图片
	 * */
	private void cropAvatar(Uri source) {
		// Either pick source creates avatarFile once, on first use, and reuses it afterwards.
		// Later crops therefore overwrite the same file that request 0 uploads and onDestroy
		// deletes.
		if (pickSource == 0) {
			if (avatarFile == null) {
				avatarFile = EditAvatarUtils.createImageFile();
			}
			EditAvatarUtils.cropPicture(this, source, pickSource, avatarFile);
		} else {
			if (avatarFile == null) {
				avatarFile = EditAvatarUtils.createImageFile();
			}
			EditAvatarUtils.cropPicture(this, source, pickSource, avatarFile);
		}
	}
}
