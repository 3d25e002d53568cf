/*
 * Opens the permute explanation page in a web view when item 2 is chosen, using the URL carried by
 * the first talk.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class PermuteHelpItemClickListener implements AdapterView.OnItemClickListener {
        final PermuteTalkActivity activity;

        PermuteHelpItemClickListener(PermuteTalkActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(
                AdapterView<?> adapterView,
                View view,
                int position,
                long rowId) {
            // The first talk must exist because get(0) is read. Nothing happens when that talk has
            // no URL.
            if (position == 2 && activity.talks.get(0).getPermuteUrl() != null) {
                WebViewActivity.startActivity(activity, "置换说明", activity.talks.get(0).getPermuteUrl());
            }
        }
    }
