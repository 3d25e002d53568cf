/*
 * RecyclerView adapter that shows child categories, each as an icon and a name. setData replaces
 * the list and refreshes. Taps on either the icon or the name reach this adapter's single onClick,
 * which reads the Category stored in the tapped view's tag and hands it to the registered
 * OnItemClickListener.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Category;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class CategoryChildAdapter extends RecyclerView.Adapter<CategoryChildAdapter.ViewHolderCategory> implements View.OnClickListener {
    private OnItemClickListener itemClickListener;
    /**
     * Never null: it starts empty, and setData turns a null argument into a new empty list.
     */
    private List<Category> categories = new ArrayList<Category>();
    private Context context;

    public CategoryChildAdapter(Context context) {
        this.context = context;
    }

    private Category getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolderCategory holder, int position) {
        // The icon load needs getNormalIcon() to be non-null for every category bound here.
        Category category = getCategory(position);
        holder.ivCategoryIcon.setImageUrl(category.getNormalIcon().getImageUrl());
        holder.tvCategoryName.setText(category.getName());

        // One listener is shared by all rows. The tags are rewritten on each bind, so a recycled
        // holder reports the category it currently shows.
        holder.ivCategoryIcon.setOnClickListener(this);
        holder.tvCategoryName.setOnClickListener(this);
        holder.ivCategoryIcon.setTag(category);
        holder.tvCategoryName.setTag(category);
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener, taps are ignored.
        if (itemClickListener != null) {
            itemClickListener.onItemClick((Category) v.getTag());
        }
    }

    @Override
    public ViewHolderCategory onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.l_category_child_item, parent, false);
        return new ViewHolderCategory(this, view);
    }

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setData(List<Category> categories) {
        if (categories == null) {
            this.categories = new ArrayList<Category>();
        } else {
            this.categories = categories;
        }
        notifyDataSetChanged();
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
    public static class ViewHolderCategory extends RecyclerView.ViewHolder {
        /**
         * The adapter reference is kept in the holder but not used by the holder's own code.
         */
        final CategoryChildAdapter parentAdapter;
        public TextView tvCategoryName;
        public WebImageView ivCategoryIcon;

        public ViewHolderCategory(CategoryChildAdapter adapter, View view) {
            super(view);
            parentAdapter = adapter;
            ivCategoryIcon = (WebImageView) view.findViewById(R.id.ivCategoryIcon);
            tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
        }
    }
}
