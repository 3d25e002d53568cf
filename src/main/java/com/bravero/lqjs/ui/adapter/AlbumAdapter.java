/*
 * Shows photo file entries in a list. Each row loads the file path into a web image view with a
 * default placeholder and is titled with the file name and size. The holder and the bound entry
 * are stored as two keyed tags on the row view, so the entry can be read back from the view by its
 * tag id.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.model.PicFileInfo;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {

    private List<PicFileInfo> photos = new ArrayList<PicFileInfo>();

    private LayoutInflater inflater;
    private Context context;

    public AlbumAdapter(Context context, List<PicFileInfo> photos) {
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem likewise returns null.
        return photos != null ? photos.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return photos != null ? photos.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.gallery_item, null);
            holder = new GalleryItemViewHolder();
            holder.galleryTitle = (TextView) convertView.findViewById(R.id.gallery_title);
            holder.galleryItemView = (WebImageView) convertView.findViewById(R.id.gallery_item_image);
            // The holder is stored under its own key, leaving tag_id_bind_data free for the entry.
            convertView.setTag(R.id.tag_id_view, holder);
        }

        PicFileInfo picInfo = photos.get(position);
        if (picInfo != null) {
            convertView.setTag(R.id.tag_id_bind_data, picInfo);
            // The holder is fetched from the tag for new and recycled rows alike; a null entry
            // leaves a recycled row showing its earlier data.
            holder = (GalleryItemViewHolder) convertView.getTag(R.id.tag_id_view);
            holder.galleryItemView.setImageUrl(picInfo.filePath, R.drawable.default_worker_bg, true, true);
            holder.galleryTitle.setText(picInfo.fileName + "(" + picInfo.fileSize + ")");
        }
        return convertView;
    }

    public static class GalleryItemViewHolder {
        public WebImageView galleryItemView;
        public TextView galleryTitle;
    }
}
