/*
 * One row of three square product pictures. Each constructor inflates the layout and sizes the
 * three images, and bindData later fills them from a three-slot model, hiding any picture whose
 * slot is empty.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.model.ProductThreeColumn;
import com.bravero.ymsdk.widget.image.WebImageView;

/**
 * 3列微格局
 *
 */
public class  ThreeColumnProductView extends RelativeLayout {

    private WebImageView firstImage;
    private WebImageView secondImage;
    private WebImageView thirdImage;


    public ThreeColumnProductView(Context context) {
        super(context);
        initViews();
    }

    public ThreeColumnProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ThreeColumnProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_one_left_two_right_product_view_left, this, true);
        firstImage = (WebImageView)findViewById(R.id.one_left_two_right_product_image_0);
        secondImage = (WebImageView)findViewById(R.id.one_left_two_right_product_image_1);
        thirdImage = (WebImageView)findViewById(R.id.one_left_two_right_product_image_2);

        setSquareSize(firstImage);
        setSquareSize(secondImage);
        setSquareSize(thirdImage);
    }

    /**
     * Sets width and height to a third of the screen width after two gaps of 1.5 dp are taken off.
     * With density 2 the gap is (int)(3 + 0.5) = 3 px, so on a 1080 px screen each side is (1080 -
     * 6) / 3 = 358 px. A view without layout params is left at its layout size.
     */
    private void setSquareSize(WebImageView view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        double padding = 1.5;// 间距(dp)
        int gapPx = (int) (padding * dm.density + 0.5);

        params.width = (dm.widthPixels - gapPx * 2) / 3;
        params.height = params.width;
    }

    private void bindProduct(WebImageView view, BaseProduct product){
        if (product ==  null) {
            // INVISIBLE rather than GONE keeps the empty cell's space, so the other pictures stay
            // in their columns.
            view.setVisibility(INVISIBLE);
        } else {
            view.setVisibility(VISIBLE);
            view.setImageUrl(product.mainImage.getImageUrl(), 0);
        }
    }

    /**
     * Expects products to hold at least three entries; a null entry hides its picture instead of
     * failing.
     */
    public void bindData(ProductThreeColumn data) {
        bindProduct(firstImage, data.products[0]);
        bindProduct(secondImage, data.products[1]);
        bindProduct(thirdImage, data.products[2]);
    }
}
