/*
 * Loads a user's published goods page by page into a pull-to-refresh list on the profile screen.
 * setData must run first: it stores the context, list and user id, resets the load state, attaches
 * a fresh adapter and requests the first page. loadMore then asks for further pages only while
 * more remain and no request is in flight.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.liequnet.api.UserOtherApis;
import com.bravero.lqjs.ui.adapter.HotAdapter;

public class UserProductLoader implements UserProfileActivity.Loader {

    HotAdapter adapter;
    PullToRefreshListView listView;
    private String userId;

    int pageSize = 10;
    boolean loading = false;
    boolean hasMore = true;
    Context context;


    private void resetLoadState() {
        loading = false;
        ((UserProfileActivity) context).updateFooterViewState(false);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    /**
     * The offset is twice the adapter's item count, e.g. 10 items request offset 20; the loading
     * flag blocks overlapping requests.
     */
    final void requestPage(final boolean onEmptyShowLoading) {
        if (!loading) {
            loading = true;
            UserOtherApis.requestPublishedGoods(pageSize, adapter.getCount() * 2, userId, new UserProductLoadCallback(this, onEmptyShowLoading));
        }
    }

    @Override
    public int getListDataCount() {
        return adapter.getCount();
    }

    @Override
    public void loadMore() {
        if (hasMore && !loading) {
            requestPage(false);
        }
    }

    @Override
    public void setData(PullToRefreshListView listView, String userId, Context context) {
        // The context must be a UserProfileActivity for the cast in resetLoadState. These fields
        // are set before that call because it uses context and listView.
        this.context = context;
        this.listView = listView;
        this.userId = userId;
        resetLoadState();
        adapter = new HotAdapter(context);
        this.listView.setAdapter(adapter);
        ((BaseActivity) context).showLoadingProgress();
        requestPage(true);
    }
}
