/*
 * Carries the suggestion strings for a keyword in a public list that has no getter.
 */
package com.bravero.lqjs.net.http.response;

import java.util.ArrayList;

/**
 * Search suggestions for a keyword.
 */
public class SuggestResult extends BaseResponse {
    private static final long serialVersionUID = 1711578329173048953L;

    public ArrayList<String> suggestList;
}
