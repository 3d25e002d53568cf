/*
 * Turns push payloads into app state and navigation. onMessage parses the JSON into a PushMsg,
 * stores its unread counts on YmApp and broadcasts them locally. onNotificationMessageClicked
 * parses the same JSON, lets UiNavigation handle the target first, and otherwise starts the
 * activity that makeIntent chooses from the cmd code. postRegId hands the registration id to a
 * PushIdUpdater on YmApp's handler, and the account methods bind or unbind the logged-in user id
 * with MiPushClient.
 */
package com.bravero.lqjs.receiver;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.PrivateMessage;
import com.bravero.lqjs.net.model.PushMsg;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.activity.BannerIntentActivity;
import com.bravero.lqjs.ui.activity.BargainTalkActivity;
import com.bravero.lqjs.ui.activity.MainActivity;
import com.bravero.lqjs.ui.activity.PrivateMsgTalkingActivity;
import com.bravero.lqjs.ui.activity.PublicProductActivity;
import com.bravero.lqjs.ui.activity.PushLoginActivity;
import com.bravero.lqjs.ui.activity.WebViewActivity;
import com.bravero.lqjs.utility.PushUtils;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.utility.YmLog;
import com.bravero.ymsdk.utility.YmToastUtils;

public class PushProcess {

    /**
     * Returns null when pushMsg is null or when a case builds no intent: cmd 3 while logged out,
     * cmd 4 or 5 with missing ids, cmd 7, cmd 8 without a banner, or cmd 9 without a URL.
     * packageName is not read. Any code not listed, for example 6, falls to the default main
     * screen.
     */
    public static Intent makeIntent(final String packageName, final PushMsg pushMsg) {
        Intent i = null;
        if (pushMsg != null) {
            switch (pushMsg.getCmd()) {
                case 1:
                    i = new Intent(YmApp.getInstance(), MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The "msgtype" extra is an int here (0) and for cmd 3 (1), but a
                    // PrivateMessage for cmd 2, so the receiving activity must check which type it
                    // got.
                    i.putExtra("msgtype", 0);
                    break;

                case 2: {
                    // Only the friend id, the nickname and the message id are filled in, which is
                    // all the chat screen gets from a push.
                    User user = new User();
                    user.setId(pushMsg.getFriendId());
                    user.setNickname(pushMsg.getFriendName());
                    PrivateMessage message = new PrivateMessage();
                    message.setUser(user);
                    message.setId(pushMsg.getMessageId());
                    i = new Intent(YmApp.getInstance(), PrivateMsgTalkingActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("msgtype", message);
                    break;
                }

                case 0:
                    i = new Intent(YmApp.getInstance(), MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    break;
                case 3:
                    if (LoginUserManager.getInstance().isLogin()) {
                        i = new Intent(YmApp.getInstance(), MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtra("msgtype", 1);
                    }
                    break;
                case 4:
                    // A missing seller or product id shows the whole message in a toast and leaves
                    // the intent null.
                    if (TextUtils.isEmpty(pushMsg.getsId()) || TextUtils.isEmpty(pushMsg.getpId())) {
                        YmToastUtils.showToast(YmApp.getInstance(), "Server error!!! \n sId or pId is null " + " " + pushMsg.toString());
                    } else {
                        BargainMessage bargainMessage = new BargainMessage();

                        BaseProduct product = new BaseProduct();
                        product.setId(pushMsg.getpId());

                        BaseUser baseUser = new BaseUser();
                        baseUser.setId(pushMsg.getsId());

                        bargainMessage.setSellerUser(baseUser);
                        // Cmd 4 sets user type 2 with only a seller, while cmd 5 sets type 1 with
                        // both seller and buyer ids.
                        bargainMessage.setUserType(2);
                        bargainMessage.setBargainProduct(product);
                        i = new Intent(YmApp.getInstance(), BargainTalkActivity.class);
                        i.putExtra("bargain_list_obj", bargainMessage);
                    }
                    break;
                case 5:
                    if (TextUtils.isEmpty(pushMsg.getsId()) || TextUtils.isEmpty(pushMsg.getpId()) || TextUtils.isEmpty(pushMsg.getbId())) {
                        YmToastUtils.showToast(YmApp.getInstance(), "Server error!!! \n sId,pId or bId is null " + " " + pushMsg.toString());
                    } else {
                        BargainMessage bargainMessage = new BargainMessage();

                        BaseProduct product = new BaseProduct();
                        product.setId(pushMsg.getpId());

                        BaseUser sBaseUser = new BaseUser();
                        sBaseUser.setId(pushMsg.getsId());
                        BaseUser bBaseUser = new BaseUser();
                        bBaseUser.setId(pushMsg.getbId());

                        bargainMessage.setSellerUser(sBaseUser);
                        bargainMessage.setBuyUser(bBaseUser);
                        bargainMessage.setUserType(1);
                        bargainMessage.setBargainProduct(product);
                        i = new Intent(YmApp.getInstance(), BargainTalkActivity.class);
                        i.putExtra("bargain_list_obj", bargainMessage);
                    }
                    break;
                case 7:
                    // 只弹出提示，不跳转页面
                    YmApp.getHandler().post(new ShowToastRunnable());
                    break;
                case 8:
                    if (pushMsg.getBanner() != null) {
                        i = new Intent(YmApp.getInstance(), BannerIntentActivity.class);
                        i.putExtra("activity_id", pushMsg.getBanner().bannerId);
                    }
                    break;
                case 9:
                    // H5 页面
                    if (!TextUtils.isEmpty(pushMsg.getH5Url())) {
                        i = new Intent(YmApp.getInstance(), WebViewActivity.class);
                        i.putExtra("url", pushMsg.getH5Url());
                    }
                    break;
                case 10:
                    // A logged-out user gets the login screen instead of the product screen.
                    if (LoginUserManager.getInstance().isLogin()) {
                        i = new Intent(YmApp.getInstance(), PublicProductActivity.class);
                    } else {
                        i = new Intent(YmApp.getInstance(), PushLoginActivity.class);
                    }
                    break;
                default:
                    i = new Intent(YmApp.getInstance(), MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    break;
            }
        }
        return i;
    }

    /**
     * Acts only when the payload carries an unread block. It stores the counts on YmApp, then
     * broadcasts them with isFromPush true and the full message as a refresh. Parse errors and
     * other exceptions are caught and printed, so a payload that fails to parse changes nothing.
     */
    public static void onMessage(final Context context, final String packageName, final String message) {
        YmLog.d(packageName, message);
        try {
            PushMsg pushMsg = GsonManager.getGson().fromJson(message, PushMsg.class);
            if (pushMsg != null && pushMsg.getUnRead() != null) {
                // For cmd 2 the trade and notification counts are kept from the values already
                // stored. For example, stored trade 3 and noti 1 with a push carrying 0 and 0 stay
                // at 3 and 1, and only the other counts come from the push. With nothing stored,
                // both become 0.
                if (pushMsg.getCmd() == 2) {
                    pushMsg.getUnRead().setTrade(null == YmApp.getInstance().getUnReadMsgCount() ? 0 : YmApp.getInstance().getUnReadMsgCount().getTrade());
                    pushMsg.getUnRead().setNoti(null == YmApp.getInstance().getUnReadMsgCount() ? 0 : YmApp.getInstance().getUnReadMsgCount().getNoti());
                }
                YmApp.getInstance().setUnReadMsgCount(pushMsg.getUnRead());
                LocalBcManager.sendUnReadBroadcase(pushMsg.getUnRead(), true);
                LocalBcManager.sendRefreshBroadcase(pushMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onNotificationMessageClicked(final Context context, final String packageName, final String message) {
        try {
            PushMsg pushMsg = GsonManager.getGson().fromJson(message, PushMsg.class);
            // A cmd of -1 is ignored entirely.
            if (pushMsg != null && pushMsg.getCmd() != -1) {
                // A target that UiNavigation handles wins over the cmd-based intent. Its screens
                // start from this receiver's context, so they need NEW_TASK as below.
                Context starter = new ContextWrapper(context) {
                    @Override
                    public void startActivity(Intent intent) {
                        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                };
                if (UiNavigation.handlUri(starter, pushMsg.getTarget())) {
                    return;
                }
                Intent i = makeIntent(packageName, pushMsg);
                if (i != null) {
                    // setFlags replaces any flags that makeIntent set. NEW_TASK is required
                    // because Android only lets a non-Activity context, such as this receiver's,
                    // start an activity with that flag.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty ids are dropped. The upload is posted to run later on YmApp's handler.
     */
    public static void postRegId(String regId) {
        if (!TextUtils.isEmpty(regId)){
            YmApp.getHandler().post(new PushIdUpdater(regId));
        }
    }

    /**
     * Binds the account only while PushUtils holds no saved account, and only for a logged-in
     * user. The saved value is written after the SDK confirms "set-account", so until then every
     * call asks again.
     */
    public static void setMiPushUserAccount(){
        if (TextUtils.isEmpty(PushUtils.getPushUserAccount())){
            String currentUserId = LoginUserManager.getInstance().getCurrentUserId();
            if (!TextUtils.isEmpty(currentUserId)){
                MiPushClient.setUserAccount(YmApp.getInstance().getApplicationContext(), currentUserId, null);
            }
        }
    }

    /**
     * Unbinds whatever user is logged in, without checking or clearing the saved push account.
     */
    public static void unSetMiPushUserAccount(){
        String currentUserId = LoginUserManager.getInstance().getCurrentUserId();
        if (!TextUtils.isEmpty(currentUserId)){
            MiPushClient.unsetUserAccount(YmApp.getInstance().getApplicationContext(), currentUserId, null);
        }
    }

}
