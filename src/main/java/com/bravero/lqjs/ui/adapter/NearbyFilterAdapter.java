/*
 * Feeds a pinned-section list of nearby products grouped by distance. The flat filterItems list
 * mixes SECTION headers, which show a distance description, with ITEM rows that each hold up to
 * two NearbyProducts for a two-column view. An entry's type is also its view type, so
 * getViewTypeCount is 2, and only SECTION views are pinned; the pinned copy comes through
 * getPinnedView. addData appends pages to the end, and getLastDistance and removeLastItem both
 * work on the last entry.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.ui.widget.PinnedSectionListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.lqjs.ui.model.ProductTwoColumn;
import com.bravero.lqjs.ui.widget.TwoColumnProductView;

import java.util.ArrayList;
import com.bravero.lqjs.net.model.NearbyProduct;

public class NearbyFilterAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
	private ArrayList<NearbyFilterAdapter.FilterItem> filterItems=new ArrayList<NearbyFilterAdapter.FilterItem>();
	private Context context;
	private NearbyLocationModel locationModel;
	private String cityName="北京";
	public NearbyFilterAdapter(Context context, NearbyLocationModel locationModel, String cityName) {
		super();
		this.context=context;
		this.locationModel=locationModel;
		this.cityName = cityName;
	}
	public void removeLastItem(){
		if(filterItems != null && filterItems.size() > 0){
			// getCount() - 1 is the index of the last entry, which may be a header or a product
			// row.
			filterItems.remove(getCount() - 1);
		}
	}

	public float getLastDistance() {
		if(filterItems != null && filterItems.size() > 0){
			// Returns 0 when the list is empty, so the caller cannot tell an empty list from a
			// last distance of 0.
			return filterItems.get(filterItems.size() - 1).distance;
		}
		return 0f;
	}

	public void addData(ArrayList<NearbyFilterAdapter.FilterItem> data){
        filterItems.addAll(data);
	}
	public void clearData(){
		filterItems.clear();
	}
	/**
	 * Counts only ITEM rows, adding 0, 1 or 2 per row depending on which sides are filled. For
	 * example, two full rows and one left-only row give 5.
	 */
	public int getProductCount(){
		int count=0;
		for (int i = 0; i < filterItems.size(); i++) {
			if(filterItems.get(i).type==NearbyFilterAdapter.FilterItem.ITEM){
				count+=filterItems.get(i).getProductCount();
			}
		}
		return count;
	}
	@Override
	public int getCount() {
		return filterItems.size();
	}

	@Override
	public NearbyFilterAdapter.FilterItem getItem(int position) {
		return filterItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every type returned by getItemViewType to lie in
		// 0..getViewTypeCount()-1, which ITEM = 0 and SECTION = 1 satisfy.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return filterItems.get(position).type;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only section headers stay pinned.
		return viewType==FilterItem.SECTION;
	}

	/**
	 * The pinned copy of a section header is the header row itself.
	 */
	@Override
	public View getPinnedView(int position, View convertView, ViewGroup parent) {
		return getView(position, convertView, parent);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyFilterAdapter.FilterItem filterItem=getItem(position);
		// ListView only hands back a recycled view of the same view type, so the holder cast in
		// each branch matches the inflated layout.
		if(filterItem.type==NearbyFilterAdapter.FilterItem.SECTION){
			SectionViewHolder holder = null;
			if(convertView==null){
				holder=new SectionViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.near_buy_adapter_bottom_item_top, null, false);
				holder.textView=(TextView) convertView.findViewById(R.id.distance);
				convertView.setTag(holder);
			}else{
				holder=(SectionViewHolder) convertView.getTag();
			}
			AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView.getLayoutParams();
			// A view inflated with a null parent has no layout params, so it gets a full-width one
			// with the bar_gallery_item_height height; params that already exist are kept.
			convertView.setLayoutParams(params==null?new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.bar_gallery_item_height)):params);
			holder.textView.setText(filterItem.distanceDes);
			return convertView;
		}else{
			ProductViewHolder holder = null;
			if(convertView==null){
				holder=new ProductViewHolder(this);
				TwoColumnProductView productView = new TwoColumnProductView(this.context);
				holder.productView = productView;
				convertView = productView;
				convertView.setTag(holder);
			}else{
				holder=(ProductViewHolder) convertView.getTag();
			}
			ProductTwoColumn productTwoColumn = new ProductTwoColumn();
			// ITEM rows need a non-null leftProduct here. The right column is set to null when the
			// row has no second product.
			productTwoColumn.products[0]=filterItem.leftProduct.getProduct();
			if(filterItem.rightProduct!=null){
				productTwoColumn.products[1]=filterItem.rightProduct.getProduct();
			}else{
				productTwoColumn.products[1] = null;
			}
			holder.productView.bindData(productTwoColumn);
			return convertView;
		}
	}

    /**
     * One list entry. Headers use distanceDes and distance, product rows use leftProduct and
     * rightProduct, and type cannot change after construction.
     */
    public static class FilterItem {
        //this is item type
        public static final int ITEM=0;
        //this is section type
        public static final int SECTION=1;
        public final int type;
        public float distance;
        public float zoom;
        public int productCount;
        public String distanceDes;
        public NearbyProduct leftProduct;
        public NearbyProduct rightProduct;

        public FilterItem(int type) {
            this.type=type;
        }

        public FilterItem(int type, float distance, String distanceDes, int productCount, NearbyProduct leftProduct, NearbyProduct rightProduct, float zoom) {
            this.type=type;
            this.distance=distance;
            this.distanceDes=distanceDes;
            this.productCount=productCount;
            this.leftProduct=leftProduct;
            this.rightProduct=rightProduct;
            this.zoom=zoom;
        }
        public int getProductCount(){
            // Counts the non-null product slots: both filled gives 2, one filled gives 1, none
            // gives 0. It ignores the productCount field.
            return leftProduct!=null&&rightProduct!=null?2:leftProduct==null&&rightProduct==null?0:1;
        }
        public void setLeftProduct(NearbyProduct product){
            leftProduct = product;
        }
        public void setRightProduct(NearbyProduct product){
            rightProduct = product;
        }
    }
}
