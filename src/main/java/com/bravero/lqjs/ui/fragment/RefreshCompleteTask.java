/*
 * A Runnable that ends the product list's pull-to-refresh state when it runs.
 */
package com.bravero.lqjs.ui.fragment;

class RefreshCompleteTask implements Runnable {
	final NearbyCityFragment fragment;

	RefreshCompleteTask(NearbyCityFragment aFrag) {
		fragment = aFrag;
	}

	@Override
	public void run() {
		fragment.pullListView.onRefreshComplete();
	}
}
