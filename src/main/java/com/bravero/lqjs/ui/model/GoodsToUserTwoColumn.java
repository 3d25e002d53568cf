/*
 * Holds a row of GoodsToUser entries in a fixed array; count is 3 and the constructor allocates
 * three null slots to match.
 */
package com.bravero.lqjs.ui.model;

import com.bravero.lqjs.net.model.GoodsToUser;

public class GoodsToUserTwoColumn {

	public GoodsToUser[] goodsToUsers;
	public final static int count = 3;

	public GoodsToUserTwoColumn() {
		goodsToUsers = new GoodsToUser[3];
	}
}
