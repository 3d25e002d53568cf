/*
 * Flat record of public string fields (category, city, click time, label word, position, product,
 * query, sort, type, user id) plus a FilterOptions object; it declares no methods.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class YmProductMap extends BaseObject
{

	private static final long serialVersionUID = -6090402369664665063L;
	private String key;
	
	public String category_id;
	public String city;
	public String clicktime;
	public FilterOptions filter_condition;
	public String labelword;
	public String pos;
	public String product_id;
	public String query;
	public String sort;
	public String type;
	public String uid;
}
