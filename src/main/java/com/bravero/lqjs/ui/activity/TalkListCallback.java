/*
 * Applies a page of talks from the server to the talk screen. A request at offset 0 replaces the
 * product and talk list and refreshes the title. Any other offset inserts the returned page at the
 * front and keeps the view on the row that was first before. Both outcomes end the pull-to-refresh
 * animation.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.net.http.response.PermuteTalkResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class TalkListCallback extends ResponseCallbackImpl<PermuteTalkResult> {
        final int requestOffset;

        final PermuteTalkActivity activity;

        TalkListCallback(
                PermuteTalkActivity activity,
                int requestOffset) {
            this.activity = activity;
            this.requestOffset = requestOffset;
        }

        @Override
        public void onFailed(Throwable t, int statusCode) {
            activity.hideLoadingProgress();
            activity.talkListView.onRefreshComplete();
        }

        @Override
        public void onSuccess(PermuteTalkResult response) {
            handleTalkListResult(response);
        }

        public void handleTalkListResult(PermuteTalkResult result) {
            activity.hideLoadingProgress();
            activity.talkListView.onRefreshComplete();

            if (result != null && result.isSucceeded() && result.permuteTalks != null) {
                //取得的是 最近20条
                if (requestOffset == 0) {
                    activity.permute = result.permuteProduct;
                    activity.talks = result.permuteTalks;
                    activity.refreshTitle();
                } else{
                    activity.talks.addAll(0, result.permuteTalks);
                }
                // Fewer than 20 talks means no further page is expected, so only pull-from-end
                // stays enabled. A full page keeps both directions.
                if(result.permuteTalks.size() < 20)
                    activity.talkListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                else 
                    activity.talkListView.setMode(PullToRefreshBase.Mode.BOTH);
                activity.refreshAdapter();
                if (requestOffset != 0) {
                    ListView listView = activity.talkListView.getRefreshableView();
                    // Selecting the header count plus the number of new talks lands on the talk
                    // that was first before the insert. For example, one header and 20 new talks
                    // selects position 21.
                    listView.setSelection(listView.getHeaderViewsCount() + result.permuteTalks.size());
                }
            } else {
                // Any failure, including a missing talk list, hides the input area and shows an
                // error toast.
                activity.talkingInput.setVisibility(View.GONE);
                YmToastUtils.showToast(activity.getApplicationContext(), "获取数据错误");
            }
        }

        @Override
        public Object getContextOrFragment() {
            return activity;
        }

    }
