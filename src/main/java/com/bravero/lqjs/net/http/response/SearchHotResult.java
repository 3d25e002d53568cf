/*
 * Carries the hot search words as plain strings, and getSearchHotList returns the stored list
 * itself, not a copy.
 */
package com.bravero.lqjs.net.http.response;

import java.util.ArrayList;

/**
 * The hot search words.
 */
public class SearchHotResult extends BaseResponse {
    private static final long serialVersionUID = 2503931413991412242L;

    public ArrayList<String> searchHotList;

    public ArrayList<String> getSearchHotList() {
        return searchHotList;
    }
}
