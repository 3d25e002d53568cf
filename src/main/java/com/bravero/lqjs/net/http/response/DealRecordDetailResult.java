/*
 * Response for one fund record's detail: freight, money, type, logistics text, an Order, a dealer
 * BaseUser and a product list, on top of BaseResponse. Fields are public and also have accessors.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.Order;

import java.util.ArrayList;

/**
 * 资金流水详情列表
 * 
 */
public class DealRecordDetailResult extends BaseResponse {
    private static final long serialVersionUID = -6079204428838683059L;
    /**
     * freight and money are boxed Doubles, so they can be null; assigning a null one to a
     * primitive double throws NullPointerException.
     */
    public Double freight;
    public ArrayList<BaseProduct> products;
    public Double money;
    /**
     * Plain int with no constants defined here; 0 when unset.
     */
    public int type;
    public String logistics;
    public Order order;
    public BaseUser dealer;
    
    public BaseUser getDealer() {
		return dealer;
	}
	public Double getFreight() {
		return freight;
	}
	public String getLogistics() {
		return logistics;
	}
	public Double getMoney() {
		return money;
	}
	public Order getOrder() {
		return order;
	}
	public ArrayList<BaseProduct> getProducts() {
		return products;
	}
	public int getType() {
		return type;
	}
	public void setDealer(BaseUser dealer) {
		this.dealer = dealer;
	}
	public void setFreight(Double freight) {
		this.freight = freight;
	}
	public void setLogistics(String logistics) {
		this.logistics = logistics;
	}
	public void setMoney(Double money) {
		this.money = money;
	}
	public void setOrder(Order order) {
		this.order = order;
	}
	public void setProducts(ArrayList<BaseProduct> products) {
		this.products = products;
	}
	public void setType(int type) {
		this.type = type;
	}
}
