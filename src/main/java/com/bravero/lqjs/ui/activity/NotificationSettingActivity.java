/*
 * Shows five notification switches, each also reachable by clicking its row, and sends the chosen
 * setting to SettingApis when the user leaves with the back key. loadSetting asks
 * SettingApis.getNotificationSet for the stored setting through NotificationSettingLoadCallback,
 * and every switch and row listener receives this activity, so they share its state. initItems
 * builds MoreItem entries carrying the unread-message total and marks the title bar's right icon
 * when messages are unread. onCreate finds the views before binding listeners, and the title bar's
 * left button has its own NotificationSaveClickListener.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.SettingApis;
import com.bravero.lqjs.net.model.NotificationSetting;
import com.bravero.lqjs.ui.model.MoreItem;
import com.bravero.lqjs.ui.widget.YmTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息推送
 */
public class NotificationSettingActivity extends BaseActivity {

    /**
     * Object sent to the server in onBackPressed, as it stands at that moment.
     */
    NotificationSetting setting;

    private RelativeLayout firstRow;
    private RelativeLayout secondRow;
    private RelativeLayout thirdRow;
    private RelativeLayout fourthRow;
    private RelativeLayout fifthRow;
    CheckBox firstSwitch;
    CheckBox secondSwitch;
    CheckBox thirdSwitch;
    CheckBox fourthSwitch;
    CheckBox fifthSwitch;

    private YmTitleBar titleBar;

    private List<MoreItem> items = new ArrayList<MoreItem>();
    /**
     * Parallel to itemNames: initItems indexes both by itemNames.length, so the two arrays must
     * stay the same length (two here).
     */
    private int[] itemIcons = new int[]{R.drawable.more_notice, R.drawable.more_cross_channel};
    private String[] itemNames = new String[]{"消息", "首页"};

    private void initTitleBar() {
        titleBar = (YmTitleBar)findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setTitleColor(R.color.text_black);
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setLeftDrawable(R.drawable.icon_back);
        titleBar.setTitle("消息推送");
        titleBar.setLeftBtnListener(new NotificationSaveClickListener(this));
        showRightMore(titleBar);
    }


    private void initViews(){
        firstRow = (RelativeLayout)findViewById(R.id.first_row);
        secondRow = (RelativeLayout)findViewById(R.id.second_row);
        thirdRow = (RelativeLayout)findViewById(R.id.third_row);
        fourthRow = (RelativeLayout)findViewById(R.id.fourth_row);
        fifthRow = (RelativeLayout)findViewById(R.id.fifth_row);
        firstSwitch = (CheckBox)findViewById(R.id.first_switch);
        secondSwitch = (CheckBox)findViewById(R.id.second_switch);
        thirdSwitch = (CheckBox)findViewById(R.id.third_switch);
        fourthSwitch = (CheckBox)findViewById(R.id.fourth_switch);
        fifthSwitch = (CheckBox)findViewById(R.id.fifth_switch);

    }

    /**
     * Each of the five switches has its own checked listener and each row its own click listener;
     * initViews must run first or these calls meet null views.
     */
    private void bindListeners(){
        firstSwitch.setOnCheckedChangeListener(new BargainCheckedListener(this));
        secondSwitch.setOnCheckedChangeListener(new DeliverCheckedListener(this));
        thirdSwitch.setOnCheckedChangeListener(new MessagedCheckedListener(this));
        fourthSwitch.setOnCheckedChangeListener(new AddFriendCheckedListener(this));
        fifthSwitch.setOnCheckedChangeListener(new CommentCheckedListener(this));

        firstRow.setOnClickListener(new BargainRowClickListener(this));
        secondRow.setOnClickListener(new DeliverRowClickListener(this));
        thirdRow.setOnClickListener(new MessagedRowClickListener(this));
        fourthRow.setOnClickListener(new AddFriendRowClickListener(this));
        fifthRow.setOnClickListener(new CommentRowClickListener(this));
    }

    private void loadSetting(){
        SettingApis.getNotificationSet(new NotificationSettingLoadCallback(this));
    }

    private void initItems() {
        for (int i = 0; i < itemNames.length; i++) {
            MoreItem item = new MoreItem();
            item.setItemImag(itemIcons[i]);
            item.setItemName(itemNames[i]);
            // Every item gets the same total unread count rather than a count of its own; with no
            // count object the item keeps its default.
            if(YmApp.getInstance().getUnReadMsgCount() != null){
                item.setItemNotifyCount(YmApp.getInstance().getUnReadMsgCount().totalCount());
            }
            items.add(item);
        }
        // The null check comes first because getUnReadMsgCount can return null; a total of 0
        // leaves the right drawable as initTitleBar set it.
        if((YmApp.getInstance().getUnReadMsgCount() != null) && (YmApp.getInstance().getUnReadMsgCount().totalCount() > 0)){
            titleBar.setRightDrawable(R.drawable.top_message_icon_red);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The save request goes out after super.onBackPressed returns; FinishOnSuccessCallback
        // receives this activity for the response.
        SettingApis.notificationSet(setting, new FinishOnSuccessCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_setting_activity);
        initTitleBar();
        initViews();
        bindListeners();
        loadSetting();
        // Runs after initTitleBar because it may set the right drawable of titleBar.
        initItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
