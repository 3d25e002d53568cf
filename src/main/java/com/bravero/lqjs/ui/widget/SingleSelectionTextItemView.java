/*
 * A text chip that reuses the single-selection item layout. It draws checked and unchecked states
 * like SingleSelectionItemView but is keyed by an index rather than a Tag. Its size is always 80 x
 * 32 dp with a 20 px left margin. When it is built already checked, it reports that state to its
 * listener right away. Clicks go to a click listener in the package that is given this view.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

public class SingleSelectionTextItemView extends LinearLayout {

	private Context context;
	private int itemWidth;
	private int itemHeight;
	boolean checked;
	OnTextCheckChangedListener checkChangedListener;
	private TextView nameView;
	private TextView checkMark;
	private String text;
	int index = -1;

	public SingleSelectionTextItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This constructor sets no listener and leaves checked false, so initView never calls
	 * onCheckChanged for it. The width and height are stored but do not affect the size.
	 */
	public SingleSelectionTextItemView(Context context, String text, int width,
			int height, int margin, int index) {
		super(context);
		itemWidth = width;
		itemHeight = height;
		this.context = context;
		this.text = text;
		this.index = index;
		initView();
	}

	public SingleSelectionTextItemView(Context context, String text, int index,
			boolean checked, OnTextCheckChangedListener listener) {
		super(context);
		this.context = context;
		this.checked = checked;
		this.text = text;
		this.index = index;
		this.checkChangedListener = listener;
		initView();
	}

	private void initView() {
		// dip2px converts 80 and 32 dp for this device, while the left margin of 20 is in raw
		// pixels.
		LayoutParams linearlayoutParams = new LayoutParams(
				DeviceInfoUtils.dip2px(context, 80), DeviceInfoUtils.dip2px(
						context, 32));
		linearlayoutParams.leftMargin = 20;
		this.setLayoutParams(linearlayoutParams);
		RelativeLayout viewLayout = (RelativeLayout) RelativeLayout.inflate(
				context, R.layout.view_item_singleselection, null);
		viewLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		checkMark = (TextView) viewLayout.findViewById(R.id.tv_checkmark);
		checkMark.setVisibility(View.GONE);
		nameView = (TextView) viewLayout.findViewById(R.id.tv_name);
		nameView.setText(text);
		addView(viewLayout);
		setClickable(true);
		setChecked(checked);
		// Only an item created checked reports onCheckChanged(index, true), so its owner learns
		// the initial selection without a click.
		if (checked) {
			checkChangedListener.onCheckChanged(index, checked);
		}
		setOnClickListener(new SingleSelectionTextItemClickListener(this));
	}

	/**
	 * Changes only the look; the checked field and the listener are left as they are.
	 */
	public void setChecked(boolean checked) {
		if (checked) {
			checkMark.setVisibility(View.VISIBLE);
			setBackgroundResource(R.drawable.checked_background);
			nameView.setTextColor(getResources().getColor(R.color.white_f3f3f3));
		} else {
			checkMark.setVisibility(View.GONE);
			setBackgroundResource(R.drawable.unchecked_background);
			nameView.setTextColor(getResources().getColor(R.color.gray_dddddd));
		}
	}

	public interface OnTextCheckChangedListener {
		void onCheckChanged(int index, boolean isChecked);
	}

}
