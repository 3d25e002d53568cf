/*
 * Shows each image of one product as a WebImageView tile. setData stores the product and context
 * and forces a full rebind, and the list reads both from there, so it must run before items are
 * counted or bound. onCreateViewHolder first sizes every tile to a third of the screen width minus
 * 8dp. onBindViewHolder then resizes it by image count, so a lone image gets a larger landscape
 * tile and several images get small squares.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.net.model.Product;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    Context context;
    private String source = null;
    private String tracing = null;
    private String channel = null;
    private String position = null;
    Product product;
    /**
     * Built from the application context, so the inflater exists before setData supplies an
     * activity context.
     */
    private LayoutInflater inflater = LayoutInflater.from(YmApp.getInstance()
            .getApplicationContext());

    public static class ViewHolder extends RecyclerView.ViewHolder {
        WebImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The item count is the image list size, and a null or empty list yields zero tiles.
        if (product.getImages() != null && product.getImages().size() > 0) {
            return product.getImages().size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {
        if (product != null) {
            if ((product.getImages().size() > 0 && product.getImages() != null)) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewholder.image.getLayoutParams();

                // One image gets a 244 by 160 dp tile, and two or more images each get 120 by 120
                // dp, both converted through dip2px.
                if (product.getImages().size() == 1) {

                    params.width = DeviceInfoUtils.dip2px(context, 244);
                    params.height = DeviceInfoUtils.dip2px(context, 160);
                    viewholder.image.setLayoutParams(params);
                } else {
                    params.width = DeviceInfoUtils.dip2px(context, 120);
                    params.height = DeviceInfoUtils.dip2px(context, 120);
                    viewholder.image.setLayoutParams(params);
                }
                // Only a non-null URL is loaded; otherwise the image view is left untouched.
                if (product.getImages().get(position).getImageUrl() != null) {
                    viewholder.image.setImageUrl((product.getImages().get(position).getImageUrl()));
                }
            }
            // A new listener is attached on every bind, replacing any listener from an earlier
            // binding of this recycled view.
            viewholder.image.setOnClickListener(new RecyclerProductClickListener(this));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View item = inflater.inflate(R.layout.item_re_phtot, parent, false);
        ViewHolder imageHolder = new ViewHolder(item);
        imageHolder.image = (WebImageView) item
                .findViewById(R.id.photo);
        //代码动态设置宽高
        WebImageView view = imageHolder.image;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // This uses integer division, so a 1080 px wide screen gives 360 px, minus 8dp in pixels,
        // on each side. These sizes hold only until onBindViewHolder sets its own.
        params.width = (DeviceInfoUtils.getScreenWidth(context) / 3)
                - DeviceInfoUtils.dip2px(context, 8);
        params.height = (DeviceInfoUtils.getScreenWidth(context) / 3)
                - DeviceInfoUtils.dip2px(context, 8);
        view.setLayoutParams(params);
        return imageHolder;
    }

    public RecyclerViewAdapter() {

    }

    public void setData(Context context, Product product, int position,
                        String source, String channel, String tracing) {
        this.product = product;
        this.context = context;
        this.source = source;
        this.channel = channel;
        this.tracing = tracing;
        // The list position is kept as text, so position 4 is stored as "4".
        this.position = Integer.toString(position);
        // Every visible tile rebinds against the new product.
        this.notifyDataSetChanged();
    }
}
