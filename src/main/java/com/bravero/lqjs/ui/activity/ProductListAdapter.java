/*
 * Shows exercise products in the enroll list from the adapter's own items list, which only
 * clearProducts and addProducts change. Each row shows the title, price, main image, counts and an
 * enroll button whose look depends on the product state. Every bind attaches a new button listener
 * for that row's product.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.ExerciseProduct;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders the pages added since the last clearProducts; activity.products keeps only the latest one.
 */
class ProductListAdapter extends BaseAdapter {
    final EnrollActivity activity;

    ProductListAdapter(EnrollActivity activity) {
        this.activity=activity;
    }

    /**
     * getCount, getItem and getView all read from this list.
     */
    private final List<ExerciseProduct> items = new ArrayList<ExerciseProduct>();

    /**
     * Does not notify the list view, so the cleared state shows only after the next addProducts or
     * notifyDataSetChanged.
     */
    void clearProducts() {
        items.clear();
    }

    void addProducts(List<ExerciseProduct> products) {
        // A null page adds nothing but still notifies, which makes an earlier clearProducts
        // visible.
        if (products != null) {
            items.addAll(products);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so a row's id changes when rows before it are removed or added.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call but is dropped when convertView is reused and its tag
        // holder is taken instead.
        ProductViewHolder viewHolder = new ProductViewHolder(activity);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_enroll_product, parent, false);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.product_layout);
            viewHolder.enrollButton = (TextView) convertView.findViewById(R.id.product_enroll);
            viewHolder.title = (TextView) convertView.findViewById(R.id.product_title);
            viewHolder.price = (TextView) convertView.findViewById(R.id.product_price);
            viewHolder.favNum = (TextView) convertView.findViewById(R.id.product_collect_num);
            viewHolder.image = (WebImageView) convertView.findViewById(R.id.product_image);
            viewHolder.commentNum = (TextView) convertView.findViewById(R.id.product_comment_num);
            viewHolder.productState = (TextView) convertView.findViewById(R.id.product_state);
            viewHolder.browseNum = (TextView) convertView.findViewById(R.id.product_view_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) convertView.getTag();
        }
        final ExerciseProduct exerciseProduct = items.get(position);
        viewHolder.title.setText(exerciseProduct.getTitle());
        // A formatted price of "12.00" is shown as "￥12.00".
        viewHolder.price.setText("￥"+exerciseProduct.getFormatPrice());
        // A null main image clears the picture a recycled row may still show or still be loading.
        if (exerciseProduct.getMainImage() != null) {
            viewHolder.image.setImageUrl(exerciseProduct.getMainImage().getImageUrl());
        } else {
            viewHolder.image.setImageUrl(null);
        }
        // Joining with an empty string turns each count into text; an int passed straight to
        // setText would be read as a resource id.
        viewHolder.favNum.setText("" + exerciseProduct.getFavNum());
        viewHolder.browseNum.setText("" + exerciseProduct.getBrowNum());
        viewHolder.commentNum.setText("" + exerciseProduct.getCommentNum());
        // Each case sets both the button and productState, because a recycled row still shows what
        // the previous product left.
        switch (exerciseProduct.getState()) {
            case ON_ENROLL:
                viewHolder.enrollButton.setText("提交报名");
                viewHolder.enrollButton.setTextColor(activity.getResources().getColor(R.color.main_red_1));
                viewHolder.enrollButton.setClickable(true);
                viewHolder.enrollButton.setBackgroundResource(R.drawable.selector_field_logic_btn);
                viewHolder.productState.setText("");
                break;
            // ENROLL and the two finished states clear the button's text and background; the
            // finished states show getProductStateCase as their state text.
            case ENROLL:
                viewHolder.enrollButton.setText("");
                viewHolder.enrollButton.setBackgroundDrawable(null);
                viewHolder.productState.setText("已报名，等待平台审核");
                break;
            case SUCESS_EXERCISE:
            case FIAL_EXERCISE:
                viewHolder.enrollButton.setBackgroundDrawable(null);
                viewHolder.enrollButton.setText("");
                viewHolder.productState.setText(exerciseProduct.getProductStateCase());
                break;
        }
        // Replaced on every bind so a recycled button never acts on the product its row showed
        // before.
        viewHolder.enrollButton.setOnClickListener(new OnProductEnrollClickListener(this, exerciseProduct));
        return convertView;
    }
}
