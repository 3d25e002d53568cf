/*
 * Binds MyPubActivity's products list to list rows and keeps no list of its own: the reset, add
 * and clear methods and getCount and getItem all use activity.products. getView reuses rows
 * through a MyPubProductViewHolder and colors the status. Its TextSwitcher shows either the expiry
 * time or the last refresh message. It also attaches fresh refresh, menu, rules and detail
 * listeners that carry the row's product and holder.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.BaseProduct.ProductState;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;

import java.util.ArrayList;

// 列表适配器
class MyPubProductListAdapter extends BaseAdapter
{
	MyPubProductListAdapter(MyPubActivity activity)
	{
		this.activity = activity;
	}
	
	final MyPubActivity activity;
	
	/**
	 * Replaces the list object instead of clearing it.
	 */
	public void resetList()
	{
		activity.products = new ArrayList<BaseProduct>();
	}
	
	public void addProducts(ArrayList<BaseProduct> products)
	{
		activity.products.addAll(products);
	}
	
	/**
	 * Empties the list in place; DeleteSuccessRunnable calls this before requesting data again.
	 */
	public void clearList()
	{
		activity.products.clear();
	}
	@Override
	public int getCount()
	{
		return activity.products.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return activity.products.get(position);
	}
	
	/**
	 * The row position is used as the id.
	 */
	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}
	
	@SuppressLint({"ResourceAsColor", "InflateParams", "HandlerLeak"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MyPubProductViewHolder holder;
		activity.listHelper = new CountdownTextManager(activity);
		
		// A new row is inflated and its views are looked up once. The holder is kept as the row's
		// tag, so a recycled row skips the lookups.
		if (convertView == null)
		{
			holder = new MyPubProductViewHolder(activity);
			
			convertView = LayoutInflater.from(activity).inflate(R.layout.fragment_more_product_list_item_upgrade, null);
			
			holder.container = (LinearLayout) convertView.findViewById(R.id.product_container);
			holder.image = (WebImageView) convertView.findViewById(R.id.product_list_image);
			holder.title = (TextView) convertView.findViewById(R.id.product_list_title);
			holder.status = (TextView) convertView.findViewById(R.id.product_list_status);
			// Saves the layout's default status colors on the view itself, so states without a
			// special color can restore them on a row that was painted red or orange before.
			holder.status.setTag(R.id.product_list_status, holder.status.getTextColors());
			holder.price = (TextView) convertView.findViewById(R.id.product_list_price);
			holder.commentCount = (TextView) convertView.findViewById(R.id.product_list_comment_count);
			holder.favCount = (TextView) convertView.findViewById(R.id.product_list_fav_count);
			holder.browseCount = (TextView) convertView.findViewById(R.id.product_list_brow_count);
			
			holder.outTimeSwitcher = (TextSwitcher) convertView.findViewById(R.id.time_change_text);
			holder.outTimeIcon = (ImageView) convertView.findViewById(R.id.mypub_time_change_icon);
			holder.outTimeLayout = (LinearLayout) convertView.findViewById(R.id.out_time_layout);
			
			holder.refreshButton = (TextView) convertView.findViewById(R.id.product_refresh);
			holder.moreButton = (TextView) convertView.findViewById(R.id.product_more);

			
			// Switcher children come from the factory as gray TextViews. Clearing the animations
			// makes rebinding switch text instantly; ProductRefreshCallback sets animations only
			// after a successful refresh.
			holder.outTimeSwitcher.setFactory(new TextSwitcherViewFactory(this));
			holder.outTimeSwitcher.setInAnimation(null);
			holder.outTimeSwitcher.setOutAnimation(null);
			
			convertView.setTag(holder);
		}
		
		else
		{
			holder = (MyPubProductViewHolder) convertView.getTag();
		}
		
		// Reads straight from activity.products, so position must be below its current size.
		BaseProduct product = activity.products.get(position);
		
		// Loads the main image without processing; a product without one shows none.
		holder.image.setImageUrl(product.mainImage != null ? product.mainImage.getImageUrl() : null, 0, ProcessType.NONE);
		holder.title.setText(product.title);
		
		// WAIT_MODIFY shows red, WAIT_CHECK orange, and any other state the colors saved when the
		// row was inflated.
		if (product.productState == BaseProduct.ProductState.WAIT_MODIFY)
		{
			holder.status.setTextColor(activity.getResources().getColor(R.color.commen_red));
		}
		else if (product.productState == BaseProduct.ProductState.WAIT_CHECK)
		{
			holder.status.setTextColor(activity.getResources().getColor(R.color.commen_orange));
		}
		else
		{
			holder.status.setTextColor((ColorStateList) holder.status.getTag(R.id.product_list_status));
		}
		
		// The time row appears only when the product has an out time; otherwise it is INVISIBLE
		// and keeps its space.
		if (!TextUtils.isEmpty(product.getOutProductTime()))
		{
			holder.outTimeLayout.setVisibility(View.VISIBLE);
			
			// While this product id has a pending countdown, the row shows the stored refresh
			// message and hides the icon. If the message is empty, the switcher keeps its current
			// text.
			if (activity.listHelper.hasPendingText(product.id))
			{
				if (!TextUtils.isEmpty(activity.refreshMessage))
				{
					TextView textView = (TextView) holder.outTimeSwitcher.getNextView();
					textView.setTextColor(activity.getResources().getColor(R.color.commen_gray));
					Log.i("message", activity.refreshMessage);

					// activity.refreshMessage holds the success message from the last refresh.
					holder.outTimeSwitcher.setText(activity.refreshMessage);
					holder.outTimeIcon.setVisibility(View.INVISIBLE);
				}
			}
			
			else
			{
				TextView textView = (TextView) holder.outTimeSwitcher.getNextView();
				textView.setTextColor(activity.getResources().getColor(R.color.commen_gray));
				holder.outTimeSwitcher.setText(product.getOutProductTime());
				holder.outTimeIcon.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			holder.outTimeLayout.setVisibility(View.INVISIBLE);
		}
		
		holder.status.setText(product.status);
		// The counts are concatenated into strings because passing an int to setText would be read
		// as a resource id.
		holder.commentCount.setText("" + product.commentNum);
		holder.favCount.setText(product.getFavNum() + "");
		holder.browseCount.setText(product.getBrowNum() + "");
		holder.price.setText("￥" + product.getFormatPrice());
		
		// The refresh button shows for ON_SELL and ON_RECOMMEND, and for ENROLL only when
		// activity.type is 0. In every other case it is GONE.
		if (product.productState == ProductState.ON_SELL ||
				product.productState == ProductState.ON_RECOMMEND ||
				( product.productState == ProductState.ENROLL && activity.type == 0))
		{
			holder.refreshButton.setVisibility(View.VISIBLE);
			
			// A product already refreshed gets the gray style; otherwise it gets orange.
			// ProductRefreshCallback makes the same choice after a refresh.
			if (product.isRefresh)
			{
				holder.refreshButton.setBackgroundResource(R.drawable.refresh_mypub_bg);
				holder.refreshButton.setTextColor(activity.getResources().getColor(R.color.gray));
				
			}
			
			else
			{
				holder.refreshButton.setBackgroundResource(R.drawable.product_refresh);
				holder.refreshButton.setTextColor(activity.getResources().getColor(R.color.commen_orange));
			}
		}
		else
		{
			holder.refreshButton.setVisibility(View.GONE);
		}
		
		holder.outTimeLayout.setOnClickListener(new ShowRulesClickListener(this, product));
		
		// ON_RECOMMEND turns the more button into a 12sp details label, since
		// ProductMoreClickListener opens details directly for that state. Other states show a 20sp
		// dots label.
		if (product.productState == ProductState.ON_RECOMMEND )
		{
			holder.moreButton.setVisibility(View.VISIBLE);
			holder.moreButton.setTextSize(12f);
			holder.moreButton.setText("查看详情");
		}
		
		else
		{
			holder.moreButton.setText("• • •");
			holder.moreButton.setTextSize(20f);
		}

		// Below, a CountdownHandler bound to this holder and product goes to the refresh listener,
		// which posts to it after a successful refresh.
		holder.moreButton.setOnClickListener(new ProductMoreClickListener(this, product));
		// 刷新文本框
		CountdownHandler countdownHandler = new CountdownHandler(this, holder, product);
		
		// 点击刷新事件
		holder.refreshButton.setOnClickListener(new ProductRefreshClickListener(this, product, holder, countdownHandler));
		
		// Tapping the row container opens the product detail page.
		holder.container.setOnClickListener(new ProductDetailClickListener(this, product));
		return convertView;
	}
}
