/*
 * Binds a list of product entries to rows that show the seller, a sideways image strip, the price,
 * the favourite count and a summary. Each entry may be a CityProduct wrapper that carries a
 * distance tag, or a bare Product. getItem unwraps both kinds to a Product, so getView binds them
 * the same way, and isCityProduct plus getDistanceTag pick what the action text shows. Each row
 * keeps a NearbyCityViewHolder in its view tag, and that holder owns a nested RecyclerViewAdapter
 * that is given new data on every bind. As an Observer.Fav, the adapter turns favourite and cancel
 * events into network requests whose callbacks receive this adapter and the product.
 */
package com.bravero.lqjs.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.MyFavoriteApis;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.CityProduct;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.utility.Observer;
import com.bravero.ymsdk.net.model.BaseObject;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 附近的猎物适配器
 */

public class NearbyCityAdapter extends BaseAdapter implements Observer.Fav {

    Context context;
    private String cityName = null;
    private String pageTag = null;
    private String sourceName = null;
    /**
     * Holds the same list object that setData receives, so clearData empties the caller's list as
     * well.
     */
    private List<? extends BaseObject> items = new ArrayList<BaseObject>();

    public NearbyCityAdapter(Context context, String cityName, String sourceName, String pageTag) {
        this.context = context;
        this.cityName = cityName;
        this.sourceName = sourceName;
        this.pageTag = pageTag;
    }

    /**
     * Empties the list in place without calling notifyDataSetChanged, so the caller must refresh
     * the view.
     */
    public void clearData() {
        if (items != null && !items.isEmpty()) {
            items.clear();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Product getItem(int position) {
        // Entries that are neither CityProduct nor Product return null here, and getView then
        // binds nothing for that row.
        BaseObject baseObject = items.get(position);
        if (baseObject instanceof CityProduct) {
            CityProduct cityProduct = (CityProduct) baseObject;
            return cityProduct.getProduct();
        } else if (baseObject instanceof Product) {
            return (Product) baseObject;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getDistanceTag(int position) {
        BaseObject baseObject = items.get(position);
        if (baseObject instanceof CityProduct) {
            CityProduct cityProduct = (CityProduct) baseObject;
            return cityProduct.getDistanceTag();
        }
        // Plain products get an empty tag, but getView shows their updateTime instead, so this
        // value is only displayed for CityProduct rows.
        return "";
    }

    public boolean isCityProduct(int position) {
        BaseObject baseObject = items.get(position);
        if (baseObject instanceof CityProduct) {
            return true;
        }
        return false;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NearbyCityViewHolder holder;
        // Sizing and wiring happen only when a row is first inflated, because a recycled row keeps
        // its layout params and nested adapter.
        if (convertView == null) {
            holder = new NearbyCityViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.bar_adapter_item_layout, null, false);

            holder.timeView = (TextView) convertView.findViewById(R.id.make_wish_time_log);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.favarit_arrow);
            holder.countView = (TextView) convertView.findViewById(R.id.favarit_num);
            holder.avatarView = (WebImageView) convertView.findViewById(R.id.bar_avatar_img);
            holder.titleView = (TextView) convertView.findViewById(R.id.bar_nickname);
            holder.statusView = (TextView) convertView.findViewById(R.id.product_summary);
            holder.recyclerView = (RecyclerView) convertView.findViewById(R.id.make_wish_product_list);
            holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout1);
            holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.favarit_item_layout);
            holder.actionText = (TextView) convertView.findViewById(R.id.distance_desc);
            holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.bar_user_layout);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
            int screenWidth = DeviceInfoUtils.getScreenWidth(context);
            // Caps the nickname at half the screen width, for example 540 px on a 1080 px screen.
            params.width = screenWidth / 2;
            holder.titleView.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder.statusView.getLayoutParams();
            // The summary spans the screen width minus 16 dp, which dip2px turns into pixels for
            // the device density.
            params1.width = DeviceInfoUtils.getScreenWidth(context) - DeviceInfoUtils.dip2px(context, 16);
            holder.statusView.setLayoutParams(params1);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) holder.bottomLayout.getLayoutParams();
            params2.width = DeviceInfoUtils.getScreenWidth(context) - DeviceInfoUtils.dip2px(context, 16);
            holder.bottomLayout.setLayoutParams(params2);

            // 设置 manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // A horizontal manager lets the product images scroll sideways inside the list row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.productAdapter = new RecyclerViewAdapter();
            holder.recyclerView.setAdapter(holder.productAdapter);

            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (NearbyCityViewHolder) convertView.getTag();
        }
        Product product = getItem(position);
        if (product != null) {
            final String distanceTag = getDistanceTag(position);
            // 头像
            BaseUser mUserInfo = product.getSeller();
            // Without a seller the name is cleared and the default avatar is shown, so a recycled
            // row does not keep the previous seller.
            if (mUserInfo != null) {
                holder.titleView.setText(mUserInfo.nickname);
                holder.avatarView.setImageUrl(mUserInfo.avatar.getImageUrl(), R.drawable.default_avatar, ImageProcesserFactory.ProcessType.CIRCLE);
            } else {
                holder.titleView.setText("");
                holder.avatarView.setImageUrl(null, R.drawable.default_avatar, ImageProcesserFactory.ProcessType.CIRCLE);
            }

            // CityProduct rows show their distance tag, or blank when it is empty, while plain
            // products show updateTime in the same view.
            if(isCityProduct(position)){
                if(!TextUtils.isEmpty(distanceTag)){
                    holder.actionText.setText(distanceTag);
                }else{
                    holder.actionText.setText("");
                }
            }else{
                holder.actionText.setText(product.updateTime);
            }

            // With more than one image, the strip is three screen widths plus 16 dp wide and 120
            // dp high, for example 3×1080 + 48 = 3288 px by 360 px at density 3. With zero or one
            // image it is 244×160 dp. A null image list leaves the size the recycled row already
            // had.
            if (product.getImages() != null) {
                if (product.getImages().size() > 1) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.recyclerView.getLayoutParams();
                    layoutParams.width = DeviceInfoUtils.getScreenWidth(context) * 3 + DeviceInfoUtils.dip2px(context, 16);
                    layoutParams.height = DeviceInfoUtils.dip2px(context, 120);
                    holder.recyclerView.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.recyclerView.getLayoutParams();
                    layoutParams.height = DeviceInfoUtils.dip2px(context, 160);
                    layoutParams.width = DeviceInfoUtils.dip2px(context, 244);
                    holder.recyclerView.setLayoutParams(layoutParams);
                }
            }

            // The nested adapter gets this product, its position, the fixed "city_default" tag,
            // sourceName and pageTag, and is then told to redraw.
            holder.productAdapter.setData(context, product, position, "city_default", sourceName, pageTag);
            holder.productAdapter.notifyDataSetChanged();

            // The favourite count is shown only when it is positive, so zero leaves the field
            // blank.
            if (product.getFavNum() > 0) {
                holder.timeView.setText("" + product.getFavNum());
            } else {
                holder.timeView.setText("");
            }
            if (product.isFav()) {
                holder.arrowView.setBackgroundResource(R.drawable.bar_adapter_selected_icon);
            } else {
                holder.arrowView.setBackgroundResource(R.drawable.bar_adapter_favarite_icon);
            }
            holder.countView.setText(product.getFormatPrice());
            // This PriceUtils result is the text that stays on countView, because it is set after
            // the getFormatPrice value.
            String price = String.valueOf(PriceUtils.formatPrice(product.getPrice(), true));
            holder.countView.setText(price);

            // When desc is null the summary is just the name, otherwise it is "name,desc", for
            // example "Lamp,red".
            String summary = product.name + (product.desc == null ? "" : "," + product.desc);
            holder.statusView.setText(summary);

            // New listeners are made on every bind so that each one holds the product now shown,
            // not the one from a recycled row.
            holder.actionLayout.setOnClickListener(new NearbyProductClickListener(this, product));
            holder.footerLayout.setOnClickListener(new NearbyFavoriteClickListener(this, product));
            holder.avatarView.setOnClickListener(new NearbySellerClickListener(this, product));
        }
        return convertView;
    }

    /**
     * Observer.Fav hooks send the add or cancel request. The callback gets this adapter and the
     * product.
     */
    @Override
    public void favProduct(Product product) {
        // The request carries only the product id, and the callback gets both this adapter and the
        // product.
        MyFavoriteApis.requestAddFavorite(product.getId(), new AddFavoriteCallback(this, product));
    }

    @Override
    public void cancelFavProduct(Product product) {
        MyFavoriteApis.requestCancelFaorite(product.getId(), new CancelFavoriteCallback(this, product));
    }

    /**
     * Replaces the context, the list reference and sourceName, while cityName and pageTag keep
     * their constructor values. It does not notify the view itself.
     */
    public void setData(Context context, List<? extends BaseObject> items, String sourceName) {
        this.context = context;
        this.items = items;
        this.sourceName = sourceName;
    }

}
