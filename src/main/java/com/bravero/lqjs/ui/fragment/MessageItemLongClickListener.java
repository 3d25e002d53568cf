/*
 * Shows a context menu for a long-pressed item in MessagesFragment and picks the list by
 * selectedTab: 0 for transaction reminders, 1 for notifications, 2 for private messages.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MessagesFragment fragment;

    MessageItemLongClickListener(MessagesFragment messagesFragment) {
        fragment = messagesFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        switch (fragment.selectedTab) {
            case 0:
                // List positions run one ahead of the data list, so position 3 reads element 2.
                fragment.showTransactionRemindMenu(fragment.transactionReminds.get(position - 1));
                break;
            case 1:
                fragment.showYMNotificationMenu(fragment.notifications.get(position - 1));
                break;
            case 2:
                fragment.showPrivateMessageMenu(fragment.privateMessages.get(position - 1));
                break;
        }
        // Returning true marks the long press as handled for every tab value, including values
        // with no menu.
        return true;
    }
}
