/*
 * Shows one captured photo. newInstance stores the picture's path in the arguments, and
 * onActivityCreated injects the ImageView and decodes the file at that path into it. Because the
 * path is read from the arguments and not from the picInfo field, an instance the system recreates
 * through the default constructor still shows the image.
 */
package com.bravero.lqjs.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.activity.CameraActivity;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

/**
 * 已拍摄图片浏览fragment
 *
 */
public class CameraPicImageViewFragment extends Fragment {
    private static final String ARG_PATH = "path";

    /**
     * Kept in a field; its path is also kept in the arguments bundle. It is set only on instances
     * made by newInstance.
     */
    private CameraActivity.CameraPicInfo picInfo;

    /**
     * Filled by Injector.inject in onActivityCreated, and null before that.
     */
    @From(R.id.photo_view)
    private ImageView photoView;

    /**
     * newInstance
     *
     * @param picInfo picInfo
     * @return CameraPicImageViewFragment
     */
    public static CameraPicImageViewFragment newInstance(CameraActivity.CameraPicInfo picInfo) {
        final CameraPicImageViewFragment fragment = new CameraPicImageViewFragment();
        fragment.picInfo = picInfo;
        final Bundle args = new Bundle();
        args.putString(ARG_PATH, picInfo.path);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has produced the view, and must come before photoView is used
        // below.
        Injector.inject(this);

        // decodeFile decodes the whole image at full size; a missing or undecodable file yields
        // null, which leaves the view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(getArguments().getString(ARG_PATH));
        photoView.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_pic_imageview, container, false);
        return view;
    }
}
