/*
 * Drives one private-message conversation. The other party and its context (order, product or
 * refund) are read from intent extras into a single outgoing CTOCMessage, whose id, receiver and
 * title are set once in initData. Messages load in pages of 20 through PrivateMessageApis.
 * Pull-down requests older pages from the current list size, and pull-up reloads from index 0. For
 * sending, doSend validates the input and posts the text plus any image or audio token. Local
 * placeholders in state SENDING can be appended by addPendingMessage and turned to FAIL by
 * markPendingAsFailed. Listeners, runnables and callbacks are all constructed with this activity
 * and reach its package-private members.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.PrivateMessageApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.AudioToken;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.BaseRefund;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.PrivateMessage;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.net.model.ProductPicToken;
import com.bravero.lqjs.net.model.RefundDetail;
import com.bravero.lqjs.receiver.LocalBcManager;
import com.bravero.lqjs.thread.WorkingHandlerThread;
import com.bravero.lqjs.ui.widget.TalkingInput;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.lqjs.utility.ImageUtils;
import com.bravero.lqjs.utility.media.AudioAction;
import com.bravero.lqjs.utility.media.AudioRecordButton;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.utility.FileUtil;
import com.bravero.ymsdk.utility.YmToastUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Description : 私信聊天界面
 */
public class PrivateMsgTalkingActivity extends BaseActivity {
    /**
     * This is filled from the "msgtype" extra. When it is non-null, the back key opens the main
     * tab instead of just closing.
     */
    PrivateMessage msgTypeMessage;
    public FilterOptions options;
    BaseUser user;
    PrivateMessage privateMessage;
    /**
     * This is the one outgoing message reused for every load and send. initData fixes its id and
     * receiver, and validateInput overwrites its content on each send.
     */
    CTOCMessage message = new CTOCMessage();
    /**
     * The list handed to the adapter. Placeholders are appended here, and markPendingAsFailed
     * scans it. Its size is the fromIndex for loading older messages.
     */
    ArrayList<CTOCMessage> messages = new ArrayList<CTOCMessage>();
    private MessageAdapter adapter;
    @From(R.id.listview_marked)
    PullToRefreshListView listView;
    private ImageView voiceSwitch;
    private TextView sendButton;
    @From(R.id.title_bar)
    private YmTitleBar titleBar;
    Order order;
    BaseRefund refund;
    Product product;
    public String index = "";
    public String time = "";
    public String labelWord = "";
    public String key = "";
    /**
     * validateInput accepts empty text while either token is non-null. Both tokens are passed
     * unchanged to sendMessage.
     */
    public ProductPicToken mImageToken;
    public AudioToken mAudioToken;
    private ImageView picButton;
    @From(R.id.bottom_view)
    View bottomView;
    /**
     * 1 means picture mode, and upLoadingAudio sets 2. addPendingMessage builds an image
     * placeholder for 1 and an audio placeholder for any other value.
     */
    int inputMode = 1;
    private AudioRecordButton audioRecordButton;
    private EditText inputText;
    @From(R.id.touch_view)
    View touchView;
    /**
     * The camera's output file. It is saved under "file" in onSaveInstanceState and read back in
     * onCreate and onRestoreInstanceState, so request code 1 can still find it after the activity
     * is recreated.
     */
    File pictureFile;
    boolean hasOlderMessages;
    /**
     * This is assigned only at the end of onCreate. scrollToLatest and upLoadingAudio post to it,
     * so they depend on onCreate having finished.
     */
    private Handler handler;
    private BroadcastReceiver refreshReceiver = new RefreshBroadcastReceiver(this);

    boolean pendingState;


    /**************************************
     * 网络数据加载和操作
     *********************************************/
    void loadMessages(int fromIndex, int limit, boolean needFirstPage) {
        // The loading spinner appears only for a first-page load. A missing order, product or
        // refund is sent as an empty id. The callback receives fromIndex along with the activity.
        if (needFirstPage) {
            showLoadingProgress();
        }
        PrivateMessageApis.getMessageTalking(message, order == null ? "" : order.id, product == null ? "" : product.id, refund == null ? "" : refund.id, fromIndex, limit, new PrivateMessagesLoadCallback(this, fromIndex));
    }

    // show the messages time above the message.
    void showTimeLabel(int position, final TextView time_label, ArrayList<CTOCMessage> messageList) {
        // Visibility is reset first because the same label may have been left GONE by an earlier
        // call.
        time_label.setVisibility(View.VISIBLE);
        if (position > 0) {
            // This is the gap between this message and the one before it. For example, 4 minutes
            // hides the label and 6 shows it. Exactly 5 also hides it, since only a gap above 5
            // shows one.
            long diff = DateTimeUtils.getMinutes(messageList.get(position).sentAt, messageList.get(position - 1).sentAt);
            if (diff > 5) {//大于5分钟
                time_label.setText(DateTimeUtils.formatDateTime(messageList.get(position).sentAt, true, 0));
            } else {
                time_label.setVisibility(View.GONE);
            }
        } else {
            // The first row has no predecessor, so it always shows its time.
            time_label.setText(DateTimeUtils.formatDateTime(messageList.get(position).sentAt, true, 0));
        }
    }

    //重新发送对话框
    void showRetryDialog(ImageButton voice, ProgressBar progressBar) {
        // The listener receives the voice button and progress bar, so it acts on the row that was
        // tapped.
        DialogUtils.showListDialog(PrivateMsgTalkingActivity.this, "", new String[]{"重新发送", "取消"}, null, null, new VoiceOptionClickListener(this, voice, progressBar));
    }

    //复制文本内容请求
    void showCopyDialog(String message, Context mContext) {
        DialogUtils.showListDialog(this, "", new String[]{"复制"}, null, null, new CopyMessageClickListener(this, message, mContext));
    }

    //更新私信列表数据
    void updateMessageList(ArrayList<CTOCMessage> messageList) {
        adapter.setMessages(messageList);
        adapter.notifyDataSetChanged();
    }


    /**************************************
     * 交互事件监听处理
     *********************************************/

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // titleBar, listView and touchView are filled by Injector.inject in onCreate, which runs
        // before this method. Without it they would be null here.
        titleBar.setLeftBtnListener(new PrivateMsgBackListener(this));
        titleBar.setOnClickListener(new ScrollToTopListener(this));

        TalkingInput talkingInput = (TalkingInput) findViewById(R.id.talking_input);
        // The send button, text field, voice switch, picture button and recorder all come from the
        // TalkingInput widget rather than from @From injection.
        sendButton = talkingInput.getmSendButton();
        sendButton.setOnClickListener(new SendClickListener(this));

        touchView.setOnTouchListener(new PrivateMsgHideKeyboardTouchListener(this));

        inputText = talkingInput.getmTalkingTxt();
        voiceSwitch = talkingInput.getmVoiceSwitchTxt();

        inputText.setOnClickListener(new ShowPanelClickListener(this));
        voiceSwitch.setOnTouchListener(new ShowPanelTouchListener(this));

        listView.setOnRefreshListener(new PrivateMsgTalkingPullRefreshListener(this));

        picButton = talkingInput.getmTalkingPic();
        this.picButton.setOnClickListener(new ReloadClickListener(this));

        audioRecordButton = talkingInput.getmAudioRecordButton();

    }

    final void sendImage(String url) {
        showLoadingProgress();
        // A spinner is shown first. The image work then runs off the main thread on
        // WorkingHandlerThread, with 300 passed alongside the runnable.
        WorkingHandlerThread.getInstance().execute(new ImageProcessRunnable(this, url), 300);
    }

    /**
     * Maps the EXIF orientation tag to degrees. For example, ORIENTATION_ROTATE_90 gives 90. Every
     * other value gives 0, including a missing tag (read with default 0), a flipped orientation,
     * or a file that cannot be read (exif stays null after the IOException).
     */
    final int getImageRotation(String filePath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int angle = 0;
        if (null != exif) {
            // "Orientation" is the EXIF orientation tag name used by ExifInterface.
            int rotationParam = exif.getAttributeInt("Orientation", 0);
            switch (rotationParam) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
            }
        }

        return angle;
    }


    final void openMainTab() {
        // The static LogonActivity.from is set before the main screen starts.
        LogonActivity.from = 4;
        MainActivity.startActivity(this, 3, 2);
    }

    /**
     * Input is refused only when the trimmed text is empty and both tokens are null. Otherwise the
     * text goes into the outgoing message and the field is cleared before any send result is
     * known.
     */
    private boolean validateInput() {
        String content = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(content) && mImageToken == null && mAudioToken == null) {
            YmToastUtils.showToast(getApplicationContext(), "内容不能为空");
            return false;
        }

        message.content = content;
        inputText.setText("");
        // When the screen was opened from a conversation entry, its preview text and time are
        // updated too. For example, blank text with an image token gives the preview "[图片]", and
        // blank text with only an audio token gives "[语音]".
        if (null != privateMessage) {
            privateMessage.content = content;
            if (TextUtils.isEmpty(content)) {
                if (null != mImageToken) {
                    privateMessage.content = "[图片]";
                } else if (null != mAudioToken) {
                    privateMessage.content = "[语音]";
                }
            }
            privateMessage.time = System.currentTimeMillis();
        }

        return true;
    }

    final void doSend() {
        // 验证输入的数据信息
        if (!validateInput()) {
            return;
        }

        // The order, product and refund ids are filled the same way as in loadMessages.
        PrivateMessageApis.sendMessage(message, order == null ? "" : order.id, product == null ? "" : product.id, refund == null ? "" : refund.id, mImageToken, mAudioToken, new PrivateMsgTalkingSendMessageCallback(this));
    }

    private void initData() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.ym_titlebar_bkg_color));
        showRightMore(titleBar);

        // Only "user", "product" and "refund_detail_page" are set by the startActivity overloads
        // here. The other keys come from other callers.
        user = (BaseUser) getIntent().getSerializableExtra("user");
        order = (Order) getIntent().getSerializableExtra("order_confirm_param");
        privateMessage = (PrivateMessage) getIntent().getSerializableExtra("privateMessage");
        msgTypeMessage = (PrivateMessage) getIntent().getSerializableExtra("msgtype");
        product = (Product) getIntent().getSerializableExtra("product");
        refund = (BaseRefund) getIntent().getSerializableExtra("refund_detail_page");

        StringBuilder nameBuilder = new StringBuilder();
        // The conversation id comes from privateMessage, or is empty when there is none. Only the
        // msgTypeMessage branch below replaces it.
        message.id = privateMessage == null ? "" : privateMessage.id;
        //显示对方的用户名
        if (privateMessage != null && privateMessage.user != null) {
            nameBuilder.append(privateMessage.user.nickname);
            message.receiver = privateMessage.user;
        } else if (user != null) {
            message.receiver = user;
            nameBuilder.append(user.nickname);
        } else if (order != null && order.seller != null) {
            if (LoginUserManager.getInstance().isCurrentUser(order.seller)) {
                message.receiver = order.buyer;
                nameBuilder.append(order.buyer.nickname);
            } else {
                message.receiver = order.seller;
                nameBuilder.append(order.seller.nickname);
            }
        } else if (refund != null && refund.getSeller() != null) {
            if (LoginUserManager.getInstance().isCurrentUser(refund.getSeller())) {
                message.receiver = refund.getBuyer();
                nameBuilder.append(refund.getBuyer().nickname);
            } else {
                nameBuilder.append(refund.getSeller().nickname);
                message.receiver = refund.getSeller();
            }
        } else if (product != null && product.getSeller() != null) {
            // If the current user is the product's seller, no receiver is set and the title stays
            // empty.
            if (!LoginUserManager.getInstance().isCurrentUser(product.getSeller())) {
                nameBuilder.append(product.getSeller().nickname);
                message.receiver = product.getSeller();
            }
        } else if (msgTypeMessage != null) {
            message.id = msgTypeMessage == null ? "" : msgTypeMessage.id;
            if (msgTypeMessage.user != null) {
                nameBuilder.append(msgTypeMessage.user.nickname);
                message.receiver = msgTypeMessage.user;
            }
        }

        titleBar.setTitle(nameBuilder.toString());
    }

    private void initAdapter() {
        adapter = new MessageAdapter(this, this);
        listView.setAdapter(adapter);
    }


    final void showPicSourceDialog() {
        //选择照片请求
        DialogUtils.showListDialog(this, "", new String[]{"拍照", "从相册中选取", "取消"}, null, null, new PictureSourceClickListener(this));

    }

    final void scrollToLatest() {
        // Switches back to picture mode before posting PublicPicRunnable to the main handler after
        // 400 ms.
        inputMode = 1;
        handler.postDelayed(new PublicPicRunnable(this), 400);
    }

    final void markPendingAsFailed() {
        // Every message still in SENDING becomes FAIL. Messages in any other state are left as
        // they are.
        for (CTOCMessage msg : messages) {
            if (msg.getPrivatePicState().equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_SENDING)) {
                msg.setPrivatePicState(CTOCMessage.PrivatePicState.PRIVATE_PIC_FAIL);
            }
        }

        updateMessageList(messages);
        // Selecting position messages.size() scrolls the list to its end.
        listView.getRefreshableView().setSelection(messages.size());
    }


    final void addPendingMessage() {
        CTOCMessage pendingMsg = new CTOCMessage();
        pendingMsg.setPrivatePicState(CTOCMessage.PrivatePicState.PRIVATE_PIC_SENDING);
        // In picture mode, the placeholder shows the local camera file as both its thumbnail and
        // its full image. If pictureFile is null, the image has no URLs.
        if (inputMode == 1) {
            BaseImage privateMsgPic = new BaseImage();
            if (pictureFile != null) {
                privateMsgPic.setThumb_url(pictureFile.getAbsolutePath());
                privateMsgPic.setUrl(pictureFile.getAbsolutePath());
            }
            pendingMsg.setPrivateMsgPic(privateMsgPic);
        } else {
            // In voice mode, a new mAudioToken is built from the recorder's output file and
            // recorded time, cut to int and marked unread. This replaces any earlier token, and
            // doSend later passes it to sendMessage.
            mAudioToken = new AudioToken();
            mAudioToken.setAudioToken(audioRecordButton.outputFile);
            mAudioToken.setIntervalTime((int) audioRecordButton.recodeTime);
            mAudioToken.setUnRead(1);
            pendingMsg.setPrivateMsgAudio(mAudioToken);
        }

        pendingMsg.setSender(LoginUserManager.getInstance().getCurrentUser());
        pendingMsg.setSentAt(System.currentTimeMillis());
        messages.add(pendingMsg);
        updateMessageList(messages);
        listView.getRefreshableView().setSelection(messages.size());
    }

    final void clearPictureCache() {
        // Deletes the whole picture directory, not just the last photo, and forgets the camera
        // file.
        FileUtil.deleteFileDir(ImageUtils.getPictureFileDir());
        pictureFile = null;
    }

    final void postDelayedTask() {
        // Unlike scrollToLatest, this uses a new Handler bound to the calling thread's looper, and
        // posts after 600 ms.
        new Handler().postDelayed(new ScrollToBottomRunnable(this), 600);
    }

    public static void startActivity(Context context, BaseUser user) {
        Intent intent = new Intent(context, PrivateMsgTalkingActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Product product) {
        Intent intent = new Intent(context, PrivateMsgTalkingActivity.class);
        intent.putExtra("product", product);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, RefundDetail refund) {
        Intent intent = new Intent(context, PrivateMsgTalkingActivity.class);
        intent.putExtra("refund_detail_page", refund);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // setResult is called here after super.finish.
        super.finish();
        setResult(RESULT_OK);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_CANCELED is handled. Request codes other than 0 and 1 are
        // ignored.
        if (resultCode != RESULT_CANCELED) {
            String filePath = "";
            switch (requestCode) {
                case 0: //相册
                    // Gallery pick. The returned content Uri is resolved to a file path through
                    // the MediaStore DATA column.
                    Uri uri = data.getData();
                    String[] projection = new String[1];
                    projection[0] = MediaStore.Images.Media.DATA;
                    Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(projection[0]);
                        // The path is read only when the cursor has a row and the column exists.
                        // Otherwise it stays empty and no image is sent.
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            filePath = cursor.getString(columnIndex);
                        }
                        // The cursor is closed before sendImage starts its background work. A null
                        // cursor skips sending without any message to the user.
                        cursor.close();
                        if (!TextUtils.isEmpty(filePath)) {
                            sendImage(filePath);
                        }
                    }
                    break;
                case 1: //拍照
                    // Camera shot. The photo is read from pictureFile, set before the camera
                    // started and possibly restored from saved state. If it is null, the user is
                    // asked to retake it.
                    if (pictureFile != null) {
                        filePath = pictureFile.getAbsolutePath();
                        sendImage(filePath);
                    } else {
                        YmToastUtils.showToast(getApplicationContext(), "相机出错了,请重拍");
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a "msgtype" message, back opens the main tab before closing. Otherwise
        // the default back handling runs.
        if (msgTypeMessage != null) {
            openMainTab();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before Injector.inject and the init calls below, which look up
        // views in it. initData needs the injected titleBar, so injection comes first.
        setContentView(R.layout.activity_private_msg_talking);
        /**恢复照片文件信息**/
        if (savedInstanceState != null) {
            // This restores the camera file saved by onSaveInstanceState, so a photo taken while
            // the activity was recreated can still be sent.
            pictureFile = (File) savedInstanceState.getSerializable("file");
        }
        /** 注入需要使用的View **/
        Injector.inject(this);

        //获取界面传递参数与界面显示
        initData();
        //初始化私信内容的显示列表
        initAdapter();
        //初始化显示组件
        initViews();
        //加载第一页私信
        loadMessages(0, 20, true);

        // The main-looper handler is created only now, after the views and first load are set up.
        // Runnables posted by scrollToLatest and upLoadingAudio run on the UI thread.
        handler = new Handler(getMainLooper());
        IntentFilter intentFilter = new IntentFilter(SysConstant.INTENT_FILTER_FOR_REFRESH);
        intentFilter.addAction(SysConstant.INTENT_FILTER_FOR_MESSAGECOUNT_NAME);
        // The receiver listens for both the refresh and the message-count actions. It is
        // unregistered in onDestroy.
        LocalBcManager.registerReceiver(refreshReceiver, intentFilter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止播放语音
        AudioAction.getInstance().stopPlaying();
        LocalBcManager.unregisterReceiver(refreshReceiver);
    }

    public void onListPullDown(PullToRefreshBase<ListView> refreshView) {
        // Pulling down loads the next older page without a spinner, starting after the messages
        // already held. For example, with 20 loaded it asks for items 20 to 39.
        loadMessages(messages.size(), 20, false);
    }

    public void onListPullUp(PullToRefreshBase<ListView> refreshView) {
        // Pulling up reloads the newest page from index 0 and shows the spinner.
        loadMessages(0, 20, true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // This repeats the restore in onCreate using the same "file" key.
            pictureFile = (File) savedInstanceState.getSerializable("file");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null pictureFile is stored as well, so a restore also gets null when no photo was
        // pending.
        outState.putSerializable("file", pictureFile);
    }

    public void upLoadingAudio() {
        // Setting audio mode here makes a later addPendingMessage build an audio placeholder. The
        // upload itself runs on the main handler after 400 ms.
        inputMode = 2;
        File file = new File(audioRecordButton.outputFile);
        handler.postDelayed(new VoiceUploadRunnable(this, file), 400);
    }
}
