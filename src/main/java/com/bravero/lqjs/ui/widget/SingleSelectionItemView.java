/*
 * A fixed-size tag chip. It inflates a layout with the tag text and a check mark, sizes itself
 * from the given width and height, and uses the margin as both its left and top margin. setChecked
 * switches the background, the text colour and the check mark. When clickable, it gets a click
 * listener that is given this view. The checked, checkChangedListener and tag fields are
 * package-visible, so that listener can reach them.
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
import com.bravero.lqjs.net.model.Tag;

public class SingleSelectionItemView extends LinearLayout {

	private Context context;
	private int itemWidth;
	private int itemHeight;
	boolean checked;
	OnCheckChangedListener checkChangedListener;
	private TextView nameView;
	private TextView checkMark;
	Tag tag;
	private int itemMargin;
	private boolean clickable;

	/**
	 * This XML constructor does not run initView, so the child views and the tag stay null.
	 */
	public SingleSelectionItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SingleSelectionItemView(Context context, Tag tag, int width, int height, int margin) {
		super(context);
		itemWidth = width;
		itemHeight = height;
		this.context = context;
		itemMargin = margin;
		this.tag = tag;
		clickable = true;
		initView();
	}

	public SingleSelectionItemView(Context context, Tag tag, int width, int height, boolean checked, boolean clickable, int margin) {
		super(context);
		itemWidth = width;
		itemHeight = height;
		this.context = context;
		this.checked = checked;
		this.clickable = clickable;
		this.tag = tag;
		itemMargin = margin;
		initView();
	}

	private void initView() {
		// Inflated without a root, so match_parent params are set by hand to make the inflated
		// layout fill this item.
		RelativeLayout viewLayout = (RelativeLayout) RelativeLayout.inflate(context, R.layout.view_item_singleselection, null);
		viewLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		checkMark = (TextView) viewLayout.findViewById(R.id.tv_checkmark);
		checkMark.setVisibility(View.GONE);
		nameView = (TextView) viewLayout.findViewById(R.id.tv_name);
		nameView.setText(tag.getContent());
		addView(viewLayout);
		// These LinearLayout params are MarginLayoutParams, which TagsViewGroup requires when it
		// casts each child's params.
		LayoutParams params = new LayoutParams(itemWidth, itemHeight);
		params.leftMargin = itemMargin;
		params.topMargin = itemMargin;
		setLayoutParams(params);
		setClickable(true);
		// This only applies the look of the initial state; it neither changes the checked field
		// nor calls the listener.
		setChecked(checked);
		if (clickable) {
			setOnClickListener(new SingleSelectionItemClickListener(this));
		}
	}

	/**
	 * Two items match when Tag.equals says their tags are equal, not when they are the same view.
	 */
	public boolean isSameTag(SingleSelectionItemView otherItemView) {
		return tag.equals(otherItemView.tag);
	}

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

	public void setOnCheckChangedListener(OnCheckChangedListener listener) {
		checkChangedListener = listener;
	}

	public interface OnCheckChangedListener {
		void onCheckChanged(SingleSelectionItemView buttonView,
				boolean isChecked, Tag tag);
	}
}
