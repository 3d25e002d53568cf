/*
 * Presents a caller-supplied list of CameraPicImageViewFragment as FragmentPagerAdapter pages,
 * returned by index. getItemPosition always answers POSITION_NONE, so after notifyDataSetChanged
 * the pager treats every current page as gone and instantiates it again.
 */
package com.bravero.lqjs.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bravero.lqjs.ui.activity.CameraActivity;
import com.bravero.lqjs.ui.fragment.CameraPicImageViewFragment;

import java.util.List;

public class CameraViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is stored by reference, so later changes to it show up here once the pager
     * is told to refresh.
     */
    private List<CameraPicImageViewFragment> fragments;

    public CameraViewPagerAdapter(FragmentManager fm, List<CameraPicImageViewFragment> imageList) {
        super(fm);
        fragments = imageList;
    }

    public void setImageList(List<CameraActivity.CameraPicInfo> imageList) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces the pages to be rebuilt on every data change instead of being kept at their old
        // positions.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return (CameraPicImageViewFragment) super.instantiateItem(container, position);
    }
}
