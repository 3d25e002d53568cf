/*
 * Shows the prices chosen in the price dialog on the publish screen, formats each one and sets
 * which price views and the next button are visible.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.widget.PriceEditorDialog;

import java.math.BigInteger;
import java.text.DecimalFormat;

class PriceEditorListener implements PriceEditorDialog.PirceEditorDismissListener {
    final PublicProductActivity activity;
    PriceEditorListener(PublicProductActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onPiceEdit(String price, String originalPrice) {
        //修改价格
        DecimalFormat format = new DecimalFormat("######0.00");
        // When both prices are empty, only originalPriceText is shown, holding the default-price
        // string.
        if (TextUtils.isEmpty(price) && TextUtils.isEmpty(originalPrice)) {
            activity.priceText.setVisibility(View.GONE);
            activity.priceUnitText.setVisibility(View.GONE);
            activity.nextButton.setVisibility(View.GONE);
            activity.originalPriceText.setVisibility(View.VISIBLE);
            activity.originalPriceText.setText(R.string.publish_default_price);
        } else {
            activity.priceText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(price)) {
                // A missing price shows as 0 when an original price is given.
                activity.priceText.setText("0");
            } else {
                if (price.contains(".")) {
                    // Decimals are fixed to two places; for example 12.5 becomes 12.50 and 3.456
                    // becomes 3.46.
                    price = format.format(Double.valueOf(price.toString()));
                } else {
                    // Whole numbers lose leading zeros, e.g. "007" becomes "7".
                    price = new BigInteger(price).toString();
                }
                activity.priceText.setText(price);
            }
            activity.priceUnitText.setVisibility(View.VISIBLE);
            // The next button is visible exactly when an original price is given.
            if (TextUtils.isEmpty(originalPrice)) {
                activity.nextButton.setVisibility(View.GONE);
                activity.originalPriceText.setVisibility(View.GONE);
                // The text is cleared as well, so the hidden view keeps no old original price.
                activity.originalPriceText.setText("");
            } else {
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.originalPriceText.setVisibility(View.VISIBLE);
                if (originalPrice.contains(".")) {
                    originalPrice = format.format(Double.valueOf(originalPrice.toString()));
                } else {
                    // Normalized the same way as price: two decimals when a dot is present,
                    // otherwise leading zeros are dropped.
                    originalPrice = new BigInteger(originalPrice).toString();
                }
                activity.originalPriceText.setText(originalPrice);
            }
        }
    }
}
