/*
 * Runs the chat screen for one permute: a pull-to-refresh list of talks below a header that shows
 * the buyer's and seller's products with their price totals, plus an input bar for text, picture
 * and voice messages. onCreate builds the views, the adapter and the listeners in that order, and
 * every onResume reloads the first page of talks through PermuteTalkApis. The API callbacks,
 * upload tasks, listeners and receiver are all handed this activity, and they call back into its
 * package-visible methods (refreshTitle, refreshAdapter, addLocalTalk, markFailedSends and
 * others). All of these share the talks list, the reusable outgoing mMessage, message_state and
 * photoFile. A picture or voice message is first shown as a local talk in the sending state, then
 * marked failed if sending breaks, and a failed one can be resent from its row.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.CheckoutApis;
import com.bravero.lqjs.liequnet.api.PermuteTalkApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.AudioToken;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.net.model.Permute;
import com.bravero.lqjs.net.model.PermuteTalk;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.net.model.ProductPicToken;
import com.bravero.lqjs.net.model.PushMsg;
import com.bravero.lqjs.net.model.UnReadMsgCount;
import com.bravero.lqjs.receiver.LocalBcManager;
import com.bravero.lqjs.thread.WorkingHandlerThread;
import com.bravero.lqjs.ui.widget.TalkingInput;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.lqjs.utility.ImageUtils;
import com.bravero.lqjs.utility.ViewHolderUtils;
import com.bravero.lqjs.utility.media.AudioAction;
import com.bravero.lqjs.utility.media.AudioRecordButton;
import com.bravero.lqjs.utility.media.AudioUtils;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.FileUtil;
import com.bravero.ymsdk.utility.YmToastUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Picture and voice sends share one path: message_state picks which local talk addLocalTalk
 * builds, and the upload tasks run on handler.
 */
public class PermuteTalkActivity extends BaseActivity {

    /**
     * Composite input bar; bindListeners takes the send button, text field, voice switch, picture
     * button and record button from it.
     */
    TalkingInput talkingInput;

    /**
     * Touching this overlay runs HideKeyboardTouchListener.
     */
    View contentOverlay;

    View listContainer;

    /**
     * Product header, inflated in initViews and added as a list header so it scrolls with the
     * messages.
     */
    private View headerView;

    /**
     * Shown instead of buyerSingleProductLayout when the buyer offers more than one product.
     */
    private RelativeLayout buyerMultiProductLayout;

    private LinearLayout buyerProductsHintLayout;

    private RelativeLayout buyerSingleProductLayout;

    /**
     * Gets a ProductImageAdapter over the buyer products, padded to four, in updateProductViews.
     */
    GridView buyerProductsGrid;

    private LinearLayout sellerProductsLayout;

    private LinearLayout singleBuyerProductsLayout;

    private TextView buyerTotalPriceText;

    private TextView sellerTotalPriceText;

    private TextView singleBuyerTotalPriceText;

    /**
     * Bound to the main looper; prepareSendPic and upLoadingAudio post their upload tasks on it
     * with a 400 ms delay.
     */
    private Handler handler;

    private YmTitleBar titleBar;

    PullToRefreshListView talkListView;

    private TextView sendButton;

    private ImageView picButton;

    private ImageView voiceSwitchButton;

    private EditText inputEditText;

    private AudioRecordButton audioRecordButton;

    /**
     * Built in initAdapter with this activity and refilled from talks by refreshAdapter and
     * updateTalkAdapter.
     */
    private PermuteTalkAdapter talkAdapter;

    /**
     * Backing list for the adapter. refreshTitle reads element 0 to find the other party, and
     * addLocalTalk appends pending sends to the end.
     */
    ArrayList<PermuteTalk> talks = new ArrayList<PermuteTalk>();

    /**
     * Chosen by checkInput and sent with mMessage by sendTalk.
     */
    private PermuteTalk.PermuteState permuteState;

    /**
     * Reused outgoing message: refreshTitle sets its receiver, checkInput sets its text content,
     * and addLocalTalk copies its receiver into each local talk.
     */
    CTOCMessage mMessage = new CTOCMessage();

    /**
     * When non-null and the text field is empty, checkInput sends a picture talk.
     */
    public ProductPicToken mImageToken;

    /**
     * Replaced by addLocalTalk for each recorded voice message; checkInput falls back to it when
     * there is no text and no image token.
     */
    public AudioToken mAudioToken;

    // 状态标识符 1,图片 2,语音
    int message_state = 1;

    /**
     * Read from the "permuteId" intent extra that startPermuteActivity puts in.
     */
    String permuteId;

    /**
     * Dereferenced by updateProductViews and by the SELLER_REJECT branch of handlePermuteState, so
     * it must be set before refreshTitle runs.
     */
    Permute permute;

    /**
     * Kept across recreation through onSaveInstanceState under "file", so that a camera result
     * (request code 1) still finds the photo.
     */
    File photoFile;
    File audioFile;

    boolean isNetworkFailure = false;

    /**
     * Set by a resend so that the upload tasks do not add the local talk a second time.
     */
    boolean uploadInProgress = false;

    /**
     * Cleared each time the picture source dialog is opened.
     */
    boolean pickFlag = false;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new UnreadMsgReceiver(this);

    /** 加载聊天记录 */
    void loadTalks(final int currentOffset, int limit, final boolean showPDialog) {
        // Only the load from onResume shows the progress dialog; pull refreshes and broadcast
        // refreshes pass false.
        if (showPDialog) {
            showLoadingProgress();
        }
        // The API takes limit before offset. The callback also gets currentOffset; for example, a
        // pull-down with 40 talks loaded asks for 20 talks at offset 40.
        PermuteTalkApis.getPermuteTalk(permuteId, limit, currentOffset, new TalkListCallback(this, currentOffset));
    }

    /**
     * Shows the time label on the first row, after a row without a message, or when more than five
     * minutes separate this message from the previous one. For example, 10:00 then 10:07 gives 7
     * minutes and the label is shown; 10:00 then 10:05 gives 5 and it is hidden. The current talk
     * must have a ctocMessage.
     */
    private void showTimeLabel(int position, TextView timeText, ArrayList<PermuteTalk> talks) {
        timeText.setVisibility(View.VISIBLE);
        if (position > 0) {
            if (talks.get(position - 1).ctocMessage != null) {
                long min = DateTimeUtils.getMinutes(talks.get(position).ctocMessage.sentAt, talks.get(position - 1).ctocMessage.sentAt);
                if (min > 5) {
                    timeText.setText(DateTimeUtils.formatDateTime(talks.get(position).ctocMessage.sentAt, true, 0));
                } else {
                    timeText.setVisibility(View.GONE);
                }
            } else {
                timeText.setText(DateTimeUtils.formatDateTime(talks.get(position).ctocMessage.sentAt, true, 0));
            }
        } else {
            timeText.setText(DateTimeUtils.formatDateTime(talks.get(position).ctocMessage.sentAt, true, 0));
        }
    }

    /**
     * Used with count 1 by handlePermuteState and sellerAcceptTalk; shows progress until
     * PermuteTalkCheckoutCallback responds.
     */
    private void buyProduct(int count, String permuteId, int mTalkId) {
        showLoadingProgress();
        CheckoutApis.buyPermuteProduct(permuteId, mTalkId, count, new PermuteTalkCheckoutCallback(this, permuteId, mTalkId));
    }

    /**
     * Two entries, resend and cancel. The listener is given the row's retry button and progress
     * bar so it can update that row.
     */
    void showResendDialog(ImageButton imageButton, ProgressBar pb) {
        String[] items = new String[] {
                "重新发送", "取消"
        };
        DialogUtils.showListDialog(this, "", items, null, null, new SendAudioItemClickListener(this, imageButton, pb));
    }

    /**
     * 设置消息发送状态、语音未读状态及列表项点击事件
     */
    final void bindTalkItem(MediaViewHolder holder, final ArrayList<PermuteTalk> permuteTalks, int type, final int position) {
        // Type codes pair up: 1/5 are pictures, 2/6 are voice, 3/7 are text. The bottom of this
        // method treats 1, 2 and 3 as the current user's own rows and the others as the other
        // party's.
        switch (type) {
            //图片
            case 1:
            case 5:
                final ImageButton mButton = holder.playButton;
                final ProgressBar mBar = holder.progressBar;
                // Both status views are hidden first because rows are recycled; only the state
                // checked next turns one back on.
                mButton.setVisibility(View.GONE);
                mBar.setVisibility(View.GONE);
                // The picture send state doubles as the send state for voice talks; a failed send
                // shows a retry button and a send in progress shows the progress bar.
                if (permuteTalks.get(position).ctocMessage.getPrivatePicState().equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_FAIL)) {
                    holder.playButton.setVisibility(View.VISIBLE);
                    holder.playButton.setOnClickListener(new PermuteTalkPlayListener(this, mButton, mBar));
                } else if (permuteTalks.get(position).ctocMessage.getPrivatePicState().equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_SENDING)) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                }
                // For a local pending talk this URL is the photo's file path, set by addLocalTalk.
                holder.mainImage.setImageUrl(permuteTalks.get(position).ctocMessage.privateMsgPic.getImageUrl(),
                        R.drawable.ic_default_product, ImageProcesserFactory.ProcessType.ROUND_WIDTH);

                holder.avatarImage.setImageUrl(permuteTalks.get(position).ctocMessage.sender.avatar.getThumb_url(),
                        R.drawable.ic_default_user, ImageProcesserFactory.ProcessType.CIRCLE);

                // nameText is used as the time label in media rows.
                showTimeLabel(position, holder.nameText, permuteTalks);
                holder.mainImage.setOnClickListener(new PermuteTalkPicPreviewListener(this, permuteTalks, position));
                break;
            //语音消息
            case 2:
            case 6:
                final ImageButton voiceBtn = holder.playButton;
                final ProgressBar voiceBar = holder.progressBar;
                final WebImageView thumbImageView = holder.thumbImage;
                final WebImageView mainImageView = holder.mainImage;
                final ImageView voiceIcon = holder.playIcon;

                voiceBtn.setVisibility(View.GONE);
                voiceBar.setVisibility(View.GONE);

                // An unread value of 0 shows the play icon and 1 hides it; any other value leaves
                // the icon as the recycled view had it. Local voice talks start at 1.
                if (permuteTalks.get(position).ctocMessage.getPrivateMsgAudio().getUnRead() == 0) {
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else if (permuteTalks.get(position).ctocMessage.getPrivateMsgAudio().getUnRead() == 1) {
                    holder.playIcon.setVisibility(View.GONE);
                }
                if (permuteTalks.get(position).ctocMessage.getPrivatePicState().equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_FAIL)) {
                    holder.playButton.setVisibility(View.VISIBLE);
                    holder.playButton.setOnClickListener(new PermuteTalkVoiceListener(this, voiceBtn, voiceBar));
                } else if (permuteTalks.get(position).ctocMessage.getPrivatePicState().equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_SENDING)) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                }
                String audioToken = permuteTalks.get(position).ctocMessage.getPrivateMsgAudio().getAudioToken();

                // Audio is downloaded only once the send succeeded; local sending or failed talks
                // have no server token yet.
                if (permuteTalks.get(position).ctocMessage.getPrivatePicState().equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_SUCCESS)) {
                    AudioUtils.audioDownLoad(permuteTalks.get(position).ctocMessage.getPrivateMsgAudio().getAudioToken(),
                            AudioUtils.generateAudioFileDown(audioToken));
                }

                holder.avatarImage.setImageUrl(permuteTalks.get(position).ctocMessage.sender.avatar.getThumb_url(),
                        R.drawable.ic_default_user, ImageProcesserFactory.ProcessType.CIRCLE);

                showTimeLabel(position, holder.nameText, permuteTalks);
                // The bubble grows 6 px per interval unit on top of a tenth of the screen width.
                // For example, a 1080 px screen and an interval of 10 give 10*6+108 = 168 px.
                int voicePadding = DeviceInfoUtils.getScreenWidth(getApplicationContext()) / 10;
                int w = permuteTalks.get(position).ctocMessage.privateMsgAudio.getIntervalTime() * 6 + voicePadding;
                holder.mediaLayout.setMinimumWidth(w);
                // priceText shows the interval followed by a double-quote mark.
                holder.priceText.setText(permuteTalks.get(position).ctocMessage.privateMsgAudio.getIntervalTime() + "\"");

                holder.mediaLayout.setOnClickListener(new PermuteTalkAudioPlayListener(this, voiceIcon, audioToken, permuteTalks, position,
                        thumbImageView, mainImageView));
                break;
            // 文字
            case 3:
            case 7:
                // Type 7 rows show the sender's avatar, and type 3 rows show the logged-in user's
                // avatar.
                if (type == 7) {
                    // 对方发送的消息
                    holder.avatarImage.setImageUrl(permuteTalks.get(position).ctocMessage.sender.avatar.getThumb_url(),
                            R.drawable.ic_default_user, ImageProcesserFactory.ProcessType.CIRCLE);
                } else if (type == 3) {
                    // 自己发送的消息
                    holder.avatarImage.setImageUrl(LoginUserManager.getInstance().getCurrentUser().avatar.getThumb_url(),
                            R.drawable.ic_default_user, ImageProcesserFactory.ProcessType.CIRCLE);
                }
                holder.subText.setText(permuteTalks.get(position).ctocMessage.content);
                showTimeLabel(position, holder.nameText, permuteTalks);
                // A long press on the text starts the copy flow through CopyTalkLongClickListener.
                holder.subText.setOnLongClickListener(new CopyTalkLongClickListener(this, permuteTalks, position));
                break;
            default:
                break;
        }

        // The avatar opens the sender's profile on the other party's rows and the user's own
        // profile on types 1, 2 and 3.
        if (type != 1 && type != 2 && type != 3) {
            if (holder != null && holder.avatarImage != null) {
                holder.avatarImage.setOnClickListener(new SenderProfileClickListener(this, permuteTalks, position));
            }
        } else if (holder != null && holder.avatarImage != null) {
            holder.avatarImage.setOnClickListener(new MyProfileClickListener(this));
        }
    }

    /**
     * Offers a single copy entry; the listener gets the text and the context to copy with.
     */
    void showCopyDialog(final String content, final Context context) {
        String[] items = new String[] { "复制" };
        DialogUtils.showListDialog(this, "", items, null, null, new PermuteTalkCopyItemClickListener(this, content, context));
    }

    /**
     * Same as refreshAdapter but takes the list to show as an argument.
     */
    private void updateTalkAdapter(ArrayList<PermuteTalk> talks) {
        talkAdapter.setTalks(talks);
        talkAdapter.notifyDataSetChanged();
    }

    /**
     * Local talks set permuteUser to the current user, so they count as self here.
     */
    boolean isSelfTalk(PermuteTalk talk) {
        return talk.permuteUser.id.equals(LoginUserManager.getInstance().getCurrentUserId());
    }

    /**
     * The only way this screen learns its permute; initViews reads the same extra key.
     */
    public static void startPermuteActivity(Activity activity, String permuteId) {
        activity.startActivity(new Intent(activity, PermuteTalkActivity.class).putExtra("permuteId", permuteId));
    }

    /**
     * Must run before bindListeners, which uses titleBar, talkingInput, headerView and the layouts
     * found here.
     */
    private void initViews() {
        permuteId = getIntent().getStringExtra("permuteId");
        titleBar = (YmTitleBar) (getView(R.id.titleBar));
        showRightMore(titleBar);
        talkListView = (PullToRefreshListView) getView(R.id.permuteTalkListView);
        titleBar.setBackgroundColor(Color.WHITE);
        talkingInput = (TalkingInput) getView(R.id.permute_talk_id);
        contentOverlay = getView(R.id.rl_hide);
        listContainer = getView(R.id.permuteTalkListContainer);
        // Inflated with a null parent because the list, not a layout, takes ownership through
        // addHeaderView.
        headerView = LinearLayout.inflate(getApplicationContext(), R.layout.permute_products_layout, null);
        buyerMultiProductLayout = ViewHolderUtils.get(headerView, R.id.buyer_products_layout);
        buyerSingleProductLayout = ViewHolderUtils.get(headerView, R.id.buyer_product_layout);
        buyerProductsGrid = ViewHolderUtils.get(headerView, R.id.buyer_products_grid);
        buyerProductsHintLayout = ViewHolderUtils.get(headerView, R.id.buyer_products_ensure_layout);
        sellerProductsLayout = ViewHolderUtils.get(headerView, R.id.seller_products_layout);
        singleBuyerProductsLayout = ViewHolderUtils.get(headerView, R.id.buyer_product_simple_layout);
        buyerTotalPriceText = ViewHolderUtils.get(headerView, R.id.buyer_total_total_price);
        singleBuyerTotalPriceText = ViewHolderUtils.get(headerView, R.id.buyer_product_total_price);
        sellerTotalPriceText = ViewHolderUtils.get(headerView, R.id.seller_total_total_price);
        // Added before initAdapter calls setAdapter, so the header sits at list position 0.
        talkListView.getRefreshableView().addHeaderView(headerView);
        handler = new Handler(getMainLooper());
    }

    /**
     * Acting on a talk depends on its state. An accepted offer goes to checkout for one item, an
     * ordered offer opens the order detail (buyer side when userType is 1), and a rejected offer
     * restarts product selection and closes this screen. Other states do nothing.
     */
    void handlePermuteState(PermuteTalk talk) {
        if (talk.permuteState.equals(PermuteTalk.PermuteState.SELLER_ACCEPT)) {
            // Integer.valueOf needs talk.id to be a decimal integer string, or it throws.
            buyProduct(1, permuteId, Integer.valueOf(talk.id));
        } else if (talk.permuteState.equals(PermuteTalk.PermuteState.BUYER_OFFER_ORDERED)
                || talk.permuteState.equals(PermuteTalk.PermuteState.SELLER_OFFER_ORDERED)) {
            OrderDetailActivity.startActivity(this, talk.order, talk.userType == 1);
        } else if (talk.permuteState.equals(PermuteTalk.PermuteState.SELLER_REJECT)) {
            // Uses the first seller product, so at least one must exist.
            SelPermuteActivity.startActivityAgain(permute.getSellerProducts().get(0).id, permute.seller.id, this,
                    "againPermute");
            finish();
        }
    }

    void sendPicture(final String filePath) {
        showLoadingProgress();
        // Shows progress now; ImageProcessTask runs on the worker thread after 300 ms.
        WorkingHandlerThread.getInstance().execute(new ImageProcessTask(this, filePath), 300L);
    }

    /**
     * Maps the EXIF orientation to clockwise degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and
     * ROTATE_270 gives 270. Mirrored orientations, undefined values and an unreadable file all
     * give 0.
     */
    int getImageRotation(String filePath) {
        int degree = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    degree = 0;
                    break;
            }
        }
        return degree;
    }

    /**
     * Both constructor arguments are this activity.
     */
    private void initAdapter() {
        talkAdapter = new PermuteTalkAdapter(this, this);
        talkListView.setAdapter(talkAdapter);
    }

    /**
     * A talk already in SELLER_ACCEPT goes straight to checkout. Otherwise the seller's acceptance
     * is sent with the buyer id and talk id, and AgreeCallback handles the reply.
     */
    void sellerAcceptTalk(PermuteTalk talk) {
        if (talk.permuteState == PermuteTalk.PermuteState.SELLER_ACCEPT) {
            buyProduct(1, permuteId, Integer.valueOf(talk.id));
        } else {
            showLoadingProgress();
            PermuteTalkApis.sellerAccept(permuteId, talk.getBuyUser().id, talk.id, new AgreeCallback(this));
        }
    }

    /**
     * Depends on initViews having run. audioRecordButton is taken last but is needed later by
     * addLocalTalk and upLoadingAudio.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        titleBar.setLeftBtnListener(new PermuteTalkBackListener(this));
        titleBar.setOnClickListener(new PermuteTalkScrollToTopClickListener(this));
        sendButton = talkingInput.getmSendButton();
        sendButton.setOnClickListener(new SwitchInputClickListener(this));
        contentOverlay.setOnTouchListener(new HideKeyboardTouchListener(this));
        inputEditText = talkingInput.getmTalkingTxt();
        voiceSwitchButton = talkingInput.getmVoiceSwitchTxt();
        inputEditText.setOnClickListener(new ShowInputClickListener(this));
        voiceSwitchButton.setOnTouchListener(new VoiceSwitchTouchListener(this));
        talkListView.setOnRefreshListener(new RefreshListener(this));
        talkListView.setOnItemClickListener(new PermuteHelpItemClickListener(this));
        buyerProductsHintLayout.setOnClickListener(new SurePermuteClickListener(this));
        headerView.setOnClickListener(new PermuteTalkSureListener(this));
        picButton = talkingInput.getmTalkingPic();
        picButton.setOnClickListener(new PermuteTalkCancelListener(this));
        audioRecordButton = talkingInput.getmAudioRecordButton();
    }

    /**
     * Sends the seller's rejection for this buyer and talk; RejectCallback handles the reply.
     */
    final void sellerRejectTalk(PermuteTalk talk) {
        showLoadingProgress();
        PermuteTalkApis.sellerReject(permuteId, talk.getBuyUser().id, talk.id, new RejectCallback(this));
    }

    /** 刷新聊天窗口标题以及状态 */
    final void refreshTitle() {
        // Runs first and needs permute set.
        updateProductViews();
        // The other party comes from the first talk. If the current user is its buyer, the title
        // and message receiver are the seller; otherwise they are the buyer. With no talks both
        // stay unchanged.
        if (talks.size() > 0) {
            PermuteTalk talk = talks.get(0);
            if (LoginUserManager.getInstance().isCurrentUser(talk.buyUser)) {
                titleBar.setTitle(talk.sellerUser.nickname);
                mMessage.receiver = talk.sellerUser;
            } else {
                mMessage.receiver = talk.buyUser;
                titleBar.setTitle(talk.buyUser.nickname);
            }
        }
    }

    final void refreshAdapter() {
        talkAdapter.setTalks(talks);
        talkAdapter.notifyDataSetChanged();
    }

    /**
     * Three entries: take a photo, choose from the album, and cancel.
     */
    final void showPickDialog() {
        String[] items = new String[] {
                "拍照", "从相册中选取", "取消",
        };
        DialogUtils.showListDialog(this, "", items, null, null, new AttachmentItemClickListener(this));
    }

    final void prepareSendPic() {
        // Set before posting so that addLocalTalk, if the task calls it, builds a picture talk.
        message_state = 1;
        handler.postDelayed(new UploadImageTask(this),
                400);
    }

    /**
     * Called when a send fails. Every talk still in the sending state becomes failed, so its row
     * shows the retry button, and the list moves to the end.
     */
    final void markFailedSends() {
        for (PermuteTalk talk : talks) {
            // Talks without a message are skipped.
            if (talk == null || talk.ctocMessage == null) {
                continue;
            }
            if (talk.ctocMessage.getPrivatePicState().equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_SENDING)) {
                talk.ctocMessage.setPrivatePicState(CTOCMessage.PrivatePicState.PRIVATE_PIC_FAIL);
            }
        }
        updateTalkAdapter(talks);
        // With the header at position 0, position talks.size() is the last talk.
        talkListView.getRefreshableView().setSelection(talks.size());
    }

    /**
     * Builds a pending talk from the current user to mMessage's receiver, stamped with the current
     * time and in the sending state, so it shows before the upload finishes. message_state 1 gives
     * a picture talk and 2 gives a voice talk.
     */
    final void addLocalTalk() {
        CTOCMessage ctocMessage = new CTOCMessage();
        PermuteTalk talk = new PermuteTalk();
        ctocMessage.setSender(LoginUserManager.getInstance().getCurrentUser());
        ctocMessage.receiver = mMessage.getReceiver();
        talk.setPermuteUser(LoginUserManager.getInstance().getCurrentUser());
        ctocMessage.setSentAt(System.currentTimeMillis());
        ctocMessage.setPrivatePicState(CTOCMessage.PrivatePicState.PRIVATE_PIC_SENDING);
        if (message_state == 1) {
            BaseImage baseImage = new BaseImage();
            // Without a photoFile the picture talk keeps an empty BaseImage.
            if (photoFile != null) {
                baseImage.setThumb_url(photoFile.getAbsolutePath());
                baseImage.setUrl(photoFile.getAbsolutePath());
            }
            ctocMessage.setPrivateMsgPic(baseImage);
            talk.setCtocMessage(ctocMessage);
            talk.setPermuteState(PermuteTalk.PermuteState.PERMUTE_TALK_PIC);
        } else if (message_state == 2) {
            mAudioToken = new AudioToken();
            // The token holds the local recording path until the upload replaces it; the recording
            // time is cut to an int.
            mAudioToken.setAudioToken(audioRecordButton.outputFile);
            mAudioToken.setIntervalTime((int) audioRecordButton.recodeTime);
            // An unread value of 1 hides the play icon in bindTalkItem.
            mAudioToken.setUnRead(1);
            ctocMessage.setPrivateMsgAudio(mAudioToken);
            talk.setCtocMessage(ctocMessage);
            talk.setPermuteState(PermuteTalk.PermuteState.PERMUTE_TALK_AUDIO);
        }
        talks.add(talk);
        updateTalkAdapter(talks);
        talkListView.getRefreshableView().setSelection(talks.size());
    }

    /**
     * Deletes the whole picture directory, not only photoFile, and then drops the reference.
     */
    final void clearPicture() {
        FileUtil.deleteFileDir(ImageUtils.getPictureFileDir());
        photoFile = null;
    }

    /**
     * Priority is text, then image token, then audio token. When all three are empty it shows a
     * toast and returns false, so sendTalk sends nothing. Text is moved into mMessage.content and
     * the field is cleared.
     */
    private boolean checkInput() {
        String input = inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(input) && mImageToken == null && mAudioToken == null) {
            YmToastUtils.showToast(getApplicationContext(), "内容不能为空");
            return false;
        } else if (!TextUtils.isEmpty(input)) {
            permuteState = PermuteTalk.PermuteState.PERMUTE_TALK_TXT;
            mMessage.content = input;
            inputEditText.setText("");
        } else if (mImageToken != null) {
            permuteState = PermuteTalk.PermuteState.PERMUTE_TALK_PIC;
        } else if (mAudioToken != null) {
            permuteState = PermuteTalk.PermuteState.PERMUTE_TALK_AUDIO;
        }
        return true;
    }

    /**
     * Uses the permuteState and mMessage that checkInput has just set.
     */
    final void sendTalk() {
        if (checkInput()) {
            showLoadingProgress();
            PermuteTalkApis
                    .sendPermuteTalk(permuteId, permuteState, mMessage, new SendMessageCallback(this));
        }
    }

    /**
     * Fills the product header from permute. With no buyer products both buyer layouts keep their
     * current visibility, and with no seller products the seller row is left as it was.
     */
    private void updateProductViews() {
        int buyerSize = permute.buyerProducts.size();
        int sellerSize = permute.sellerProducts.size();
        Double buyerTotal = 0.0;
        Double sellerTotal = 0.0;
        if (buyerSize > 0) {
            if (buyerSize > 1) {
                buyerMultiProductLayout.setVisibility(View.VISIBLE);
                buyerSingleProductLayout.setVisibility(View.GONE);
                // 不足四件时用零价商品补位
                if (buyerSize == 2) {
                    for (int i = 0; i < 2; i++) {
                        Product temp = new Product();
                        temp.setPrice(0.0);
                        permute.buyerProducts.add(temp);
                    }
                } else if (buyerSize == 3) {
                    Product temp = new Product();
                    temp.setPrice(0.0);
                    permute.buyerProducts.add(temp);
                }
                for (int i = 0; i < permute.buyerProducts.size(); i++) {
                    Product product = permute.buyerProducts.get(i);
                    // Zero-price fillers leave the sum unchanged; the text is rewritten on each
                    // pass and ends with the full total, so prices 100 and 50 end as the formatted
                    // 150.
                    buyerTotal += product.getPrice();
                    buyerTotalPriceText.setText("￥ " + PriceUtils.formatPrice(buyerTotal));
                }
                buyerProductsGrid.setAdapter(new ProductImageAdapter(this, permute.buyerProducts));
            } else {
                buyerMultiProductLayout.setVisibility(View.GONE);
                buyerSingleProductLayout.setVisibility(View.VISIBLE);
                // Old views are removed before adding images, so repeated refreshes do not stack
                // duplicates; the seller row below does the same.
                if (singleBuyerProductsLayout.getChildCount() > 0) {
                    singleBuyerProductsLayout.removeAllViews();
                }
                for (Product product : permute.buyerProducts) {
                    buyerTotal += product.getPrice();
                    WebImageView imageView = new WebImageView(getApplicationContext());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    imageView.setImageUrl(product.getMainImage().getImageUrl());
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    singleBuyerProductsLayout.addView(imageView);
                }
                singleBuyerTotalPriceText.setText("￥ " + PriceUtils.formatPrice(buyerTotal));
            }
        }
        if (sellerSize > 0) {
            if (sellerProductsLayout.getChildCount() > 0) {
                sellerProductsLayout.removeAllViews();
            }
            for (Product product : permute.sellerProducts) {
                sellerTotal += product.getPrice();
                WebImageView imageView = new WebImageView(getApplicationContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                imageView.setImageUrl(product.getMainImage().getImageUrl());
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                sellerProductsLayout.addView(imageView);
            }
            sellerTotalPriceText.setText("￥ " + PriceUtils.formatPrice(sellerTotal));
        }
    }

    final void delayLoad() {
        // The new Handler uses the calling thread's looper; ScrollToBottomTask runs after 600 ms.
        new Handler().postDelayed(new ScrollToBottomTask(this), 600);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * A cancelled pick or capture returns early, so data is only read on other result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or capture does nothing.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            // Request 0 is the album pick: the file path is read from the MediaStore DATA column.
            // If the column is missing or the cursor is empty, path stays null and nothing is
            // sent.
            case 0:
                Uri uri = data.getData();
                String[] proj = {
                        MediaStore.Images.Media.DATA
                };
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                String path = null;
                int index = cursor.getColumnIndex(proj[0]);
                if (index >= 0 && cursor.moveToFirst()) {
                    path = cursor.getString(index);
                }
                cursor.close();
                if (path != null) {
                    sendPicture(path);
                }
                break;
            // Request 1 is the camera: the photo is read from photoFile, which survives recreation
            // through the saved state.
            case 1:
                if (photoFile != null) {
                    sendPicture(photoFile.getAbsolutePath());
                } else {
                    YmToastUtils.showToast(getApplicationContext(), "相机出错了,请重拍");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permute_talk_activity);
        // photoFile is restored before any result can arrive.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("file");
        }
        // This order is needed: initViews finds the views, initAdapter attaches to the list, and
        // bindListeners uses both.
        initViews();
        initAdapter();
        bindListeners();
        LocalBcManager.registerReceiver(refreshReceiver,
                new IntentFilter(SysConstant.INTENT_FILTER_FOR_REFRESH));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioAction.getInstance().stopPlaying();
        LocalBcManager.unregisterReceiver(refreshReceiver);
        YmApp.getInstance().setUnReadMsgCount(null);
    }

    /**
     * Loads the next 20 talks after those already held; for example, with 20 loaded the offset is
     * 20.
     */
    public void onListPullDown(PullToRefreshBase<ListView> listView) {
        loadTalks(talks.size(), 20, false);
    }

    /**
     * Reloads the first page from offset 0.
     */
    public void onListPullUp(PullToRefreshBase<ListView> listView) {
        loadTalks(0, 20, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first 20 talks, with the progress dialog, every time the screen returns to
        // the foreground.
        loadTalks(0, 20, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate.
        outState.putSerializable("file", photoFile);
    }

    /**
     * Voice counterpart of prepareSendPic: it sets message_state to 2, wraps the recorder's output
     * path in audioFile, and posts UploadVoiceTask after 400 ms.
     */
    public void upLoadingAudio() {
        message_state = 2;
        audioFile = new File(audioRecordButton.outputFile);
        handler.postDelayed(new UploadVoiceTask(this), 400);
    }

    /**
     * Static, so it keeps only the activity passed in, not an implicit outer reference.
     */
    static class UnreadMsgReceiver extends BroadcastReceiver {
            final PermuteTalkActivity activity;

            UnreadMsgReceiver(
                    PermuteTalkActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onReceive(
                    Context context,
                    Intent intent) {
                // The intent must carry a PushMsg under "msg_count". The first page is reloaded
                // only when a user is logged in and the trade unread count is above zero.
                final UnReadMsgCount count = ((PushMsg) intent.getSerializableExtra("msg_count")).getUnRead();

                if (LoginUserManager.getInstance().isLogin() && count.getTrade() > 0) {
                    activity.loadTalks(0, 20, false);
                }
            }
        }
}
