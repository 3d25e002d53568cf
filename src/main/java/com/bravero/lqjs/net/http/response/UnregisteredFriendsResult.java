/*
 * Wraps a single public list of UnregisteredFriend entries on top of BaseResponse. The accessor
 * pair reads and writes that same list reference, which stays null until assigned.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.UnregisteredFriend;

import java.util.ArrayList;

public class UnregisteredFriendsResult extends BaseResponse {
    private static final long serialVersionUID = 6742679264961617419L;
    public ArrayList<UnregisteredFriend> unregisteredFriends;

    public ArrayList<UnregisteredFriend> getUnregisteredFriends() {
        return unregisteredFriends;
    }
    public void setUnregisteredFriends(ArrayList<UnregisteredFriend> unregisteredFriends) {
        this.unregisteredFriends = unregisteredFriends;
    }
}
