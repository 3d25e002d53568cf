/*
 * Response holding a user's friend list of BaseUser entries on top of ListResponse; the list is
 * public and null until set.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseUser;

import java.util.ArrayList;

/**
 * 某用户的好友列表返回 
 */
public class FriendsResult extends ListResponse {
    private static final long serialVersionUID = 4572464650909614162L;

    public ArrayList<BaseUser> friendList;

    public ArrayList<BaseUser> getFriendList() {
        return friendList;
    }

    public void setFriendList(ArrayList<BaseUser> friendList) {
        this.friendList = friendList;
    }
}
