/*
 * Builds a comment input dialog anchored to the bottom of the screen that shows itself and the
 * soft keyboard as soon as it is constructed. The constructor sizes the window to the full screen
 * width and the caller's height, and picks a reply hint or a plain hint from the send parameters.
 * It then hands the dialog, the parameters and the callback to separate text, click and cancel
 * listener classes, which report through CommendSendCallback.
 */
package com.bravero.lqjs.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.YMComment;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

public class DetailSendCommentDialog extends Dialog {

	private Context context;
	private SendCommentParam sendParam;
	private final CommendSendCallback sendCallback;
	EditText commentInput;
	TextView sendButton;

	public DetailSendCommentDialog(Context context, int theme, SendCommentParam sendParam, CommendSendCallback sendCallback, int height) {
		super(context, theme);
		this.context = context;

		View view = RelativeLayout.inflate(context, R.layout.detail_send_comment_layout_new, null);
		setContentView(view);
		getWindow().setGravity(Gravity.BOTTOM);
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams wl = getWindow().getAttributes();
		wl.width = DeviceInfoUtils.getScreenWidth(context);
		wl.height = height;
		getWindow().setAttributes(wl);
		// Asks for the keyboard to be shown on entry and for the window to resize when the
		// keyboard appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		commentInput = (EditText) view.findViewById(R.id.detail_input);
		commentInput.setFocusable(true);
		commentInput.setFocusableInTouchMode(true);
		commentInput.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(commentInput, 0);
		// The reply hint naming the user is used only when the parameters carry a comment with a
		// user; a null param, comment or user falls back to the generic hint.
		if (sendParam != null && sendParam.comment != null && sendParam.comment.user != null) {
			commentInput.setHint("回复" + sendParam.comment.user.nickname);
		} else {
			commentInput.setHint("说点什么吧… 140个字以内");
		}

		sendButton = (TextView) view.findViewById(R.id.detail_sure);
		sendButton.setText(context.getString(R.string.ym_emoticon_send));
		sendButton.setClickable(true);
		this.sendParam = sendParam;
		this.sendCallback = sendCallback;
		this.commentInput.addTextChangedListener(new CommentLengthWatcher(this));
		this.sendButton.setOnClickListener(new CommentSendClickListener(this, sendParam, sendCallback));
		this.setOnCancelListener(new CommentCancelListener(this, sendCallback));
		// Because show() is called here, creating the dialog is enough to display it; callers get
		// back a dialog that is already on screen.
		show();
	}

	public interface CommendSendCallback {
		public void OnSendComment(TextView sendButton, String replyUserId, String content, String replyCommentId, String productId);

		public void cancel();
	}

	/**
	 * When comment is null the dialog uses the generic hint instead of a reply hint; productId is
	 * passed on to the click listener along with the comment.
	 */
	public static class SendCommentParam {
		public String productId;
		public YMComment comment;
	}
}
