/*
 * Backs a photo grid in which the first numColumns positions are zero-height placeholders forming
 * an empty first row, followed by the photos. Positions are shifted by numColumns throughout:
 * getCount adds it, while getItem and getItemId subtract it. Placeholders get negative ids and
 * their own view type, so they are never recycled into photo cells. Each photo cell shows the
 * compressed image when one exists, else the original, and its checked state follows the entry's
 * selection flag.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.model.PicFileInfo;
import com.bravero.lqjs.ui.widget.CheckableLinearLayout;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class AlbumItemAdapter extends ArrayAdapter<PicFileInfo> {

    private List<PicFileInfo> photos = new ArrayList<PicFileInfo>();
    private LayoutInflater inflater;
    private Context context;
    private int itemWidth = 0;
    private int itemHeight = 0;
    /**
     * Changing it changes how many placeholders lead the grid.
     */
    public int numColumns = 4; //每行显示个数

    private Handler handler = new AlbumItemHandler(this);

    public AlbumItemAdapter(Context context, int viewId, List<PicFileInfo> photos){
        super(context,viewId,photos);
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Example: 10 photos with 4 columns gives 14 positions. A null or empty list gives 0, so a
        // placeholder row is never shown alone.
        return photos != null && photos.size() > 0 ? photos.size() + numColumns : 0;
    }

    @Override
    public PicFileInfo getItem(int i) {
        return i < numColumns ? null : photos.get(i - numColumns);
    }

    @Override
    public long getItemId(int i) {
        // Placeholders map to -1..-numColumns and photos to 0 upward, so ids stay unique and
        // stable as hasStableIds declares.
        return i < numColumns ? -(i + 1) : i - numColumns;
    }

    @Override
    public int getItemViewType(int position) {
        return position < numColumns ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        //附加一行清空view
        if (i < numColumns) {
            if (view == null) {
                view = new View(context);
            }
            // 占位行高度为0
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 0));
            return view;
        }

        if(view == null){
            // Cell size is computed once per new view from the parent width: a 720-pixel grid
            // gives 180-pixel square cells. A width of 0 before layout leaves the inflated params
            // in place.
            int totalWidth = parent.getWidth();
            itemWidth = totalWidth/4;
            itemHeight = itemWidth;

            view = inflater.inflate(R.layout.album_item, null);
            AlbumItemViewHolder holder = new AlbumItemViewHolder();
            holder.checkBox = (CheckableLinearLayout) view.findViewById(R.id.check_box);
            holder.picImage = (WebImageView) view.findViewById(R.id.pic_image);

            if (totalWidth > 0) {
                AbsListView.LayoutParams p = new AbsListView.LayoutParams(itemWidth,itemHeight);
                view.setLayoutParams(p);
            }

            view.setTag(R.id.tag_id_view, holder);
        }
        PicFileInfo photoInfo = getItem(i);
        if(photoInfo != null){
            view.setTag(R.id.tag_id_bind_data, photoInfo);
            AlbumItemViewHolder holder = (AlbumItemViewHolder) view.getTag(R.id.tag_id_view);
            if(!TextUtils.isEmpty(photoInfo.compressPath)){//设置压缩图
                holder.picImage.setImageUrl(photoInfo.compressPath, true);
            } else {
                holder.picImage.setImageUrl(photoInfo.filePath, true);
            }
            holder.checkBox.setChecked(photoInfo.iSelected);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public static class AlbumItemViewHolder {
        public WebImageView picImage;
        public CheckableLinearLayout checkBox;
    }
}
