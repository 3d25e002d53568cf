/*
 * One row in a product report list. It inflates report_checkbox_layout, shows the ReportContent
 * text and starts with the check icon hidden. Clicks are handled by a
 * ProductReportItemClickListener built with this row. setSelectedState switches the icon and text
 * colour between selected and unselected. OnReportItemClick passes both the content and the row to
 * its handler.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.ReportContent;

/**
 * @Description 商品选项item
 */
public class ProductReportItem extends LinearLayout {

	private ImageView checkIcon;
	private TextView contentView;
	ReportContent content;
	OnReportItemClick clickListener;
	public ProductReportItem(
			Context context, ReportContent content, OnReportItemClick clickListener) {
		super(context);
		this.content = content;
		this.clickListener = clickListener;
		// initView reads content.content, so content must be non-null before this call.
		initView(context);
	}
	
	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.report_checkbox_layout, null);
		contentView = (TextView) layout.findViewById(R.id.content);
		checkIcon = (ImageView) layout.findViewById(R.id.icon);
		contentView.setText(content.content);
		// The text colour stays the layout's own until setSelectedState is first called.
		checkIcon.setVisibility(View.GONE);
		// The same params object serves both the inflated layout and this row: full width, height
		// wrapping the content.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(params);
		addView(layout);
		setLayoutParams(params);
		setClickable(true);
		setOnClickListener(new ProductReportItemClickListener(this));
	}

	/**
	 * 设置选中状态
	 * @param state
	 */
	public void setSelectedState(boolean state) {
		// true shows the icon and uses app_color_bg_red for the text. false hides the icon and
		// uses app_color_red1.
		if (state) {
			checkIcon.setVisibility(View.VISIBLE);
			contentView.setTextColor(getResources().getColor(R.color.app_color_bg_red));
		} else {
			checkIcon.setVisibility(View.GONE);
			contentView.setTextColor(getResources().getColor(R.color.app_color_red1));
		}
		
	}

	/**
	 * @Description 商品举报item点击时接口
	 */
	public interface OnReportItemClick {
		
		/**
		 * The row is passed along with its content, so the handler can change the selection state
		 * on the row itself.
		 */
		public void click(ReportContent content, ProductReportItem item);
	}
}
