/*
 * Shows GoodsToUser entries as OneColumnProductView rows, optionally followed by one extra
 * invite-friend row. When inviteFriendShown is true, getCount adds one, and getView recognises the
 * extra row by its position being equal to the data size. The invite view is inflated once and
 * kept by the adapter, and on each bind its two buttons are hidden for whatever the current user
 * has already synced or bound. getItem only covers data positions, not the invite row.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.GoodsToUser;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.widget.OneColumnProductView;

import java.util.ArrayList;

/**
 * 商品信息的adapter
 */
public class OneColumnProductAdapter extends BaseAdapter {
    private ArrayList<GoodsToUser> dataList = new ArrayList<GoodsToUser>();
    private Context context;
    private boolean inviteFriendShown = false;
    private View inviteView;
    OneColumnProductAdapter.InviteFriendListener inviteFriendListener;

    public OneColumnProductAdapter(Context context) {
        this.context = context;
    }

    public void clearData() {
        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }
    }

    /**
     * 设置获取状态回调接口
     */
    public void setInviteFriendListener(OneColumnProductAdapter.InviteFriendListener inviteFriendListener) {
        this.inviteFriendListener = inviteFriendListener;
    }

    @Override
    public int getCount() {
        int count = dataList.size();
        // The invite row takes the position just after the last data item.
        return inviteFriendShown ? count + 1 : count;
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inviteFriendShown && position == dataList.size()) {
            bindInviteView();
            convertView = this.inviteView;
        } else {
            // The invite view can be handed back as convertView for a product position, so it is
            // replaced by a new product view rather than rebound.
            if (convertView == null || convertView == this.inviteView) {
                convertView = new OneColumnProductView(this.context);
            }
            if (convertView instanceof OneColumnProductView) {
                ((OneColumnProductView) convertView).bindData(dataList.get(position));
            }
        }
        return convertView;
    }

    /**
     * Returns the backing list itself, so changes made by the caller show once the adapter is
     * notified.
     */
    public ArrayList<GoodsToUser> getDataList() {
        return dataList;
    }

    public boolean isShowInviteFriend() {
        return inviteFriendShown;
    }

    public void setShowInviteFriend(boolean inviteFriendShown) {
        this.inviteFriendShown = inviteFriendShown;
    }

    private void bindInviteView() {
        if (inviteView == null) {
            // Inflated once and reused, so the invite position always gets the same view instance.
            inviteView = LayoutInflater.from(context).inflate(R.layout.invite_friend_item_layout, null);
        }
        Button contactButton = (Button) inviteView.findViewById(R.id.contact_binding_btn);
        Button sinaButton = (Button) inviteView.findViewById(R.id.sina_binding_btn);
        User user = LoginUserManager.getInstance().getCurrentUser();
        // Without a logged-in user, both buttons stay visible.
        if (user != null && user.isSyncContacts) {
            contactButton.setVisibility(View.GONE);
        } else {
            contactButton.setVisibility(View.VISIBLE);
        }
        if (user != null && user.isBindSina) {
            sinaButton.setVisibility(View.GONE);
        } else {
            sinaButton.setVisibility(View.VISIBLE);
        }
        // Listeners are attached on every bind and receive this adapter.
        contactButton.setOnClickListener(new BindAccountClickListener(this));
        sinaButton.setOnClickListener(new UnbindAccountClickListener(this));
    }

    /**
     * 设置获取状态回调接口
     */
    public interface InviteFriendListener {
        /**
         * 平台类型
         *    新浪平台
         */
        public static final int PLATFORM_SINA = 0;
        /**
         * 手机通讯录平台
         */
        public static final int PLATFORM_CONTACTS = 1;

        /**
         * 绑定账号, platformType有两个平台
         *    InviteFriendListener.PLATFORM_SINA(新浪新台)
         *    InviteFriendListener.PLATFORM_CONTACTS（手机通讯录平台)
         */
        public void bindAccount(int platformType);
    }
}
