/*
 * Caches one published-product row's views so a recycled row is rebound without new lookups.
 * getView fills every field when it inflates the row. The refresh callback and CountdownHandler
 * later update the switcher, icon and refresh button.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

class MyPubProductViewHolder
{
	MyPubProductViewHolder(MyPubActivity activity)
	{
		this.activity = activity;
	}
	
	final MyPubActivity activity;
	
	LinearLayout container;
	
	WebImageView image;

	TextView title;

	TextView status;

	TextView price;

	TextView commentCount;

	TextView favCount;

	TextView browseCount;

	LinearLayout outTimeLayout;

	TextSwitcher outTimeSwitcher;

	ImageView outTimeIcon;
	
	TextView refreshButton;

	TextView moreButton;
}
