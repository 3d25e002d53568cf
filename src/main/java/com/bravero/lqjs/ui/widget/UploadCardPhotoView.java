/*
 * Horizontal row of card-photo upload slots, one UploadCardPhotoItemView per PhotoType, separated
 * by square spacer views. addPhotoItems builds the row; the other methods find slots by walking
 * the children and skipping spacers. Each slot is tagged with its PhotoType so a picked photo path
 * reaches the matching slot, and filled slots can be collected as upload items.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.ui.activity.AuthVerifiedActivity.VerifiedType;
import com.bravero.lqjs.ui.model.PublicProductPicItem;

import java.util.ArrayList;
import java.util.List;

public class UploadCardPhotoView extends LinearLayout {

    private Context context;

    public UploadCardPhotoView(Context context) {
        super(context);
        init(context);
    }

    public UploadCardPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadCardPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called by every constructor; keeps the context used later to create child views.
     */
    public void init(Context context){
        this.context = context;
        this.setOrientation(HORIZONTAL);

    }

    /**
     * Rebuilds the row from scratch, so a second call discards the earlier slots and their photos.
     */
    public void addPhotoItems(VerifiedType type) {
        this.removeAllViews();
        for (UploadCardPhotoItemView.PhotoType photoType : UploadCardPhotoItemView.PhotoType.values()) {
            UploadCardPhotoItemView itemView = new UploadCardPhotoItemView(context);
            // Only the front slot gets no leading spacer, e.g. with three types and front listed
            // first, the children are item, spacer, item, spacer, item.
            if (photoType == UploadCardPhotoItemView.PhotoType.front) {
                addView(itemView);
            }else {
                int width = context.getResources().getDimensionPixelSize(R.dimen.upload_view_invisible);
                View invisibleView = new View(context);
                invisibleView.setLayoutParams(new ViewGroup.LayoutParams(width,width));
                this.addView(invisibleView);
                addView(itemView);
            }

            // The tag lets onActivityResult find a slot by type; the verification type's commit
            // state picks each slot's default display.
            itemView.setTag(photoType);
            itemView.showContent(photoType);
            itemView.showDefaultByIsCommit(type.isCommit());
        }
    }


    /**
     * Collects upload info in child order, skipping slots with none, so the list may be empty.
     */
    public List<PublicProductPicItem> getAllUploadPhotoInfo() {
        List<PublicProductPicItem> photoPicList = new ArrayList<PublicProductPicItem>();
        for (int index = 0; index < getChildCount(); index++) {
            View tmpView = getChildAt(index);
            if (tmpView instanceof UploadCardPhotoItemView){
                UploadCardPhotoItemView photoItemView = (UploadCardPhotoItemView)tmpView;
                if (photoItemView.getUploadPhotoInfo() != null) {
                    photoPicList.add(photoItemView.getUploadPhotoInfo());
                }
            }
        }
        return photoPicList;
    }

    public void showRequestImages(ArrayList<BaseImage> requestImages) {
        List<UploadCardPhotoItemView> itemViews = new ArrayList<UploadCardPhotoItemView>();
        for (int index = 0; index < getChildCount(); index++) {
            View tmpView = getChildAt(index);
            if (tmpView instanceof UploadCardPhotoItemView){
                itemViews.add((UploadCardPhotoItemView)tmpView);
            }
        }
        // Images fill slots by position; more images than slots makes get throw
        // IndexOutOfBoundsException.
        for (int index = 0; index < requestImages.size(); index++) {
            itemViews.get(index).showRequestImage(requestImages.get(index));
        }
    }

    public void onActivityResult(String checkPath,
            UploadCardPhotoItemView.PhotoType photoType) {
        for (int index = 0; index < getChildCount(); index++) {
            View tmpView = getChildAt(index);
            if (tmpView instanceof UploadCardPhotoItemView){
                UploadCardPhotoItemView uploadCardPhotoItemView = (UploadCardPhotoItemView)tmpView;
                Object tag = uploadCardPhotoItemView.getTag() ;
                // The cast holds for slots built by addPhotoItems, which tags each one with its
                // PhotoType.
                UploadCardPhotoItemView.PhotoType tmpType = (UploadCardPhotoItemView.PhotoType)tag;
                if (tmpType == photoType ) {
                    uploadCardPhotoItemView.onGetPhoto(checkPath);
                    Log.e(UploadCardPhotoView.class.getSimpleName(),"checkPath="+ checkPath);
                }
            }
        }
    }
}
