/*
 * Shows one product pair from a SuerPermute. init inflates a layout with two product items and a
 * divider. bindData always fills the first item, and shows the second only when the second product
 * is present. Click listeners are attached only when setOnclick is called, and each is given this
 * view, whose public permute and options fields carry the data.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.SuerPermute;

/**
 * 超级选品
 * */
public class SuerPermuteView extends RelativeLayout {
	Context context;
	public SuerPermute permute;
	private PermuteProductItem firstItem;
	PermuteProductItem secondItem;
	private View divider;
	public SuerPermuteView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public SuerPermuteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public SuerPermuteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * products must have at least two slots, because index 1 is always read. For example, [p,
	 * null] hides the second item and the divider.
	 */
	public void bindData(SuerPermute permute) {
		this.permute = permute;
		firstItem.setProduct(permute.products[0]);
		if (permute.products[1] != null) {
			secondItem.setVisibility(View.VISIBLE);
			secondItem.setClickable(true);
			secondItem.setProduct(permute.products[1]);
			divider.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the second item's space in the layout, and turning off clicks stops
			// the hidden item from reacting.
			secondItem.setVisibility(View.INVISIBLE);
			secondItem.setClickable(false);
			divider.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Inflating with attachToRoot true adds the layout's children directly to this view before the
	 * three are looked up.
	 */
	public void init() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_super_permute, this,true);
		firstItem = (PermuteProductItem) view.findViewById(R.id.pvi_first);
		secondItem = (PermuteProductItem) view.findViewById(R.id.pvi_second);
		divider = view.findViewById(R.id.v_divider);
	}
	
	/**
	 * Must be called after init; re-calling it replaces both listeners with new ones bound to this
	 * view.
	 */
	public void setOnclick(){
		firstItem.setOnClickListener(new SuerPermuteFirstProductListener(this));
		secondItem.setOnClickListener(new SuerPermuteSecondProductListener(this));
	}
	
	/**选品options**/
	public FilterOptions options;
	
}
