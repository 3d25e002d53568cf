/*
 * Question title click handler that opens WebViewActivity, passing the question's url and title as
 * the extras "url" and "title".
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import com.bravero.lqjs.net.model.DailyQuestion;
import com.bravero.lqjs.ui.widget.EventWebView;

class QuestionClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final DailyQuestion question;

    QuestionClickListener(CommentListAdapter adapter, DailyQuestion question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View v) {
        EventWebView webView = new EventWebView(adapter.context);
        webView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        webView.loadUrl(question.url);

        // The intent is built from the application context but started through the adapter's
        // activity, so the new screen opens in that activity's task.
        Intent intent = new Intent(adapter.activity.getApplicationContext(), WebViewActivity.class);
        intent.putExtra("url", question.url);
        intent.putExtra("title", question.title);
        adapter.activity.startActivity(intent);
    }
}
