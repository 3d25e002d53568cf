/*
 * Row of two ProductViewForBackground cells filled from a ProductTwoColumn. The two shorter
 * constructors chain into the three-argument one, which inflates the layout into this view and
 * looks up the left and right cells.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.model.ProductTwoColumn;

public class BackgroundItemView extends LinearLayout {
    private ProductViewForBackground leftProductView;
    private ProductViewForBackground rightProductView;

    public BackgroundItemView(Context context) {
        this(context, null);
    }

    public BackgroundItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.view_background_item, this, true);

        leftProductView = (ProductViewForBackground) findViewById(R.id.pv_background_item_left);
        rightProductView = (ProductViewForBackground) findViewById(R.id.pv_background_item_right);
    }

    /**
     * Expects products to have at least two slots and products[0] to be filled; a null second slot
     * makes the right cell INVISIBLE, so it keeps its space in the layout.
     */
    public void bindData(ProductTwoColumn columnProduct) {
        leftProductView.bindData(columnProduct.products[0]);

        if(columnProduct.products[1] == null) {
            rightProductView.setVisibility(View.INVISIBLE);
        } else {
            // VISIBLE is set again for a filled slot, because an earlier bind of this same view
            // may have hidden the right cell.
            rightProductView.setVisibility(View.VISIBLE);
            rightProductView.bindData(columnProduct.products[1]);
        }

    }

}
