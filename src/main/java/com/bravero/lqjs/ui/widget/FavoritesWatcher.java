/*
 * Callback that receives a product id and whether a notice should show.
 */
package com.bravero.lqjs.ui.widget;

public interface FavoritesWatcher {
	void update(String productId, boolean showNotice);
}
