/*
 * Shows a dimmed, screen-wide dialog listing product rows, each Item holding a row type and its
 * products, with NearbyProductAdapter as the list's adapter. The constructor stores its inputs and
 * sets up the view-all button from productCount. It then calls adjustListHeight, which sizes the
 * list from layoutType using dimension resources.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BasePoi;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class NearbyProductDialog extends Dialog {

	BasePoi poi;
	private View contentView;
	private ListView productList;
	ArrayList<Item> items = new ArrayList<Item>();
	NearbyProductAdapter productAdapter;
	int productCount;
	private TextView viewAllButton;

	@SuppressLint("ResourceAsColor")
	public NearbyProductDialog(final Context context, int theme,
			final ArrayList<Item> items, int productCount, final BasePoi poi, int layoutType) {
		super(context, theme);
		// context and layoutType are set before adjustListHeight runs, since that method reads
		// both.
		this.context = context;
		this.poi = poi;
		this.items = items;
		this.productCount = productCount;
		this.layoutType = layoutType;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.product_popup_window_layout1, null);
		viewAllButton = (TextView) contentView
				.findViewById(R.id.view_more_products_button);
		// Over nine products, the button shows the total and gets ViewMoreProductClickListener.
		// Otherwise it is hidden, but it still gets its text and a different listener.
		if (productCount > 9) {
			viewAllButton.setText("查看所有" + productCount + "件商品");
			viewAllButton.setVisibility(View.VISIBLE);
			viewAllButton.setOnClickListener(new ViewMoreProductClickListener(this));
		} else {
			viewAllButton.setVisibility(View.GONE);
			viewAllButton.setText("查看所有" + productCount + "件商品");
			viewAllButton.setOnClickListener(new NearbyMoreClickListener(this));
		}
		setContentView(contentView);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Dims what lies behind the dialog by 0.7, and the width is forced to the full screen
		// width.
		params.dimAmount = 0.7f;
		params.width = DeviceInfoUtils.getScreenWidth(context);
		getWindow().setAttributes(params);
		adjustListHeight();

	}

	private int layoutType;
	Context context;

	private void adjustListHeight() {
		productAdapter = new NearbyProductAdapter(this);
		productList = (ListView) contentView
				.findViewById(R.id.product_list_view);
		// Looks the button up again from contentView, which yields the same view the constructor
		// found.
		viewAllButton = (TextView) contentView
				.findViewById(R.id.view_more_products_button);

		productList.setAdapter(productAdapter);

		android.view.ViewGroup.LayoutParams params = productList
				.getLayoutParams();
		int itemHeight2 = context.getResources().getDimensionPixelSize(
				R.dimen.product_item_height_2col);
		int itemHeight3 = context.getResources().getDimensionPixelSize(
				R.dimen.product_item_height_3col);
		int bottomHeight4Line = context.getResources().getDimensionPixelSize(
				R.dimen.product_viewAll_bottom_height_with_one_line);
		int bottomHeight4OneOrTwoLine = context.getResources()
				.getDimensionPixelSize(
						R.dimen.product_viewAll_bottom_height_with_two_line);

		// Height is the sum of the row heights plus the bottom areas. For example, layoutType 7
		// gives two 2-column rows, one 3-column row and two bottom areas. Case 9 adds the one-line
		// bottom area only when productCount is over nine, the same case in which the button
		// shows. Any other layoutType collapses the list to 0.
		switch (layoutType) {
		case 2:
			params.height = itemHeight2;
			break;
		case 3:
			params.height = itemHeight3;
			break;
		case 4:
			params.height = itemHeight2 * 2 + bottomHeight4OneOrTwoLine;
			break;
		case 5:
			params.height = itemHeight2 + itemHeight3
					+ bottomHeight4OneOrTwoLine;
			break;
		case 6:
			params.height = itemHeight3 * 2 + bottomHeight4OneOrTwoLine;
			break;
		case 7:
			params.height = itemHeight2 * 2 + itemHeight3
					+ bottomHeight4OneOrTwoLine * 2;
			break;
		case 8:
			params.height = itemHeight2 + itemHeight3 * 2
					+ bottomHeight4OneOrTwoLine * 2;
			break;
		case 9:
			if (productCount > 9) {
				params.height = itemHeight3 * 3 + bottomHeight4Line
						+ bottomHeight4OneOrTwoLine * 2;
			} else {
				params.height = itemHeight3 * 3 + bottomHeight4OneOrTwoLine * 2;
			}

			break;
		default:
			params.height = 0;
			break;
		}

		productList.setLayoutParams(params);
	}

	/**
	 * One list row: type is TYPE_2COL or TYPE_3COL, and list holds that row's products.
	 */
	public static class Item {
		public static final int TYPE_2COL = 0;
		public static final int TYPE_3COL = 1;

		public int type;
		public ArrayList<BaseProduct> list = new ArrayList<BaseProduct>();

		/**
		 * Keeps the caller's list in place of the empty one created by the field initializer.
		 */
		public Item(int type, ArrayList<BaseProduct> list) {
			this.type = type;
			this.list = list;
		}

	}

}
