/*
 * A RadioGroup that measures and lays out its visible children in wrapping rows instead of a
 * single line. Both passes use the same wrap rule, so the height from onMeasure agrees with where
 * onLayout places the last child.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class FlowRadioGroup extends RadioGroup {
	public FlowRadioGroup(Context context) {
		super(context);
	}

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Places visible children left to right, wrapping to a new row when the width is exceeded.
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// childRight counts wrapped rows, and a row's top is the current child's height times that
		// count. With width 300 and 120x40 children, the third child overflows (360 > 300) and
		// lands at x 0..120, y 40..80.
		final int childCount = getChildCount();
		int width = r - l;
		int childLeft = 0;
		int childRight = 0;
		int childBottom = 0;
		for (int i = 0; i < childCount; i++) {
			View view = getChildAt(i);
			if (view.getVisibility() != View.GONE) {
				int childWidth = view.getMeasuredWidth();
				int childHeight = view.getMeasuredHeight();
				childLeft += childWidth;
				childBottom = childHeight + (childHeight * childRight);
				if (childLeft > width) {
					childRight += 1;
					childLeft = childWidth;
					childBottom = (childHeight * childRight) + childHeight;
				}
				view.layout(childLeft - childWidth, childBottom - childHeight, childLeft, childBottom);
			}
		}
	}

	/**
	 * Children are measured UNSPECIFIED at their natural size. The reported height is the bottom
	 * of the last visible child, or 0 when no child is visible.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int childTop = 0;
		int lineCount = 0;
		int childLeft = 0;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				childLeft += childWidth;
				childTop = childHeight + (childHeight * lineCount);
				if (childLeft > width) {
					lineCount += 1;
					childLeft = childWidth;
					childTop = childHeight + (childHeight * lineCount);
				}
			}
		}
		setMeasuredDimension(width, childTop);
	}
}
