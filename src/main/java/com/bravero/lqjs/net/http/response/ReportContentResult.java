/*
 * Lists the reasons a product can be reported for, each a ReportContent holding its text, and the
 * getter returns the stored list itself.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.ReportContent;

import java.util.ArrayList;

/**
 * The reasons a product can be reported for.
 */
public class ReportContentResult extends BaseResponse {
    private static final long serialVersionUID = -131914603492416240L;

    /**
     * It stays null until filled from the response.
     */
    public ArrayList<ReportContent> reportContentList;

    public ArrayList<ReportContent> getReportContentList() {
        return reportContentList;
    }
}
