/*
 * Shows product main images as a grid of square cells, three per row. The constructor adds one
 * WebImageView per product, and each view gets a click listener built from this group, the
 * caller's listener and the product's index. onMeasure gives every child an exact square one third
 * of the offered width and sets this group's height to that size times the number of rows.
 * onLayout then places each child by its index, using the sizes from measurement. Click handling
 * goes through OnFindMoreItemClicListener.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailFindMoreViewGroup extends ViewGroup
{

    private List<BaseProduct> products;
    /**
     * Set by onMeasure from the child count and used there for this group's height.
     */
    private int rowCount;
    private Context context;

    public ProductDetailFindMoreViewGroup(Context context, ArrayList<BaseProduct> products,
            OnFindMoreItemClicListener listener)
    {
        super(context);
        this.context = context;
        bindProducts(products,listener);
    }

    private void bindProducts(ArrayList<BaseProduct> products,OnFindMoreItemClicListener listener)
    {
        this.products = products;
        // A null or empty list adds no children, so onMeasure later gives this group a height of
        // zero.
        if (products != null && products.size() > 0)
        {
            for (int i = 0; i < products.size(); i++)
            {
                BaseProduct product = products.get(i);
                WebImageView image = new WebImageView(context);
                // These MATCH_PARENT params do not decide the size, because onMeasure measures
                // every child with exact square specs.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP); 
                image.setImageUrl(product.mainImage.getImageUrl()); 
                image.setLayoutParams(params);
                // The loop index goes into the listener, so a click can be tied to its position in
                // the product list.
                image.setOnClickListener(new ProductDetailFindMoreClickListener(this, listener, i));
                addView(image);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {

        int count = getChildCount();
        int row = 1;
        if(count >0)
        {
            for(int i=0;i < count;i++)
            {
                View view = getChildAt(i);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                // The column is i % 3, and the row moves on after every third child. For example,
                // i = 4 lands in column 1 of row 2, so l = width and t = height.
                l = width * (i % 3);
                t = height * (row-1);
                r = l + width;
                b = height * row;
                if((i+1) % 3 == 0)
                {
                    row++;
                }
                view.layout(l, t, r, b);
            }
        }
    
    
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // This rounds the row count up: 6 children give 2 rows, and 7 give 3.
        if (count % 3 == 0)
        {
            rowCount = count/3 ;
        }
        else
        {
            rowCount = count /3 + 1;
        }
        // The cell size comes from integer division. A width of 1000 gives cells of 333, so 3 rows
        // make a height of 999.
        setMeasuredDimension(width, width/3*rowCount);
        
        // Width and height specs are both EXACTLY width/3, so every child is square and the same
        // size. onLayout depends on this.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width/3, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(width/3, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++)
        {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }    
    }

    /**  
     * ProductDetailFindMoreViewGroup中的事件响应的接口
     */
    public interface OnFindMoreItemClicListener
    {
        /**
         * position is the index of the clicked product in the list passed to the constructor.
         */
        public void click(int position);
    }

}
