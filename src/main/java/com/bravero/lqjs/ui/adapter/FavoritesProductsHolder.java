/*
 * Builds and manages the favorites section of invalid products. initViews injects the views and
 * attaches FavoritesToggleClickListener to the header and DeleteInvalidGoodsClickListener to the
 * show-more text. bindProducts then rebuilds the product list from the adapter's rows, collapses
 * the section if it was expanded and writes the count into the title. Both listeners and the
 * holder share the same view fields, so visibility set in one is seen by the others.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.model.ProductTwoColumn;
import com.bravero.lqjs.ui.widget.TwoColumnProductView;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

class FavoritesProductsHolder {
    @From(R.id.headerLayout)
    private RelativeLayout headerLayout;
    @From(R.id.titleTextView)
    private TextView titleTextView;
    @From(R.id.showMoreTextView)
    TextView showMoreTextView;
    @From(R.id.arrowImageView)
    ImageView arrowImageView;
    @From(R.id.productContainer)
    LinearLayout productContainer;
    final MyFavoritesAdapter adapter;

    FavoritesProductsHolder(MyFavoritesAdapter adapter) {
        this.adapter = adapter;
    }

    void bindProducts() {
        // Clearing first makes rebinding replace the old rows instead of appending to them; an
        // empty invalidRows leaves the container empty.
        productContainer.removeAllViews();
        for (ProductTwoColumn items : adapter.invalidRows) {
            TwoColumnProductView view = new TwoColumnProductView(adapter.context);
            productContainer.addView(view);
            view.bindData(items);
        }
        // An expanded section is reset to collapsed on each bind, hiding the show-more text and
        // showing the collapsed arrow.
        if (productContainer.getVisibility() == View.VISIBLE) {
            productContainer.setVisibility(View.GONE);
            showMoreTextView.setVisibility(View.GONE);
            arrowImageView.setImageResource(R.drawable.icon_arrow_collect_do);
        }
        String failureTitle = adapter.context.getString(R.string.bravero_com_bravero_lqsdk_ui_adapter_MyFavoritesAdapter_001);
        // The "*" in the title string becomes the invalidGoods count, e.g. 3 goods gives "3"; the
        // count uses invalidGoods while the rows come from invalidRows.
        failureTitle = failureTitle.replace("*", String.valueOf(adapter.invalidGoods.size()));
        titleTextView.setText(failureTitle);
    }

    /**
     * Must run before bindProducts, since the injected fields are null until then.
     */
    void initViews(View containerView) {
        Injector.inject(this, containerView);
        headerLayout.setOnClickListener(new FavoritesToggleClickListener(this));
        showMoreTextView.setOnClickListener(new DeleteInvalidGoodsClickListener(this));
    }
}
