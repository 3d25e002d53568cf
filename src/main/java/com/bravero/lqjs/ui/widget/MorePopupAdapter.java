/*
 * Binds the popup window's moreItems list to rows and reuses rows through a MorePopupViewHolder
 * kept in each row's tag. Each bind sets the title and icon and attaches a click listener for that
 * position. It also shows a sized notification badge on the first row only, and hides the divider
 * under the last row.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

class MorePopupAdapter extends BaseAdapter {
	
	final TitleBarMorePopupWindow popupWindow;
	
	MorePopupAdapter(TitleBarMorePopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public int getCount() {
		return popupWindow.moreItems.size();
	}

	@Override
	public Object getItem(int position) {
		return popupWindow.moreItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convert, ViewGroup parent) {
		MorePopupViewHolder holder = null;
		
		if (convert == null) {
			holder = new MorePopupViewHolder(popupWindow);
			// Inflating with no parent drops the root's XML layout params, and the SuppressLint
			// annotation silences the lint warning about that.
			convert = LayoutInflater.from(popupWindow.activity).inflate(R.layout.widget_line_list_item_view, null);
			holder.titleView = (TextView)convert.findViewById(R.id.text_title);
			holder.iconView = (ImageView)convert.findViewById(R.id.image_view_icon);
			holder.badgeView = (TextView)convert.findViewById(R.id.badge_view1);
			holder.dividerView = convert.findViewById(R.id.view_line_divider);
			holder.container = (LinearLayout)convert.findViewById(R.id.container_layout);
			
			convert.setTag(holder);
		} else {
			holder = (MorePopupViewHolder) convert.getTag();
		}
		
		// A new listener is set on every bind because a recycled row may now stand for a different
		// position.
		holder.container.setOnClickListener(new MorePopupItemClickListener(this, position));
		
		holder.titleView.setText(popupWindow.moreItems.get(position).getItemName());
		holder.iconView.setBackgroundResource(popupWindow.moreItems.get(position).getItemImag());
		
		// Only the first row can show a badge.
		if (position == 0) {
			// A count of 1 to 9 gets a 20x20 dp circle. Counts of 10 to 99 show the number and 100
			// or more show "99+", both in a 24x20 dp rectangle. For example, 7 shows "7" in a
			// circle and 150 shows "99+" in a rectangle.
			if(popupWindow.moreItems.get(position).getItemNotifyCount() > 0){
				holder.badgeView.setVisibility(View.VISIBLE);
				if(popupWindow.moreItems.get(position).getItemNotifyCount() <= 9){
					holder.badgeView.setText(popupWindow.moreItems.get(position).getItemNotifyCount() + "");
					// The cast requires the badge's parent to be a LinearLayout.
					LinearLayout.LayoutParams layoutParameter = (LinearLayout.LayoutParams)holder.badgeView.getLayoutParams();
					layoutParameter.width = DeviceInfoUtils.dip2px(popupWindow.activity, 20);
					layoutParameter.height = DeviceInfoUtils.dip2px(popupWindow.activity, 20);
					holder.badgeView.setLayoutParams(layoutParameter);
					holder.badgeView.setBackgroundResource(R.drawable.widget_notify_dot_circle);
				}else{
					if(popupWindow.moreItems.get(position).getItemNotifyCount() > 99) {
						holder.badgeView.setText("99+");
					}else {
						holder.badgeView.setText(popupWindow.moreItems.get(position).getItemNotifyCount() + "");
					}
					holder.badgeView.setBackgroundResource(R.drawable.widget_notify_dot_rectangle);
					LinearLayout.LayoutParams layoutParameter = (LinearLayout.LayoutParams)holder.badgeView.getLayoutParams();
					layoutParameter.width = DeviceInfoUtils.dip2px(popupWindow.activity, 24);
					layoutParameter.height = DeviceInfoUtils.dip2px(popupWindow.activity, 20);
					holder.badgeView.setLayoutParams(layoutParameter);
				}
			}else{
				// INVISIBLE, unlike GONE, keeps the badge's space in the layout.
				holder.badgeView.setVisibility(View.INVISIBLE);
			}
		} else {
			// Other rows also hide the badge, which clears a badge left on a row recycled from
			// position 0.
			holder.badgeView.setVisibility(View.INVISIBLE);
		}
		
		// The VISIBLE branch matters because a recycled row may still carry GONE from an earlier
		// last position.
		if (position == popupWindow.moreItems.size() - 1) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		
		return convert;
	}
	
}
