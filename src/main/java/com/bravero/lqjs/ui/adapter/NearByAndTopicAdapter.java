/*
 * Pages through a fixed list of BaseFragment instances and lets FragmentStatePagerAdapter create
 * and restore them; built without a list, it reports zero pages and getItem returns null.
 */
package com.bravero.lqjs.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.bravero.lqjs.ui.fragment.BaseFragment;

import java.util.List;

public class NearByAndTopicAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;

    public NearByAndTopicAdapter(FragmentManager fm) {
        super(fm);
    }

    public NearByAndTopicAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        fragments = list;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments != null ? fragments.get(position) : null;
    }

    /**
     * Delegates to the superclass, which calls getItem when it has no saved fragment for the
     * position.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);

    }
}
