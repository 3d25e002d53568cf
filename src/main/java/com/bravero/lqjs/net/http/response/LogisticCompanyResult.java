package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.LogisticCompany;

import java.util.ArrayList;

/**
 * The courier companies. The list comes as companyList; the express list screen reads it as
 * result.
 */
public class LogisticCompanyResult extends BaseResponse {
    private static final long serialVersionUID = 181731577451066350L;

    public ArrayList<LogisticCompany> companyList;
    public ArrayList<LogisticCompany> result;
}
