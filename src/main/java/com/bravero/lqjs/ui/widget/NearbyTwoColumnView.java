/*
 * Row of two NearbyProductViewItem cards inflated from one layout. bindData passes each product to
 * its card, so both must be non-null, because each card reads its product right away.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;

public class NearbyTwoColumnView extends LinearLayout {
	private NearbyProductViewItem leftItem;
	private NearbyProductViewItem rightItem;
	
	public NearbyTwoColumnView(Context context) {
		super(context);
		initViews();
	}
	
	private void initViews(){
		LayoutInflater.from(getContext()).inflate(R.layout.nearby_product_view, this, true);
		leftItem = (NearbyProductViewItem) findViewById(R.id.left_item);
		rightItem = (NearbyProductViewItem) findViewById(R.id.right_item);
	}
	
	public void bindData(BaseProduct left, BaseProduct right){
		leftItem.bindData(left);
		rightItem.bindData(right);
	}
	
}
