/*
 * Feeds a list whose rows each show up to two products. The activity appends ProductPair batches
 * through addItems. getView wraps each pair in a ProductTwoColumn and binds it to a recycled or
 * new TwoColumnProductView, whose holder is kept in the view's tag.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.ui.model.ProductTwoColumn;
import com.bravero.lqjs.ui.widget.TwoColumnProductView;

import java.util.ArrayList;

class ProductTwoColumnAdapter extends BaseAdapter {	
	final NearbyMoreProductActivity activity;
	private ArrayList<ProductPair> items;
	
	ProductTwoColumnAdapter(NearbyMoreProductActivity activity)
	{
		this.activity = activity;
		items = new ArrayList<ProductPair>();
	}
	
	public int getColumnCount()
	{
		// Counts two slots per row even when a row's second product is null; for example, 3 pairs
		// give 6.
		return items.size() * 2;
	}
	
	public void addItems(ArrayList<ProductPair> newItems)
	{
		// Only appends; this method does not call notifyDataSetChanged.
		items.addAll(newItems);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; getView reads rows from items directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductPair pair = items.get(position);
		
		ProductTwoColumnViewHolder holder;
		
		// A new view and holder are built only when no recycled view is offered; otherwise the
		// holder comes back from the tag.
		if(convertView == null)
		{
			holder = new ProductTwoColumnViewHolder(this);
			convertView = new TwoColumnProductView(activity);
			holder.productView = (TwoColumnProductView)convertView;
			convertView.setTag(holder);
		}
		else
		{
			holder = (ProductTwoColumnViewHolder)convertView.getTag();			
		}
		
		// pair.first goes in slot 0, and pair.second, or null for a single-product row, goes in
		// slot 1.
		ProductTwoColumn column = new ProductTwoColumn();
		column.products[0] = pair.first;
		if (pair.second!=null){
			column.products[1] = pair.second;
		}
		else{
			column.products[1] = null;
		}
		holder.productView.bindData(column);
		
		return convertView;
	}

	
}
