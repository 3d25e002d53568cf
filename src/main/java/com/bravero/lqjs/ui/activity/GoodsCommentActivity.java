/*
 * Shows a product's comments in a pull-to-refresh list, lets the user post a comment, and offers
 * per-comment reply or delete actions. The product arrives as the serializable "product" extra,
 * and onCreate loads the first page of 20 only if initViews found it. Pages pile up in the
 * comments and dailyQuestions lists, which refreshAdapter hands to the adapter; network results
 * come back through callback classes built with this activity. Posting while logged out goes
 * through LogonActivity first, and onActivityResult then posts the text still in the input box.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.GoodsCommentApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.DailyQuestion;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.net.model.YMComment;
import com.bravero.lqjs.ui.widget.DetailSendCommentDialog;
import com.bravero.lqjs.ui.widget.DetailSendCommentDialog.SendCommentParam;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.utility.YmToastUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;

/**
 * 商品评论
 */
public class GoodsCommentActivity extends BaseActivity implements OnClickListener {

    /**
     * On RESULT_OK with this code, onActivityResult reopens the action dialog for pendingComment.
     */
    static final int REQUEST_CODE_COMMENT_ACTION = 14;

    /**
     * Used when the send button is pressed while logged out, so that a successful login posts the
     * typed text.
     */
    private static final int REQUEST_CODE_NEED_LOGIN = 12;

    @From(R.id.activity_commentdetail_title_bar)
	private YmTitleBar titleBar;
	@From(R.id.activity_commentdetail_list_view)
    PullToRefreshListView listView;

    /**
     * List row that showReplyDialog scrolls to, 600 ms after it starts building the reply dialog.
     */
    int scrollPosition;

    private CommentListAdapter adapter;

    /**
     * Accumulated pages for the adapter: pull-down clears both lists, and pull-up uses
     * comments.size() as the next offset.
     */
    ArrayList<YMComment> comments = new ArrayList<YMComment>();
    ArrayList<DailyQuestion> dailyQuestions = new ArrayList<DailyQuestion>();
	public BaseProduct mProduct;

	/**
	 * Set by buildActionItems together with the labels, so a clicked index is read against the
	 * same array: index 0 means delete for one's own comment and reply otherwise.
	 */
	OnCommentActionItemClickListener actionItemClickListener;

    /**
     * When non-null, a post carries this comment's user id and comment id as reply fields; when
     * null the post is a top-level comment.
     */
    private YMComment replyTarget;

    @From(R.id.activity_goodscomment_input_text)
    TextView commentInput;

    @From(R.id.activity_goodscomment_send_btn)
    private TextView sendButton;

    YMComment pendingComment;// 待处理的评论

    DetailSendCommentDialog sendCommentDialog;

	/**
	 * The product must be stored under the "product" key, because initViews reads it back from
	 * that key.
	 */
	public static void startActivityForResult(Activity activty,BaseProduct product,int code) {
		Intent intent = new Intent(activty, GoodsCommentActivity.class);
		intent.putExtra("product", product);
		activty.startActivityForResult(intent,code);
	}

	public static void startGoodsCommentActivity(Context context, BaseProduct product) {
		Intent intent = new Intent(context, GoodsCommentActivity.class);
		intent.putExtra("product", product);
		context.startActivity(intent);
	}

    public void logon(int requestCode) {
        Intent intent = new Intent(this, LogonActivity.class);
        startActivityForResult(intent,requestCode);
    }
	/**
	 * The adapter is attached before the product check, so the list has an adapter even when the
	 * screen is finishing. Without a product, finish() is called and no refresh or back listeners
	 * are set; onCreate keeps running, which is why it checks mProduct again.
	 */
	private void initViews() {
        adapter = new CommentListAdapter(this,getApplicationContext());
		listView.setAdapter(adapter);

		mProduct = (Product)getIntent().getSerializableExtra("product");

		if (mProduct == null) {
			finish();
		} else {
			listView.setOnRefreshListener(new GoodsCommentRefreshListener(this));

            titleBar.setBackgroundColor(Color.WHITE);
            titleBar.setLeftBtnListener(new GoodsCommentBackListener(this));
		}
	}

	private void bindListeners() {
		sendButton.setOnClickListener(this);

        listView.setOnItemClickListener(new GoodsCommentItemClickListener(this));
	}


    /**
     * The labels must be built before the dialog appears, so that actionItemClickListener matches
     * what is shown.
     */
    final void showCommentActions(final YMComment comment) {
        String[] actions = buildActionItems(comment);
        Dialog dialog =  DialogUtils.showListDialog(this, getString(R.string.ui_detail_name), actions,
                null, null ,-1, new GoodsCommentActionItemListener(this, comment));
        dialog.setCancelable(true);
    }
	 /**
	  * The own-comment case is checked first, so a seller sees only delete on their own comment.
	  * Three layouts result: own comment gives delete and cancel; a non-seller gets reply and
	  * cancel; a seller viewing someone else's comment gets reply, delete and cancel.
	  */
	 private String[] buildActionItems(YMComment comment){
	        String[] actionItems;

	        if (isCurrentUserComment(comment)) {
	            actionItemClickListener = CommentActionHandler.ONLY_DEL;
	            actionItems = new String[]{
	            		getResources().getString(R.string.delete),
	            		getResources().getString(R.string.cancel),
	            };
	        } else if (!isCurrentUserSeller()) {
	            actionItemClickListener = CommentActionHandler.ONLY_REPLY;
	        	actionItems = new String[] { getResources().getString(R.string.ui_reply),
	            		getResources().getString(R.string.cancel), };
	        } else {
	            actionItemClickListener = CommentActionHandler.DEL_AND_REPLY;
	        	actionItems = new String[] { getResources().getString(R.string.ui_reply),getResources().getString(R.string.delete),
	            		getResources().getString(R.string.cancel), };
	        }

	        return actionItems;
	 }

	/**
	 * Returns false when logged out or when the product or its seller is missing; otherwise it
	 * compares the seller id with the logged-in user.
	 */
	private boolean isCurrentUserSeller() {
		return (LoginUserManager.getInstance().isLogin() && mProduct!=null
				&& mProduct.seller != null) ? LoginUserManager.getInstance().isCurrentUserId(
				mProduct.seller.id) : false;
	}

    private boolean isCurrentUserComment(YMComment comment) {
        return (LoginUserManager.getInstance().isLogin() && comment != null && comment.user != null) ? LoginUserManager.getInstance()
                .isCurrentUserId(comment.user.id) : false;
    }

    /**
     * Only the confirm button deletes; the cancel button is given no listener.
     */
    final void showDeleteConfirm(final YMComment comment) {
    	Dialog dialog = DialogUtils.showDialog(this, R.string.ui_deleteComment,
    			R.string.ui_deleteCommentPrompt, R.string.cancel, null, R.string.common_confirm,
    			new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteComment(comment);
					}
				});

        dialog.setCancelable(true);
    }

	/**
	 * The outcome is handled by GoodsCommentProductCheckCallback.
	 */
	void deleteComment(YMComment comment) {
		GoodsCommentApis.deleteComment(comment.id, new GoodsCommentProductCheckCallback(this));
	}

	/**
	 * The selection is posted with a 600 ms delay on the current thread's looper instead of being
	 * set at once.
	 */
	protected void scrollSelection(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.getRefreshableView().setSelection(position);
            }
        }, 600);
	}

    /**
     * The dialog is stored in sendCommentDialog; the send result arrives in
     * GoodsCommentSendCallback.
     */
    final void showReplyDialog(YMComment comment) {

        scrollSelection(scrollPosition);

        SendCommentParam param = new SendCommentParam();
        param.comment = comment;
        param.productId = mProduct.id;

        sendCommentDialog = new DetailSendCommentDialog(this, R.style.ShareDialogStyle, param,
                new GoodsCommentSendCallback(this),WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The percentage value goes straight to the adapter along with both lists.
     */
    void refreshAdapter(int pencentage) {
    	adapter.setData(comments,dailyQuestions,pencentage);
        adapter.notifyDataSetChanged();
    }

    /**
     * count is the start offset and requstCount the page size. Example: after two pages
     * comments.size() is 40, so a pull-up asks for 20 items starting at 40. The loading dialog is
     * shown only on the first load from onCreate, and the callback receives the same offset.
     */
    void loadComments(int count,int requstCount,boolean isNeedLoading) {
        if (isNeedLoading) {
			showLoadingProgress();
        }

        GoodsCommentApis.getGoodsCommentList(mProduct.id, count, requstCount, new GoodsCommentListCallback(this, count));
    }

    public interface OnCommentActionItemClickListener{
    	public abstract void onCommentActionItemClick(GoodsCommentActivity goodsCommentActivity, int item, YMComment mYMComment);
    }

    /**
     * Only RESULT_OK results act. After a login the trimmed input is posted again; if it is empty,
     * nothing is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_NEED_LOGIN) {
                String content = commentInput.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    String replyUserId = null;
                    if (replyTarget != null) {
                        replyUserId = replyTarget.user.id;
                    }

                    sendGoodsComment(replyUserId, commentInput.getText().toString().trim(), replyTarget != null ? replyTarget.id
                            : null,mProduct.id);
                }
			} else if (requestCode == REQUEST_CODE_COMMENT_ACTION) {
                if (pendingComment != null) {
                    showCommentActions(pendingComment);
                }
            }
        }
    }
	/**
	 * Empty or blank text only shows a toast. When logged out, the text stays in the input box so
	 * it can be posted after a successful login.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.activity_goodscomment_send_btn:
            String commentStr = commentInput.getText().toString().trim();
            if (!TextUtils.isEmpty(commentStr)) {
                if (LoginUserManager.getInstance().isLogin()) {
                    String replyUserId = null;
                    if (replyTarget != null) {
                        replyUserId = replyTarget.user.id;
                    }

                    sendGoodsComment(replyUserId, commentStr, replyTarget != null ? replyTarget.id
                                    : null,mProduct.id);
                } else {
                    logon(REQUEST_CODE_NEED_LOGIN);
                }
            }else {
                YmToastUtils.showToast(getApplicationContext(), getString(R.string.comment_empty_error));
            }
            break;
        default:
            break;
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_goods_comment);
		Injector.inject(this);
        initViews();
        bindListeners();
        if (mProduct != null) {
            loadComments(0,20,true);
        }

        commentInput.setHint("说点什么吧… 140个字以内");
	}

    /**
     * Both lists are cleared before reloading from offset 0, so the first page is not appended
     * twice.
     */
    public void onListPullDown(PullToRefreshBase<ListView> refreshView) {
    	comments.clear();
    	dailyQuestions.clear();
        loadComments(0,20,false);
    }

    public void onListPullUp(PullToRefreshBase<ListView> refreshView) {
        loadComments(comments.size(),20,false);
    }

	/**
	 * replyUserId is the id of the user being replied to, or null for a top-level comment.
	 */
	protected void sendGoodsComment(String replyUserId, String comment, String replyCommendId,String productId) {
        // The progress dialog is shown here; the post callback also receives the product id.
        showLoadingProgress();
		GoodsCommentApis.sendGoodsComment(replyUserId, comment, replyCommendId,productId, new GoodsCommentPostCallback(this,productId));
	}
}
