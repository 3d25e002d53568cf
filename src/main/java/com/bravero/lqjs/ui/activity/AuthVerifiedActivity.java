/*
 * Shows an identity-verification form (real name, ID number and card photos) in one of four states
 * given by the VerifiedType in the intent. onCreate binds the views, then readIntentExtras applies
 * that state, adds the photo slots and, when no renew key was passed, asks the server for the
 * existing certificate through IdCertQueryCallback. The action button hands off to the enum:
 * unverified submits and failed opens a renew page. Submitting validates the text fields and
 * photos, turns the photo items into tokens and sends them with the renew key. validateInputs and
 * validatePhotos store realName, idNumber and productPicItems, which submit and submitAuth then
 * read, so validation has to run before sending.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.AuthApis;
import com.bravero.lqjs.net.model.IDCertInfo;
import com.bravero.lqjs.net.model.ProductPicToken;
import com.bravero.lqjs.net.model.ProductPicTokens;
import com.bravero.lqjs.ui.model.PublicProductPicItem;
import com.bravero.lqjs.ui.widget.UploadCardPhotoItemView.PhotoType;
import com.bravero.lqjs.ui.widget.UploadCardPhotoView;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.CTOCUtils;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.widget.richtext.YmRichText;
import com.bravero.ymsdk.widget.richtext.parser.DoubleQuoteParser;

import java.util.ArrayList;
import java.util.List;

public class AuthVerifiedActivity extends BaseActivity implements View.OnClickListener {
	public static final String VERIFIED_TYPE_KEY = "verified_type_key";
	/**
	 * Extra key for the renew key; when its value is present the page skips the certificate query
	 * and sends the key with the registration.
	 */
	public static final String VERIFIED_RENEW_VERIFIED_KEY = "renew_verified_key";
	public static final String VERIFIED_RENEW_VERIFIED_VALUE = "renew_verified_value";
	YmTitleBar titleBar;
	boolean submitted;
	/**
	 * Empty or null for a first submission. Otherwise it is sent to registerIDCertInfo and passed
	 * on to the renew page opened from the failed state.
	 */
	String renewKey;
	UploadCardPhotoView photoView;
	/**
	 * Null when the intent carries no type; readIntentExtras then applies no state and adds no
	 * photo slots.
	 */
	VerifiedType verifiedType;

	/**
	 * Set by validatePhotos and read by submit, so it holds the items of the most recent
	 * validation.
	 */
	private List<PublicProductPicItem> productPicItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_card);
		// Views must be bound before readIntentExtras, because applying the state and adding photo
		// slots both use these fields.
		initViews();
		readIntentExtras();
	}

	private YmRichText unverifiedTipView;

	private View verifyingView;

	private View failedView;

	private View succeedTipView;

	private TextView failReasonView;

	private TextView reasonView;

	private YmRichText succeedRichText;

	private void initViews() {
		initTitleBar();
		initStatusViews();
		initInputs();
		initSuccessViews();
		initPhotoViews();
		bindActionButton();
	}

	private View photoContainer;

	private EditText realNameEdit;

	private EditText idNumberEdit;

	private TextView actionButton;

	private View succeedView;

	private TextView succeedHintText;

	private void initPhotoViews() {
		photoContainer = findViewById(R.id.photo_container);
		photoView = (UploadCardPhotoView)findViewById(R.id.auth_user_photo_view);
	}

	private void initSuccessViews() {
		succeedView = findViewById(R.id.verified_succeed_view);
		succeedHintText = (TextView)findViewById(R.id.verified_succeed_text_hint);
	}

	private void initInputs() {
		realNameEdit = (EditText)findViewById(R.id.user_real_name_edit);
		idNumberEdit = (EditText)findViewById(R.id.user_id_number_edit);
	}

	private void bindActionButton() {
		actionButton = (TextView)findViewById(R.id.action_button);
		actionButton.setOnClickListener(this);
	}

	private void initStatusViews() {
		unverifiedTipView = (YmRichText)findViewById(R.id.verified_tip);
		verifyingView = findViewById(R.id.verified_verifying);
		failedView = findViewById(R.id.verified_failed);
		succeedTipView = findViewById(R.id.user_authentified_hint);
		failReasonView = (TextView)findViewById(R.id.verified_reason);
		reasonView = (TextView)findViewById(R.id.verify_reason);
		succeedRichText = (YmRichText)findViewById(R.id.user_authentified_succeed_hint);
	}

	private void initTitleBar() {
		titleBar = (YmTitleBar)findViewById(R.id.user_auth_title_bar);
		titleBar.setLeftBtnListener(new AuthVerifiedCloseListener(this));
	}

	/**
	 * Failed: inputs stay locked, but the button stays visible with a new label, so
	 * VerifiedType.onClick can open a renew page.
	 */
	public void showVerifyFailed() {
		showFailedState();
		lockInputs();
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setText(R.string.to_re_auth);
	}

	/**
	 * Succeeded: hides the photo area and the button entirely and gives the locked inputs the same
	 * dimmed colour as the success hint.
	 */
	public void showVerifySucceed() {
		showSucceedState();
		lockInputs();
		realNameEdit.setTextColor(getResources().getColor(R.color.shop_login_ui_trans_white));
		idNumberEdit.setTextColor(getResources().getColor(R.color.shop_login_ui_trans_white));
		succeedView.setVisibility(View.VISIBLE);
		succeedHintText.setTextColor(getResources().getColor(R.color.shop_login_ui_trans_white));
		photoContainer.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);
	}

	public void showVerifying() {
		showVerifyingState();
		// INVISIBLE hides the button but keeps its space in the layout, unlike GONE in the
		// succeeded state.
		actionButton.setVisibility(View.INVISIBLE);
		lockInputs();
	}

	/**
	 * Only state that does not call lockInputs, so the fields keep their state as inflated.
	 */
	public void showUnVerified() {
		showUnverifiedState();
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setText(R.string.start_auth);
	}

	/**
	 * The resource text goes through CTOCUtils.toDBC before rendering, and the shared
	 * DoubleQuoteParser instance gets a click listener bound to this activity on each call.
	 */
	private void showRichTextRes(int resId, YmRichText textView) {
		DoubleQuoteParser parser = DoubleQuoteParser.getInstance();
		parser.setOnClickSpanListener(new AuthRealNameSpanListener(this));
		textView.setRichText(CTOCUtils.toDBC(getText(resId).toString()), parser);
	}

	/**
	 * Each of the four show*State methods makes exactly one status view visible. Only the
	 * unverified and succeeded states set rich text.
	 */
	private void showUnverifiedState() {
		unverifiedTipView.setVisibility(View.VISIBLE);
		verifyingView.setVisibility(View.GONE);
		failedView.setVisibility(View.GONE);
		succeedTipView.setVisibility(View.GONE);
		showRichTextRes(R.string.verified_tip_unverified, unverifiedTipView);
	}

	private void showVerifyingState() {
		unverifiedTipView.setVisibility(View.GONE);
		verifyingView.setVisibility(View.VISIBLE);
		failedView.setVisibility(View.GONE);
		succeedTipView.setVisibility(View.GONE);
	}

	private void showFailedState() {
		unverifiedTipView.setVisibility(View.GONE);
		verifyingView.setVisibility(View.GONE);
		failedView.setVisibility(View.VISIBLE);
		succeedTipView.setVisibility(View.GONE);
	}

	private void showSucceedState() {
		unverifiedTipView.setVisibility(View.GONE);
		verifyingView.setVisibility(View.GONE);
		failedView.setVisibility(View.GONE);
		succeedTipView.setVisibility(View.VISIBLE);
		showRichTextRes(R.string.verified_tip_authentified_succeed, succeedRichText);
	}

	/**
	 * Besides disabling the fields, both focus flags are cleared so the fields cannot be focused
	 * by touch.
	 */
	private void lockInputs() {
		realNameEdit.setEnabled(false);
		realNameEdit.setFocusable(false);
		realNameEdit.setFocusableInTouchMode(false);
		idNumberEdit.setEnabled(false);
		idNumberEdit.setFocusable(false);
		idNumberEdit.setFocusableInTouchMode(false);
	}

	private void readIntentExtras() {
		verifiedType = (VerifiedType)getIntent().getSerializableExtra(VERIFIED_TYPE_KEY);
		renewKey = getIntent().getStringExtra(VERIFIED_RENEW_VERIFIED_KEY);
		if (verifiedType != null) {
			// The same type sets the screen state and is passed to the photo view when its slots
			// are added.
			verifiedType.applyTo(this);
			photoView.addPhotoItems(verifiedType);
		}
		// only query the existing certification when not renewing
		if (TextUtils.isEmpty(renewKey)) {
			requestCertInfo();
		}
	}

	private boolean validateAll() {
		// Short-circuits: photos are checked only after both text fields pass, so at most one
		// toast appears per attempt.
		return validateInputs() && validatePhotos();
	}

	private String realName;

	private String idNumber;

	/**
	 * Fails with a toast on a null or empty list, or at the first item whose uploadState is -1, 0
	 * or 2; any other value passes. Example: states [1, 0] pass the first item and stop at the
	 * second with the uploading toast.
	 */
	private boolean validatePhotos() {
		productPicItems = photoView.getAllUploadPhotoInfo();
		if (productPicItems == null || productPicItems.isEmpty()) {
			showToast(R.string.auth_user_photo_is_empty_tip);
			return false;
		}
		// upload states: -1 failed, 0 uploading, 2 not uploaded
		for (PublicProductPicItem ppi : productPicItems) {
			if (ppi.uploadState == -1) {
				// The failure message is chosen by the item's PhotoType, not a fixed string
				// resource.
				ppi.photoType.showToastUploadFailed();
				return false;
			}
			if (ppi.uploadState == 0) {
				showToast(R.string.auth_user_photo_is_uploading_tip);
				return false;
			}
			if (ppi.uploadState == 2) {
				ppi.photoType.showToastUploadFailed();
				return false;
			}
		}
		return true;
	}

	/**
	 * As a side effect it stores the trimmed text that submitAuth later sends, so a name of only
	 * spaces counts as empty. The name is checked first, so with both fields empty only the name
	 * toast shows.
	 */
	private boolean validateInputs() {
		realName = realNameEdit.getText().toString().trim();
		idNumber = idNumberEdit.getText().toString().trim();
		if (TextUtils.isEmpty(realName)) {
			showToast(R.string.auth_real_name_empty_tip);
		} else if (TextUtils.isEmpty(idNumber)) {
			showToast(R.string.auth_id_number_empty_tip);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Called by VerifiedType.onClick in the unverified state. Each photo item becomes one token
	 * carrying its upload token and compressed width and height, in list order.
	 */
	final void submit() {
		if (validateAll()) {
			ProductPicTokens tokens = new ProductPicTokens();
			ArrayList<ProductPicToken> list = new ArrayList<>();
			for (PublicProductPicItem item : productPicItems) {
				ProductPicToken token = new ProductPicToken();
				token.imageToken = item.token;
				token.width = item.picCompressWidth;
				token.height = item.picCompressHeight;
				list.add(token);
			}
			tokens.setTokens(list);
			submitAuth(tokens);
		}
	}

	private void requestCertInfo() {
		// The answer arrives in IdCertQueryCallback, which holds this activity.
		AuthApis.requestIDCertInfo(new IdCertQueryCallback(this));
	}

	/**
	 * Copies only the name and ID number; no photos or reason are shown.
	 */
	final void fillName(IDCertInfo certInfo) {
		fillBasicInfo(certInfo);
	}

	/**
	 * Used for under-review and succeeded certificates. The reason goes to reasonView, while the
	 * failed state writes it to failReasonView.
	 */
	void fillCertInfo(IDCertInfo certInfo) {
		fillBasicInfo(certInfo);
		fillImages(certInfo);
		reasonView.setText(certInfo.reason);
	}

	final void showFailedInfo(IDCertInfo certInfo) {
		fillBasicInfo(certInfo);
		fillImages(certInfo);
		failReasonView.setText(certInfo.reason);
	}

	private void fillBasicInfo(IDCertInfo certInfo) {
		realNameEdit.setText(certInfo.getName());
		idNumberEdit.setText(certInfo.getIdNumber());
	}

	private void fillImages(IDCertInfo certInfo) {
		photoView.showRequestImages(certInfo.getImages());
	}

	private void submitAuth(ProductPicTokens tokens) {
		// Progress shows before the network call. renewKey may be null or empty here for a first
		// submission.
		showLoadingProgress();
		AuthApis.registerIDCertInfo(renewKey, realName, idNumber, tokens, new AuthVerifiedCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored. A photo result carries the chosen path and PhotoType, and
		// the photo view fills that slot. A successful renew page closes this page as well.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == SysConstant.REQUEST_CODE_AUTH_POST_PHOTO) {
				String newPath = data.getStringExtra("auth_card_path");
				Log.e(AuthVerifiedActivity.class.getSimpleName(), "transferPath=" + newPath);
				PhotoType photoType = (PhotoType)data.getSerializableExtra("auth_card_photo_type");
				photoView.onActivityResult(newPath, photoType);
			} else if (requestCode == SysConstant.REQUEST_CODE_AUTH_RENEW_VERIFIED) {
				finish();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_button:
				// Behaviour depends on the current state; verifiedType must have been set from the
				// intent.
				verifiedType.onClick(this);
				break;
		}
	}

	/**
	 * The four verification states, one per server AuthStatus. Each picks the screen state, what
	 * the action button does, how a queried certificate is shown and the status text of the Me
	 * page.
	 */
	public enum VerifiedType {
		unverified(R.string.auth_status_unverified),
		verifying(R.string.auth_status_verifying),
		failed(R.string.auth_status_failed),
		succeed(R.string.auth_status_succeed);

		/**
		 * String shown as the user's verification status, read through getUserStatusTextID.
		 */
		private final int userStatusTextID;

		VerifiedType(int userStatusTextID) {
			this.userStatusTextID = userStatusTextID;
		}

		/**
		 * A missing status counts as not yet submitted.
		 */
		public static VerifiedType fromString(IDCertInfo.AuthStatus status) {
			if (status == null) {
				return unverified;
			}
			// SUBMITED maps to verifying, UNPASSED to failed and AUTHED to succeed; any other
			// status falls back to unverified.
			switch (status) {
				case SUBMITED:
					return verifying;
				case UNPASSED:
					return failed;
				case AUTHED:
					return succeed;
				default:
					return unverified;
			}
		}

		public int getUserStatusTextID() {
			return userStatusTextID;
		}

		/**
		 * Photos already handed in (under review or accepted) can no longer be replaced.
		 */
		public boolean isCommit() {
			return this == verifying || this == succeed;
		}

		void applyTo(AuthVerifiedActivity activity) {
			// unverified is handled by the default branch.
			switch (this) {
				case verifying:
					activity.showVerifying();
					break;
				case failed:
					activity.showVerifyFailed();
					break;
				case succeed:
					activity.showVerifySucceed();
					break;
				default:
					activity.showUnVerified();
					break;
			}
		}

		/**
		 * A null certificate leaves the form untouched. unverified fills only the text fields.
		 * failed also fills photos and the failure reason. verifying and succeed fill text, photos
		 * and the review reason.
		 */
		void showRequestContent(AuthVerifiedActivity activity, IDCertInfo certInfo) {
			if (certInfo == null) {
				return;
			}
			if (this == unverified) {
				activity.fillName(certInfo);
			} else if (this == failed) {
				activity.showFailedInfo(certInfo);
			} else {
				activity.fillCertInfo(certInfo);
			}
		}

		/**
		 * Not yet verified: submit. Failed: open a fresh page that renews this certificate; when it
		 * succeeds (request 20002) this page closes too.
		 */
		void onClick(AuthVerifiedActivity activity) {
			// verifying and succeed do nothing here; in those states the button is invisible or
			// gone.
			if (this == unverified) {
				activity.submit();
			} else if (this == failed) {
				UiNavigation.startAuthVerifiedPage(activity, unverified, activity.renewKey, SysConstant.REQUEST_CODE_AUTH_RENEW_VERIFIED);
			}
		}
	}
}
