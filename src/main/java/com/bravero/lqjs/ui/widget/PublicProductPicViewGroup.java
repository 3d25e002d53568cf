/*
 * Lays out a given list of views as a grid of square cells for a picture preview. The views are
 * added once in the constructor, in list order. onMeasure gives each child an exact square of
 * width/columnCount and sets the height from the number of rows. onLayout places children left to
 * right, top to bottom, using those measured sizes.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**  
 * @ClassName: PublicProductPicViewGroup
 * @Description: 发布商品时图片预览的布局
 */
public class PublicProductPicViewGroup extends ViewGroup{

	/**
	 * onMeasure calls views.size(), so this list must not be null. Rows follow the list's size,
	 * not the current child count.
	 */
	private List<? extends View> views;
	/**
	 * columnCount must be positive. Zero makes the division and modulo in measure and layout throw
	 * ArithmeticException.
	 */
	private int columnCount = 4;
	private int rowCount;
	private int spacing = 0;
	public PublicProductPicViewGroup(Context context, List<? extends View> views) {
		super(context);
		this.views = views;
		addViews(views);
	}
	public PublicProductPicViewGroup(Context context, List<? extends View> views, int columnCount, int spacing)
	{
	    super(context);
	    this.views = views;
	    this.columnCount = columnCount;
	    this.spacing = spacing;
	    addViews(views);
	}
	
	private void addViews(List<? extends View> views) {
		if (views != null && views.size() > 0) {
			for (int i = 0; i < views.size(); i++) {
				addView(views.get(i));
			}
		} 
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int row = 1;
		if(count >0)
		{
			for(int i=0;i < count;i++)
			{
				View view = getChildAt(i);
				int width = view.getMeasuredWidth();
				int height = view.getMeasuredHeight();
				// For example, with 4 columns, child 5 goes to column 1 of row 2, so l = width and
				// t = height.
				l = width * (i % columnCount);
				t = height * (row-1);
				r = l + width;
				b = height * row;
				if((i+1) % columnCount == 0)
				{
					row++;
				}
				view.layout(l, t, r, b);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int count = getChildCount();
		//求出行数
		if (views.size() % columnCount == 0)
        {
            rowCount = views.size()/columnCount ;
        }
        else
            rowCount = views.size() /columnCount + 1;
		
		// For example, width 1080 with 4 columns gives cells of 270, so 2 rows make a height of
		// 540.
		setMeasuredDimension(width, width/columnCount*rowCount);
		
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width/columnCount, MeasureSpec.EXACTLY);
		int childHeightSpec = MeasureSpec.makeMeasureSpec(width/columnCount, MeasureSpec.EXACTLY);
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(childWidthSpec, childHeightSpec);
		}

	}
}
