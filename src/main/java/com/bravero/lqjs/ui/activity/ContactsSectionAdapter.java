/*
 * Base adapter for the pinned-section contact list of InviteFriendsActivity. It reads the full
 * list, or the activity's filteredUsers while the searching flag is set. The full list is split
 * into sections by the pinyin prefix of each name's first character. Rows whose prefix differs
 * from the previous row's are SECTION rows, which isItemViewTypePinned marks as pinned; subclasses
 * supply the actual row views.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.widget.PinnedSectionListView.PinnedSectionListAdapter;
import com.bravero.lqjs.utility.CTOCUserComparator;

import java.util.List;
import java.util.Locale;

class ContactsSectionAdapter extends BaseAdapter implements PinnedSectionListAdapter{
    final InviteFriendsActivity activity;
    public List<BaseUser> list; 
    public ContactsSectionAdapter(InviteFriendsActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }
    
    /**
     * Uses the same source switch as getCount, so positions must come from the list currently
     * shown.
     */
    public BaseUser getUser(int position) {
        if (activity.searching) {
            return activity.filteredUsers.get(position);
        } else {
            return list.get(position);
        }
    }
    
    public void setList(List<BaseUser> list) {
        this.list = list;
    }
    
    /**
     * Returns the uppercase pinyin prefix of the name's first character, e.g. prefix "z" gives
     * "Z"; empty while searching or when no prefix is found. The name must be non-empty for
     * charAt(0).
     */
    public String getSectionName(int position) {
        String sectionName = "";
        if (activity.searching) {
            return sectionName;
        }
        
        char firstChar = list.get(position).name.charAt(0);
        String pinyin = CTOCUserComparator.pinyinprefix(firstChar);
        if (!TextUtils.isEmpty(pinyin)) {
            sectionName = pinyin.toUpperCase(Locale.getDefault());
        }
        return sectionName;       
    }
    
    
    @Override
    public int getCount() {
        int count = 0;
        if (activity.searching) {
            count = activity.filteredUsers != null ? activity.filteredUsers.size() : 0;
        } else {
            count = list != null ? list.size() : 0;

        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return getUser(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Search results are never sectioned. Otherwise position 0 always starts a section, and
     * position p is a SECTION only when its prefix differs from that of p-1, e.g. prefixes a, a, b
     * give SECTION, ITEM, SECTION. The list must be sorted by prefix for each letter to form one
     * section.
     */
    @Override
    public int getItemViewType(int position) {
        if (activity.searching) {
            return InviteFriendsActivity.ITEM;
        }
        if (position == 0) {
            return InviteFriendsActivity.SECTION;
        }
        // Positions past the end are treated as plain items instead of being read from the list.
        if (position >= getCount()) {            
            return InviteFriendsActivity.ITEM;            
        } else {
            String currentName = list.get(position).name;
            char currentChar = currentName.charAt(0);
            
            String prePinyin = CTOCUserComparator.pinyinprefix(list.get(position - 1).name.charAt(0));
            String currentPinyin = CTOCUserComparator.pinyinprefix(currentChar);
            if (currentPinyin.equals(prePinyin)) {
                return InviteFriendsActivity.ITEM;
            } else {
                return InviteFriendsActivity.SECTION;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
    
    @Override
    public View getPinnedView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Only SECTION rows stay pinned at the top while scrolling.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == InviteFriendsActivity.SECTION;
    }
}
