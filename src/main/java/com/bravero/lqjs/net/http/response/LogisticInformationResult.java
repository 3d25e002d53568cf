package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.LogisticInformation;

import java.util.ArrayList;

/**
 * The tracking of a parcel: courier, number and the steps so far.
 */
public class LogisticInformationResult extends BaseResponse {
    private static final long serialVersionUID = -626910198894478078L;

    public String companyName;
    public String courierId; // 运单号
    public ArrayList<LogisticInformation> logisticInformation;
}
