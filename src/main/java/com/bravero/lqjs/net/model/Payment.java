/*
 * Groups a list of orders paid together with an overall sum and pay sum. Both sums are primitive
 * doubles stored as given, and nothing here adds them up from each order's own sum and paySum.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class Payment extends BaseObject {

    private static final long serialVersionUID = 4152824897040884047L;

	public double sum;
    public double paySum;
    public ArrayList<Order> orders;

    public ArrayList<Order> getOrders() {
		return orders;
	}

	public double getPaySum() {
		return paySum;
	}

	public double getSum() {
		return sum;
	}

	public void setOrders(ArrayList<Order> orders) {
		this.orders = orders;
	}

	public void setPaySum(double paySum) {
		this.paySum = paySum;
	}

	public void setSum(double sum) {
		this.sum = sum;
	}

}
