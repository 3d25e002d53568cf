/*
 * Supplies rows to the nearby products dialog from its items list, where each item is either a
 * two-image row (TYPE_2COL) or a three-image row. getView inflates the layout for the row type and
 * caches the image views in a holder stored as the view's tag for reuse. It then loads each
 * product's main image and attaches listeners that open the matching product's detail.
 */
package com.bravero.lqjs.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

/**
 * 附近列表内容对象适配器。
 */
class NearbyProductAdapter extends BaseAdapter {
    final NearbyProductDialog dialog;

    NearbyProductAdapter(NearbyProductDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // The count is read live from the dialog's list on every call, so changes to that list
        // show up on the next layout pass.
        return dialog.items.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item type doubles as the view type, so its values must stay within 0 and 1 to match
        // getViewTypeCount.
        return dialog.items.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // One layout for two-image rows and one for three-image rows.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearbyProductDialog.Item item = dialog.items.get(position);

        NearbyProductViewHolder holder;
        // Because the view type equals the item type, a recycled convertView always comes from a
        // row of the same type, so its tag holder matches the layout. Two-image holders leave
        // imageRight null.
        if (item.type == NearbyProductDialog.Item.TYPE_2COL) {
            if (null == convertView) {
                holder = new NearbyProductViewHolder(dialog);
                convertView = LayoutInflater.from(dialog.context).inflate(R.layout.nearby_product_header, null, false);
                holder.imageLeft = (WebImageView) convertView.findViewById(R.id.nearby_image_left);
                holder.imageMiddle = (WebImageView) convertView.findViewById(R.id.nearby_image_middle);
                convertView.setTag(holder);
            } else {
                holder = (NearbyProductViewHolder) convertView.getTag();
            }
        } else {
            if (null == convertView) {
                holder = new NearbyProductViewHolder(dialog);
                convertView = LayoutInflater.from(dialog.context).inflate(R.layout.nearby_product_content, null, false);
                holder.imageLeft = (WebImageView) convertView.findViewById(R.id.nearby_image_left);
                holder.imageMiddle = (WebImageView) convertView.findViewById(R.id.nearby_image_middle);
                holder.imageRight = (WebImageView) convertView.findViewById(R.id.nearby_image_right);
                convertView.setTag(holder);
            } else {
                holder = (NearbyProductViewHolder) convertView.getTag();
            }
        }

        if (item.type == NearbyProductDialog.Item.TYPE_2COL) {
            // Reads the first two products of item.list.
            holder.imageLeft.setImageUrl(item.list.get(0).getMainImage().getImageUrl(), 0, ImageProcesserFactory.ProcessType.NONE);
            holder.imageMiddle.setImageUrl(item.list.get(1).getMainImage().getImageUrl(), 0, ImageProcesserFactory.ProcessType.NONE);
            // New listeners are bound on every call, so a recycled image opens the product of the
            // current item and not the product of the row it last showed.
            holder.imageLeft.setOnClickListener(new ProductPairLeftClickListener(this, item));
            holder.imageMiddle.setOnClickListener(new ProductPairRightClickListener(this, item));
        } else {
            // Products 0 to 2 are read, so a three-image item needs at least three entries in its
            // list.
            if (item.list.get(0).getMainImage() != null) {
                holder.imageLeft.setImageUrl(item.list.get(0).getMainImage().getImageUrl(), 0, ImageProcesserFactory.ProcessType.NONE);
            } else {
                holder.imageLeft.setImageUrl("", 0, ImageProcesserFactory.ProcessType.NONE);
            }
            if (item.list.get(1).getMainImage() != null) {
                holder.imageMiddle.setImageUrl(item.list.get(1).getMainImage().getImageUrl(), 0, ImageProcesserFactory.ProcessType.NONE);
            } else {
                holder.imageMiddle.setImageUrl("", 0, ImageProcesserFactory.ProcessType.NONE);
            }
            if (item.list.get(2).getMainImage() != null) {
                holder.imageRight.setImageUrl(item.list.get(2).getMainImage().getImageUrl(), 0, ImageProcesserFactory.ProcessType.NONE);
            } else {
                holder.imageRight.setImageUrl("", 0, ImageProcesserFactory.ProcessType.NONE);
            }
            holder.imageLeft.setOnClickListener(new ProductTripleLeftClickListener(this, item));
            holder.imageMiddle.setOnClickListener(new ProductTripleMiddleClickListener(this, item));
            holder.imageRight.setOnClickListener(new ProductTripleRightClickListener(this, item));
        }

        return convertView;
    }
}
