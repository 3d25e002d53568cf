/*
 * The title bar's "more" menu, shown as a drop-down popup. A Builder picks one ShowMoreType, and
 * its parallel arrays of string and drawable ids become one MoreItem per entry, each stamped with
 * the app-wide unread message total. MorePopupAdapter, which is given this popup, backs the list.
 * refreshData rebuilds the items so the badge count follows new messages, and showAtLocation pins
 * the window near the top right of the parent's window.
 */
package com.bravero.lqjs.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.ui.model.MoreItem;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class TitleBarMorePopupWindow extends PopupWindow {


    final Activity activity;
    private View contentView;

    private ListView listView;

    public MorePopupAdapter adapter;
    List<MoreItem>  moreItems;

    /**
     * Fixed at construction from the builder, so refreshData can change the unread counts but
     * never the menu entries.
     */
    private TitleBarMorePopupWindow.ShowMoreType showMoreType;

    TitleBarMorePopupWindow.OnClickMoreItemListener onClickMoreItemListener;

    public TitleBarMorePopupWindow(TitleBarMorePopupWindow.Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.showMoreType = builder.showMoreType;
        initView();
    }

    private void initView() {
        setAnimationStyle(R.style.PopupAnimationFromTopRightToBottomLeft);

        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_more, null);

        setContentView(contentView);
        setWidth(DeviceInfoUtils.dip2px(activity, 136));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus and outside touch, together with the background drawable set next, let a tap
        // outside the popup or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(activity.getResources().getDrawable(
                R.drawable.bg_ym_more_popupwindow));

        listView = (ListView)contentView.findViewById(R.id.more_list_view);
        moreItems = buildMoreItems();
        adapter = new MorePopupAdapter(this);
        listView.setAdapter(adapter);


    }


    private List<MoreItem> buildMoreItems() {
        List<MoreItem> items = new ArrayList<>();
        // Names and images are parallel arrays read by the same index, so images must be at least
        // as long as names.
        int[] names = showMoreType.getMoreItemName();
        int[] images = showMoreType.getMoreItemImage();
        for (int i = 0; i < names.length; i++) {
            MoreItem item = new MoreItem();
            item.setItemImag(images[i]);
            item.setItemName(activity.getResources().getString(names[i]));
            // Every item gets the same total unread count; when the app has no count object yet,
            // the items keep MoreItem's default.
            if (YmApp.getInstance().getUnReadMsgCount() != null) {
                item.setItemNotifyCount(YmApp.getInstance().getUnReadMsgCount().totalCount());
            }
            items.add(item);
        }
        return items;
    }
    /**
     * 刷新数据
     */
    public void refreshData() {

        moreItems = buildMoreItems();// 重新映射下 未读 消息的 条数而已。
        // The list is replaced rather than edited before the adapter is told to redraw.
        adapter.notifyDataSetChanged();

    }

    public void setOnClickMoreItemListener(TitleBarMorePopupWindow.OnClickMoreItemListener onClickMoreItemListener) {
        this.onClickMoreItemListener = onClickMoreItemListener;
    }


    public void showAtLocation(View parent) {
        // Anchors to the top right of the parent's window, 6 dp in from the right and 60 dp down
        // from the top, converted to pixels for the current density.
        showAtLocation(parent, Gravity.TOP|Gravity.RIGHT, DeviceInfoUtils.dip2px(activity, 6), DeviceInfoUtils.dip2px(activity, 60));
    }

    public static class Builder {
        Activity activity;

        /**
         * Without a call to setShowMoreType the menu is common, which has only the message and
         * home entries.
         */
        ShowMoreType showMoreType = ShowMoreType.common;

        public Builder(Activity context) {
            this.activity = context;
        }

        public TitleBarMorePopupWindow build() {
            return new TitleBarMorePopupWindow(this);
        }

        /**
         * Returns the builder so calls chain, e.g. new
         * Builder(activity).setShowMoreType(ShowMoreType.productDetail).build().
         */
        public Builder setShowMoreType(ShowMoreType showMoreType) {
            this.showMoreType = showMoreType;
            return this;
        }

    }

    public interface OnClickMoreItemListener {
        void onClick(int index);
    }

    public interface OnGetMoreItem {
        int[] getMoreItemImage();
        int[] getMoreItemName();
    }

    /**
     * The menus of the "more" popup. Every menu starts with messages (0) and home (1), which the
     * popup handles itself; later items go to the popup's listener.
     */
    public enum ShowMoreType implements OnGetMoreItem {
        /**
         * Each constant pairs names with icons one to one; userProfileUnBlock reuses the block
         * icon with its own label.
         */
        common(new int[]{R.string.title_more_message, R.string.title_more_home},
                new int[]{R.drawable.ic_message_title, R.drawable.ic_home_title}),
        productDetail(new int[]{R.string.title_more_message, R.string.title_more_home, R.string.title_more_share},
                new int[]{R.drawable.ic_message_title, R.drawable.ic_home_title, R.drawable.ic_more_share}),
        userProfileBlock(new int[]{R.string.title_more_message, R.string.title_more_home, R.string.title_more_block},
                new int[]{R.drawable.ic_message_title, R.drawable.ic_home_title, R.drawable.ic_more_block}),
        userProfileUnBlock(new int[]{R.string.title_more_message, R.string.title_more_home, R.string.title_more_unblock},
                new int[]{R.drawable.ic_message_title, R.drawable.ic_home_title, R.drawable.ic_more_block});

        private final int[] names;
        private final int[] images;

        ShowMoreType(int[] names, int[] images) {
            this.names = names;
            this.images = images;
        }

        @Override
        public int[] getMoreItemImage() {
            return images;
        }

        @Override
        public int[] getMoreItemName() {
            return names;
        }
    }
}
