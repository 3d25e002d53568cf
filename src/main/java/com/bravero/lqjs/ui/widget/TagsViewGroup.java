/*
 * A flow layout that places children left to right and wraps to a new row when the next child
 * would pass the width. onMeasure measures each child and sums the tallest child, margins
 * included, of each row. onLayout rebuilds the rows and the row heights, then positions each child
 * row by row. Every child's layout params must be MarginLayoutParams, because both passes cast
 * them.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bravero.lqjs.net.model.Tag;

import java.util.ArrayList;
import java.util.List;

public class TagsViewGroup extends ViewGroup {

	private List<SingleSelectionItemView> tags;
	/**
	 * Rows of children and their heights, rebuilt on every layout pass.
	 */
	private List<List<View>> rows = new ArrayList<List<View>>();
	// 存储行高
	private List<Integer> rowHeights = new ArrayList<Integer>();
	
	public TagsViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Adds each given item as a child in list order; a null or empty list adds nothing.
	 */
	public TagsViewGroup(Context context, List<SingleSelectionItemView> tags) {
		super(context);
		this.tags = tags;
		if (this.tags != null && tags.size() > 0) {
			for (int i = 0; i < this.tags.size(); i++) {
				this.addView(this.tags.get(i));
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Clearing first keeps rows from piling up across repeated layout passes.
		rows.clear();
		rowHeights.clear();
		int width = getWidth();

		int lineKb = 0;
		List<View> lineVs = new ArrayList<View>();

		int lineVsLayoutHeight = 0;
		int lineCount = getChildCount();
		for (int i = 0; i < lineCount; i++) {

			View childView = getChildAt(i);

			MarginLayoutParams childMp = (MarginLayoutParams) childView
					.getLayoutParams();

			int childWidth = childView.getMeasuredWidth();
			int childHeight = childView.getMeasuredHeight();

			// A child starts a new row when its width plus margins would pass the width. With
			// width 300 and 250 used, a 50 px child fits exactly, while 51 px wraps. If even the
			// first child is too wide, an empty zero-height row is recorded before it.
			if (childMp.leftMargin + childWidth + childMp.rightMargin + lineKb > width) {

				rowHeights.add(lineVsLayoutHeight);

				rows.add(lineVs);

				lineKb = 0;
				lineVsLayoutHeight = 0;
				lineVs = new ArrayList<View>();
			}

			lineKb += childMp.leftMargin + childWidth + childMp.rightMargin;

			lineVsLayoutHeight = Math.max(lineVsLayoutHeight, childHeight
					+ childMp.topMargin + childMp.bottomMargin);

			lineVs.add(childView);
		}

		// The last row is stored after the loop, so with no children there is a single empty row
		// of height 0.
		rowHeights.add(lineVsLayoutHeight);

		rows.add(lineVs);
		int left = 0;
		int top = 0;
		int rows = this.rows.size();

		for (int i = 0; i < rows; i++) {
			List<View> tvs = this.rows.get(i);

			int tagsRowHeight = rowHeights.get(i);
			Log.e("tagsview", "第" + i + "行 ：" + tvs.size() + " , " + tvs);
			Log.e("tagsview", "第" + i + "行， ：" + tagsRowHeight);
			left = 0;

			for (int j = 0; j < tvs.size(); j++) {

				View childView = tvs.get(j);

				// GONE children are not placed and do not move the x position, but their width
				// still counted when the rows were split.
				if (childView.getVisibility() == View.GONE) {
					continue;
				}

				MarginLayoutParams mp = (MarginLayoutParams) childView
						.getLayoutParams();
				// Each child is offset by its own left margin from the running x, and by its top
				// margin from the top of the row.
				int lc = left + mp.leftMargin;
				int tc = top + mp.topMargin;
				int rc = lc + childView.getMeasuredWidth();
				int bc = tc + childView.getMeasuredHeight();

				Log.e("tagsview", childView + " , l = " + lc + " , t = " + t
						+ " , r =" + rc + " , b = " + bc);

				childView.layout(lc, tc, rc, bc);

				left += childView.getMeasuredWidth() + mp.rightMargin
						+ mp.leftMargin;
			}
			// The next row starts below the tallest child of this row, margins included.
			top += tagsRowHeight;
		}
	}
	
	 @SuppressLint("DrawAllocation")
	@Override
	 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	 {  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);  
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);  
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);  
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);  

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int childCount = getChildCount();  
        for (int i = 0; i < childCount; i++)  
        {  
                View child = getChildAt(i);  

                // measureChild passes the parent's full specs and ignores child margins; the
                // margins are added by hand below.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);

                MarginLayoutParams marginP = (MarginLayoutParams) child.getLayoutParams();
                
                int childWidth = child.getMeasuredWidth()
                		+ marginP.leftMargin
                		+ marginP.rightMargin;
                int childHeight = child.getMeasuredHeight()
                		+ marginP.topMargin
                		+ marginP.bottomMargin;
        
                // Uses the same wrap rule as onLayout, so both passes agree on where the rows
                // break.
                if(lineWidth + childWidth > sizeWidth){
                	width = Math.max(width, lineWidth);
                	lineWidth = childWidth;
                	height += lineHeight;
                	lineHeight = childHeight;
                }else{
                	lineWidth += childWidth;
                	// 取最大高度
                	lineHeight = Math.max(lineHeight, childHeight);
                }
                // The last child's row has not been counted yet, so its width and height are added
                // here.
                if(i == childCount - 1){
                	width = Math.max(width, lineWidth);
                	height += lineHeight;
                }
        }
        
        // An EXACTLY spec keeps the given size; otherwise the computed size is used. For example,
        // two rows of 40 px under AT_MOST give a height of 80.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width,
                        modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);  

	 }

	/**
	 * 为hashtags添加选中监听事件
	 */
	public interface TagsSelectedListener {

		/**
		 * 选中某个tag
		 * @param tag
		 */
		public void selectTag(Tag tag);
		
	}

 }
