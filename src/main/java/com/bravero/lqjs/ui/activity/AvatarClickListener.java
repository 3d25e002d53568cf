/*
 * Opens ProductBigPicActivity to show the profiled user's avatar full size. The single image is
 * wrapped in a list and passed as that screen's "images" extra, with "currentposition" set to 0.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

import java.util.ArrayList;

class AvatarClickListener extends NoDoubleClickListener {
    final UserProfileActivity activity;

    AvatarClickListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // An ArrayList is used because Bundle.putSerializable needs a Serializable value; the one
        // avatar sits at index 0, matching the position passed.
        ArrayList<BaseImage> imageList = new ArrayList<>();
        imageList.add(this.activity.user.avatar);
        Intent intent = new Intent(this.activity, ProductBigPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("images", imageList);
        bundle.putInt("currentposition", 0);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
