/*
 * Feeds the banner's WebImageView array to a ViewPager, one page per array slot, using each view
 * itself as the page key. instantiateItem attaches the stored view instead of building one,
 * destroyItem leaves it attached, and isViewFromObject matches views by identity.
 */
package com.bravero.lqjs.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravero.ymsdk.widget.image.WebImageView;

class BannerPagerAdapter extends PagerAdapter {
	
	final BannerView bannerView; 
	
	BannerPagerAdapter(BannerView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public int getCount() {
		// A null array counts as zero pages, so the pager shows nothing.
		return (bannerView.imageViews != null) ? bannerView.imageViews.length : 0;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// getCount bounds position below imageViews.length.
		WebImageView imageView = bannerView.imageViews[position];
		try {
			((ViewPager) container).addView(imageView);
		} catch (Exception e) {
			// the view may already be attached to the pager
		}
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (View) object;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

}
