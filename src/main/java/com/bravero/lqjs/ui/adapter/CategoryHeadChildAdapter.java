/*
 * RecyclerView adapter built on HeaderRecyclerViewAdapter, with an AdPosition header, Category
 * items and a blank spacer footer. The constructor computes margin and itemWidth once from
 * resources and the screen width. The header holder uses them for its image margins and the ad
 * width, and the footer uses margin as its height. The base class calls the create and bind hooks
 * here; each hook builds or renders the matching holder type.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.Category;
import com.bravero.lqjs.ui.widget.AdPositionImageView;
import com.bravero.lqjs.ui.widget.HeaderRecyclerViewAdapter;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含头视图与脚视图封装代码
 */
public class CategoryHeadChildAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, AdPosition, Category, Object> {
    /**
     * Stored by setOnItemClickListener; package-visible so code outside this class in the package
     * can reach it.
     */
    OnItemClickListener itemClickListener;

    private Context context;

    /**
     * Pixel size of common_content_margin. It is the footer's height and the header image's left
     * and top margin.
     */
    int margin = 0;
    /**
     * Screen width minus discover_ad_margin minus two margins. For example, a 1080 px screen with
     * a 30 px ad margin and a 24 px margin gives 1080 - 30 - 48 = 1002 px.
     */
    int itemWidth = 0;
    public CategoryHeadChildAdapter(Context context) {
        this.context = context;
        margin = this.context.getResources().getDimensionPixelSize(R.dimen.common_content_margin);
        itemWidth = DeviceInfoUtils.getScreenWidth(this.context) - this.context.getResources().getDimensionPixelSize(R.dimen.discover_ad_margin) - margin * 2;
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindFooterViewHolder(holder, position);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header content comes from getHeader(), not from position. The cast assumes the base
        // class passes a holder made by onCreateHeaderViewHolder.
        AdPosition topic = getHeader();
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.render(topic);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Category category = getItem(position);
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.render(category);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is an empty full-width view whose height is margin, giving bottom spacing
        // after the items.
        View view = new View(this.context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, margin);
        view.setLayoutParams(lp);
        return new FooterViewHolder(this, view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.l_category_header_view, parent, false);
        return new HeaderViewHolder(this, view);
    }

    @Override
    protected CategoryViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.l_category_child_item, parent, false);
        return new CategoryViewHolder(this, view);
    }

    @Override
    public void setItems(List<Category> items) {
        // A null list is replaced with an empty one before it reaches the base class, and then
        // every row is redrawn.
        super.setItems(items == null ? new ArrayList<Category>() : items);
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Category category);
    }

    /**
     * 类目视图显示，包含图标与名称
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so the click listeners built in render can reach the adapter through this holder.
         */
        final CategoryHeadChildAdapter parentAdapter;
        public View view;
        public TextView tvCategoryName;
        public WebImageView ivCategoryIcon;

        public CategoryViewHolder(CategoryHeadChildAdapter adapter, View view) {
            super(view);
            parentAdapter = adapter;
            this.view = view;
            ivCategoryIcon = (WebImageView) view.findViewById(R.id.ivCategoryIcon);
            tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
        }

        /**
         * New listeners are created on each bind. Both the icon and the whole item view get the
         * category as their tag, so they carry the current category after recycling.
         */
        public void render(Category category) {
            ivCategoryIcon.setImageUrl(category.getNormalIcon().getImageUrl());
            tvCategoryName.setText(category.getName());
            ivCategoryIcon.setOnClickListener(new CategoryHeaderClickListener(this));
            view.setOnClickListener(new CategoryItemClickListener(this));
            ivCategoryIcon.setTag(category);
            view.setTag(category);
        }
    }

    /**
     * 脚视图显示
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the adapter reference only; the footer has nothing to render.
         */
        final CategoryHeadChildAdapter parentAdapter;

        public FooterViewHolder(CategoryHeadChildAdapter adapter, View view) {
            super(view);
            parentAdapter = adapter;
        }
    }

    /**
     * 头视图显示
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final CategoryHeadChildAdapter parentAdapter;
        public AdPositionImageView adPositionImageView;

        public HeaderViewHolder(CategoryHeadChildAdapter adapter, View view) {
            super(view);
            parentAdapter = adapter;

            adPositionImageView = (AdPositionImageView) view.findViewById(R.id.adPositionImageView);
            ((ViewGroup.MarginLayoutParams)adPositionImageView.getLayoutParams()).setMargins(adapter.margin, adapter.margin, 0, 0);
            adPositionImageView.requestLayout();
        }

        public void render(AdPosition topic) {
            // The ad is sized to itemWidth, which was computed once in the adapter's constructor.
            adPositionImageView.setAdPosition(topic, parentAdapter.itemWidth);
            // Fixed event label passed to AdPositionImageView for this page.
            adPositionImageView.setEventLabel("类目页");
        }
    }
}
