/*
 * One row of a two-column product list. The constructor inflates two item views and keeps the
 * list's search context. bindData shows the row's one or two products, and setSort passes that
 * context, the sort and each item's position down to both items.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import ch.boye.httpclientandroidlib.util.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.ui.model.ProductTwoColumn;

/**
 * 两列的合并
 *
 */
public class TwoColumnProductView extends RelativeLayout {
    private TwoColumnProductViewItem firstItem;
    private TwoColumnProductViewItem secondItem;
    private String categoryId = null;
    private String key = null;
    private String labelWord = null;
    private FilterOptions options = null;
    private int index;
    private String searchWord = null;
    private String source = null;
    private String from = null;
    private String sort = null;

    public TwoColumnProductView(Context context) {
        super(context);
        initViews();
    }


    public TwoColumnProductView(Context context,String searchWord,
                                String key, String labelWord, String categoryId,int index,FilterOptions options,String from, String source) {
        super(context);
        initViews();
        this.key = key;
        this.labelWord = labelWord;
        this.categoryId = categoryId;
        this.index = index;
        this.options = options;
        this.source = source;
        this.from = from;
        this.searchWord = searchWord;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_2_column_product_view, this, true);
        firstItem = (TwoColumnProductViewItem)findViewById(R.id.one_left_two_right_product_image_0);
        secondItem = (TwoColumnProductViewItem)findViewById(R.id.one_left_two_right_product_image_1);
    }


    public void bindData(ProductTwoColumn data) {
        firstItem.bindData(data.products[0]);
        // The first product is bound unconditionally and must exist. A missing second product
        // makes the right cell INVISIBLE, which keeps its space in the row.
        if (data.products[1] != null) {
            secondItem.setVisibility(VISIBLE);
            secondItem.bindData(data.products[1]);
        } else {
            secondItem.setVisibility(INVISIBLE);
        }
    }

    public void setSort(String sort)
    {
        this.sort = sort;
        // Without a search word only the sort is stored, and the items keep whatever context they
        // already had.
        if (!TextUtils.isEmpty(searchWord))
        {
            // Positions are the row index times two, plus one for the right item, so row 3 gives 6
            // and 7. Row 0 gives 0 and 1 through either branch.
            if(index == 0)
            {
                firstItem.setKey(key, labelWord, categoryId, index, options, source, from,this.sort,searchWord);
                secondItem.setKey(key, labelWord, categoryId, index + 1, options, source, from,this.sort,searchWord);
            }
            else
            {
                firstItem.setKey(key, labelWord, categoryId, index * 2, options, source, from,this.sort,searchWord);
                secondItem.setKey(key, labelWord, categoryId, index * 2 + 1, options, source, from,this.sort,searchWord);
            }
        }
    }

}
