/*
 * Pages through framework fragments by attaching and detaching them rather than removing them, so
 * getItem runs only when no fragment with the page's tag exists in the manager. instantiateItem
 * and destroyItem queue their work on one shared transaction that is opened lazily. finishUpdate
 * commits that transaction, allowing state loss, and runs it at once. setPrimaryItem tracks the
 * front page and gives only that page menu visibility and the user-visible hint. saveState stores
 * nothing, so after recreation a fragment is found again by tag only if the FragmentManager still
 * holds it.
 */
package com.bravero.lqjs.ui.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public abstract class YmFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction currentTransaction = null;
    private Fragment currentPrimaryItem = null;

    public YmFragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Opened lazily. Every add, attach and detach in one pager update shares this transaction
        // until finishUpdate.
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        long itemId = this.getItemId(position);

        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        // Container 100 and item 4 give the tag "android:switcher:100:4". A page that was detached
        // earlier is found under that tag and reattached instead of being created again by
        // getItem.
        Fragment fragment = this.fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            Log.v("YmFragmentPagerAdapter", "Attaching item #" + itemId + ": f=" + fragment);
            this.currentTransaction.attach(fragment);
        } else {
            fragment = this.getItem(position);
            Log.v("YmFragmentPagerAdapter", "Adding item #" + itemId + ": f=" + fragment);
            this.currentTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }
        // Pages other than the current primary one start with the menu and user-visible hint off,
        // and setPrimaryItem turns both on for the front page.
        if (fragment != this.currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Tags are built from this id, so a subclass whose pages move between positions must return
     * ids that stay the same for each page.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (this.currentTransaction == null) {
            this.currentTransaction = this.fragmentManager.beginTransaction();
        }

        Log.v("YmFragmentPagerAdapter",
                "Detaching item #" + getItemId(position) + ": f=" + object + " v=" + ((Fragment) object).getView());
        // Detach keeps the fragment in the manager with its state, so instantiateItem can reattach
        // it by tag.
        this.currentTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Only a change of front page flips the flags, so repeated calls with the same fragment do
        // nothing.
        if (fragment != this.currentPrimaryItem) {
            if (this.currentPrimaryItem != null) {
                this.currentPrimaryItem.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }

            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (this.currentTransaction != null) {
            // The commit goes through even after the activity has saved its state, though the
            // change may then be lost on recreation. executePendingTransactions applies it
            // synchronously, and resetting the field makes the next update open a new transaction.
            this.currentTransaction.commitAllowingStateLoss();
            this.currentTransaction = null;
            this.fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's view is its fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, so restoreState has nothing to read.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
