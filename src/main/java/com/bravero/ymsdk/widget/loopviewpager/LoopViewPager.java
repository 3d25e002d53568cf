package com.bravero.ymsdk.widget.loopviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager that, with enableLoop(true), runs on from the last page to the first and back.
 * The adapter's n pages are shown as n + 2: a copy of the last page before the first and a copy
 * of the first after the last; on settling on a copy the pager jumps, unseen, to the real page.
 * Positions given to and reported by this pager (getCurrentItem, setCurrentItem, the page change
 * listeners, set or added) are always the adapter's own (0..n-1); setting n is the same as
 * setting 0. A loop needs at least three pages to show each page once at a time. A change to the
 * adapter that getAdapter returns reaches the pager through its notifyDataSetChanged.
 */
public class LoopViewPager extends ViewPager {
    private boolean loop;
    private LoopAdapter loopAdapter;
    private OnPageChangeListener outerListener;
    /**
     * The set listener first, then the added ones, as ViewPager calls its own.
     */
    private final List<OnPageChangeListener> outerListeners = new ArrayList<OnPageChangeListener>();
    private int lastReported = -1;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < outerListeners.size(); i++) {
                    outerListeners.get(i).onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                if (real != lastReported) {
                    lastReported = real;
                    for (int i = 0; i < outerListeners.size(); i++) {
                        outerListeners.get(i).onPageSelected(real);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && loopAdapter != null && loop) {
                    int count = loopAdapter.realCount();
                    int position = LoopViewPager.super.getCurrentItem();
                    if (count > 0 && (position == 0 || position == count + 1)) {
                        LoopViewPager.super.setCurrentItem(position == 0 ? count : 1, false);
                    }
                }
                for (int i = 0; i < outerListeners.size(); i++) {
                    outerListeners.get(i).onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Takes effect with the next setAdapter.
     */
    public void enableLoop(boolean enable) {
        this.loop = enable;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter, loop);
        lastReported = -1;
        super.setAdapter(loopAdapter);
        if (loopAdapter != null && loopAdapter.looping()) {
            super.setCurrentItem(1, false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return loopAdapter == null ? null : loopAdapter.inner;
    }

    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (loopAdapter != null && loopAdapter.looping()) {
            int count = loopAdapter.realCount();
            // the page after the last is the copy of the first, so the scroll still goes forward
            item = item >= count ? count + 1 : item < 0 ? 0 : item + 1;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        outerListeners.remove(outerListener);
        this.outerListener = listener;
        if (listener != null) {
            outerListeners.add(0, listener);
        }
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        outerListeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        outerListeners.remove(listener);
    }

    private int toReal(int position) {
        return loopAdapter == null ? position : loopAdapter.toReal(position);
    }

    private static class LoopAdapter extends PagerAdapter {
        final PagerAdapter inner;
        private final boolean loop;

        LoopAdapter(PagerAdapter inner, boolean loop) {
            this.inner = inner;
            this.loop = loop;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        int realCount() {
            return inner.getCount();
        }

        boolean looping() {
            return loop && realCount() > 1;
        }

        int toReal(int position) {
            int count = realCount();
            if (!looping() || count == 0) {
                return position;
            }
            return ((position - 1) % count + count) % count;
        }

        @Override
        public int getCount() {
            return looping() ? realCount() + 2 : realCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return inner.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            inner.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            inner.finishUpdate(container);
        }

        @Override
        public int getItemPosition(Object object) {
            return inner.getItemPosition(object);
        }
    }
}
