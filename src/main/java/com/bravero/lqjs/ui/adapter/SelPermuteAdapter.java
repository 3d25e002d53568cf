/*
 * Feeds a grid whose first cell is a fixed menu tile and whose remaining cells show the items
 * given to setData. Each item cell shows the product image, its formatted price and a selection
 * mark. Position 0 maps to no item and position n maps to items[n-1], so the cell count is always
 * the list size plus one. Every cell is a square a third of the screen width after four content
 * margins. The holder is rebuilt on each getView and tagged under key_holder, and item cells also
 * tag their item under key_product.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.model.SelPermuteProductItem;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.List;

public class SelPermuteAdapter extends BaseAdapter {
    private List<SelPermuteProductItem> items;
    private Context context;

    public static class SelPermuteItemHolder {
        public WebImageView imageView;
        public ImageView selFlag;
        public TextView price;
    }

    public SelPermuteAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        // An empty or missing list still yields the single leading tile; 5 items give 6 cells.
        if (items == null || items.size() <= 0)
            return 1;
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 and an empty list have no backing item.
        if (items == null || items.size() <= 0 || position == 0)
            return null;
        return items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int fWidth = 0;
        float padding = context.getResources().getDimension(R.dimen.content_margin_left);
        // The cast applies to the difference before the integer division. With a 1080 px screen
        // and a 30 px margin, (1080 - 120) / 3 gives 320 px per side.
        fWidth = (int) (DeviceInfoUtils.getScreenWidth(context) - padding * 4) / 3;
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(fWidth, fWidth);
        SelPermuteItemHolder itemHolder;
        // Position 0 ignores convertView and always inflates a new view showing the menu
        // background with the price hidden.
        if (position == 0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.subsale_sel_menu_item, null);
            itemHolder = new SelPermuteItemHolder();
            itemHolder.imageView = (WebImageView) convertView.findViewById(R.id.permute_image);
            itemHolder.imageView.setBackgroundResource(R.drawable.sel_permute_bg);
            itemHolder.price = (TextView)convertView.findViewById(R.id.price);
            itemHolder.price.setVisibility(View.GONE);
        } else {
            SelPermuteProductItem item = items.get(position - 1);
            // Item cells reuse a recycled view when one is given, but build a new holder from its
            // child views each time.
            if (convertView == null )
            convertView = LayoutInflater.from(context).inflate(R.layout.subsale_sel_menu_item, null);
            itemHolder = new SelPermuteItemHolder();
            itemHolder.imageView = (WebImageView) convertView.findViewById(R.id.permute_image);
            // Clearing the background and, below, showing the price undo the first tile's settings
            // when that view is recycled here.
            itemHolder.imageView.setBackgroundResource(0);
            itemHolder.price = (TextView)convertView.findViewById(R.id.price);
            itemHolder.selFlag = (ImageView)convertView.findViewById(R.id.sel_flag);
            // isSelected alone decides whether the selection mark shows. The first tile never sets
            // the mark, so it keeps the layout's default.
            if(item.isSelected){
                itemHolder.selFlag.setVisibility(View.VISIBLE);
            }else{
                itemHolder.selFlag.setVisibility(View.GONE);
            }
            itemHolder.imageView.setImageUrl(item.product.mainImage.getImageUrl());
            itemHolder.price.setText(PriceUtils.formatPrice(item.product.getPrice()));
            itemHolder.price.setVisibility(View.VISIBLE);
            // Only item cells carry a key_product tag. The first tile is always freshly inflated,
            // so it carries none.
            convertView.setTag(R.id.key_product, item);
        }
        convertView.setTag(R.id.key_holder, itemHolder);
        // Applied on every call, so fresh and recycled views both get the square size.
        convertView.setLayoutParams(params);
        return convertView;
    }

    /**
     * Stores the reference only; the caller must notify the adapter for the grid to redraw.
     */
    public void setData(List<SelPermuteProductItem> itemList ){
        this.items = itemList;
    }
}
