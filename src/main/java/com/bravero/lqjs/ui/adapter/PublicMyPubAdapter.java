/*
 * Lists BaseProduct entries, showing each product's main image, formatted price and title. A click
 * on the select button goes to a PublicMyPubSelectClickListener made with this adapter and that
 * row's product. When no list has been set, getCount is 0; setData only stores the list reference
 * and does not notify the view.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.List;

public class PublicMyPubAdapter extends BaseAdapter {

	private Context context;
	private List<BaseProduct> products;
    PublicMyPubAdapter.MyPubSelectListener selectListener;

	public PublicMyPubAdapter(Context context,PublicMyPubAdapter.MyPubSelectListener selectListener) {
		super();
		this.context = context;
        this.selectListener = selectListener;
	}

	@Override
	public int getCount() {
		return products != null ? products.size() : 0;
	}

	@Override
	public Object getItem(int pos) {
		return products != null ? products.get(pos) : null;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		PublicMyPubAdapter.PublicMyPubProductItemHolder holder = null;
		if (convertView == null) {
			// The row is inflated without a parent, and its holder is kept in the tag so recycled
			// rows skip the lookups.
			RelativeLayout rootView = (RelativeLayout) LinearLayout.inflate(
					context, R.layout.product_lost_adapter_item_layout, null);
			holder = new PublicMyPubAdapter.PublicMyPubProductItemHolder();
			rootView.setTag(holder);
			holder.productImage = (WebImageView) rootView.findViewById(R.id.product_lost_adapter_item_webimageview);
			holder.productPrice = (TextView) rootView.findViewById(R.id.product_lost_adapter_item_price);
			holder.productTitle = (TextView) rootView.findViewById(R.id.product_lost_adapter_item_title);
			holder.selectBtn = (TextView) rootView.findViewById(R.id.product_state_icon);

			convertView = rootView;
		} else {
			holder = (PublicMyPubAdapter.PublicMyPubProductItemHolder) convertView.getTag();
		}
		final BaseProduct product = products.get(position);

		// The product's main image must be non-null for this line to run.
		holder.productImage.setImageUrl(product.getMainImage().getImageUrl());
		holder.productPrice.setText(PriceUtils.formatPrice(product.getPrice()));
		holder.productTitle.setText(product.getTitle());
		// A new listener is made on each bind so the click is tied to the product now shown in the
		// row.
		holder.selectBtn.setOnClickListener(new PublicMyPubSelectClickListener(this,product));
		
		return convertView;
	}

	public void setData(List<BaseProduct> products) {
		this.products = products;
	}

	public interface MyPubSelectListener{
		public void select(BaseProduct product);
	}

	public static class PublicMyPubProductItemHolder {
		public WebImageView productImage;
		public TextView productPrice,productTitle;
		public TextView selectBtn;
	}
}
