package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.ProductSettlement;

import java.util.ArrayList;

/**
 * How an order was settled: sums, a note and each product's share.
 */
public class SettlementResult extends BaseResponse {
    private static final long serialVersionUID = 1052371349348030631L;

    public String ordId;
    public double orderSum;
    public double settlementSum;
    public String settementInfo;
    public ArrayList<ProductSettlement> productSettlements = new ArrayList<ProductSettlement>();
}
