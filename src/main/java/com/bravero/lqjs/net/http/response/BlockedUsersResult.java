package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseUser;

import java.util.ArrayList;

/**
 * A page of blocked users and how many there are in all.
 */
public class BlockedUsersResult extends BaseResponse {
    private static final long serialVersionUID = -3952758941061279188L;

    public ArrayList<BaseUser> blockedUserList;
    public int totalCount;

    public ArrayList<BaseUser> getBlockedUserList() {
        return blockedUserList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
