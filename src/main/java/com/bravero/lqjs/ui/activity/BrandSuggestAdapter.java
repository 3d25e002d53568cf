/*
 * Lists brand suggestions for the search screen, optionally preceded by one extra row that offers
 * to create a brand from the typed text. When showSelfBrand is set, every brand index shifts by
 * one, so getCount, getItem and getView all subtract one from positions after the first.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Brand;

import java.util.ArrayList;

class BrandSuggestAdapter extends BaseAdapter {

	final BrandSearchActivity activity;
	
	BrandSuggestAdapter(BrandSearchActivity activity) {
		this.activity = activity;
	}
	
    private ArrayList<Brand> brands;
    /**
     * When true, position 0 is the self-brand row and brands start at position 1.
     */
    private boolean showSelfBrand;
    

    public void setBrands(ArrayList<Brand> brandsParam){
        brands = brandsParam;
    }
    
    public void setShowSelfBrand(boolean show){
    	showSelfBrand = show;
    }
    
    @Override
    public int getCount()
    {
    	// With the row shown and 3 brands the count is 4, and with none or a null list it is 1;
    	// without the row it is the brand count, or 0 when the list is null.
    	return showSelfBrand ? (((brands == null) || (brands.size() <= 0)) ? 1 : (brands.size() + 1)) : ((brands == null) ? 0 : brands.size());
    }

    @Override
    public Object getItem(int i)
    {
    	// The self-brand row has no item behind it, so position 0 returns null while the row is
    	// shown.
    	return showSelfBrand ? ((i == 0) ? null : brands.get(i - 1)) : brands.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        final BrandViewHolder holder;
        
        if(view == null){
            holder = new BrandViewHolder(activity);
            view = LayoutInflater.from(activity).inflate(R.layout.brand_search_item, null);
            holder.nameView = (TextView)view.findViewById(R.id.name_id);

            view.setTag(holder);
        } else {
            holder = (BrandViewHolder)view.getTag();
        }
        
        if (showSelfBrand) {
        	if (i == 0) {
        		// The self-brand row is hidden when the trimmed input is empty, but it still
        		// counts as a row.
        		String tempString = activity.searchInput.getText().toString().trim();
        		holder.nameView.setText("自建品牌:" + tempString);
        		holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.plus_icon, 0, 0, 0);
        		holder.nameView.setCompoundDrawablePadding(12);
        		if (TextUtils.isEmpty(tempString)) {
        			holder.nameView.setVisibility(View.GONE);
        		} else {
        			holder.nameView.setVisibility(View.VISIBLE);
        		}
        	} else {
        		// Every branch resets the drawable, padding and visibility, because a recycled row
        		// may last have been the self-brand row.
        		holder.nameView.setText(brands.get(i-1).name);
        		holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        		holder.nameView.setCompoundDrawablePadding(0);
        		holder.nameView.setVisibility(View.VISIBLE);
        	}
        } else {
        	holder.nameView.setText(brands.get(i).name);
        	holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        	holder.nameView.setCompoundDrawablePadding(0);
        	holder.nameView.setVisibility(View.VISIBLE);
        }
        
        
        return view;
    }
    
}
