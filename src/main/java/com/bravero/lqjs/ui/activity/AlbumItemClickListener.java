/*
 * Toggles whether a tapped album image is picked for upload, against a limit of 8. Deselecting
 * clears the info's flag and checkbox, gives back a slot in activity.remainPicCount and removes
 * the info from activity.selectedPics. Selecting needs a free slot and an image at least 320 by
 * 320, measured from the file, and then does the reverse. Both paths redraw the done button count,
 * which is 8 minus the slots left.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.adapter.AlbumItemAdapter;
import com.bravero.lqjs.ui.model.PicFileInfo;
import com.bravero.ymsdk.utility.YmToastUtils;

class AlbumItemClickListener implements AdapterView.OnItemClickListener{

    final AlbumActivity activity;
    AlbumItemClickListener(AlbumActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int i, long l) {
        // The view carries the holder and the file info as tags keyed by R.id.tag_id_view and
        // R.id.tag_id_bind_data (set by AlbumItemAdapter).
        AlbumItemAdapter.AlbumItemViewHolder holder = (AlbumItemAdapter.AlbumItemViewHolder) view.getTag(R.id.tag_id_view);
        PicFileInfo filingInfo = (PicFileInfo) view.getTag(R.id.tag_id_bind_data);
        if (filingInfo.iSelected) {
            filingInfo.iSelected = false;
            holder.checkBox.setChecked(filingInfo.iSelected);
            // Example: with 3 slots left (5 picked), deselecting makes it 4 and the label reads
            // 完成(4/8).
            activity.remainPicCount += 1;
            activity.selectedPics.remove(filingInfo);
            activity.doneButton.setText("完成" + "(" + (8 - activity.remainPicCount) + "/8)");
        }else {
            if(!filingInfo.iSelected){
                if(activity.remainPicCount > 0){
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // A bounds-only decode fills outWidth and outHeight without allocating pixels.
                    // A file that can't be decoded leaves -1 there, which the size check below
                    // rejects.
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filingInfo.filePath, opts);
                    int width = opts.outWidth;
                    int height = opts.outHeight;
                    // Both branches apply the same 320 by 320 minimum.
                    if (activity.isFromTopic) {
                        if (width < 320 || height < 320) {
                            YmToastUtils.showToast(activity, "该图片像素较低，请选择其他图片（不能小于320*320）");
                            return;
                        }
                    } else {
                        if (width < 320 || height < 320) {
                            YmToastUtils.showToast(activity, "该图片像素较低，请选择其他图片（不能小于320*320）");
                            return;
                        }
                    }

                    // Once accepted, the measured size is kept on the info along with the pick.
                    filingInfo.iSelected = true;
                    holder.checkBox.setChecked(filingInfo.iSelected);
                    activity.remainPicCount -= 1;
                    filingInfo.picWidth = width;
                    filingInfo.picHeight = height;
                    activity.selectedPics.add(filingInfo);
                } else {
                    // With no slots left the pick is refused, and the label below is rewritten
                    // with an unchanged count.
                    YmToastUtils.showToast(activity, "您最多只能添加8张图片！！");
                }
            }
            activity.doneButton.setText("完成" + "(" + (8 - activity.remainPicCount) + "/8)");
        }
    }
}
