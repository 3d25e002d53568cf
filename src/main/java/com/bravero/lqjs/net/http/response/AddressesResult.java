/*
 * Response carrying a list of YMCtoCAddress entries next to BaseResponse's status fields; the list
 * is public, reachable directly or through the accessors, and null until set.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.YMCtoCAddress;

import java.util.ArrayList;

public class AddressesResult extends BaseResponse {
    private static final long serialVersionUID = -190755389525982164L;
    public ArrayList<YMCtoCAddress> addressList;

    public ArrayList<YMCtoCAddress> getAddressList() {
        return addressList;
    }

    public void setAddressList(ArrayList<YMCtoCAddress> addressList) {
        this.addressList = addressList;
    }
}
