/*
 * Click handler that opens ProductBigPicActivity with the adapter's whole picture list and the
 * tapped position, through NoDoubleClickListener's onNoDoubleClick callback.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravero.lqjs.ui.activity.ProductBigPicActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BigPicOpenListener extends NoDoubleClickListener {
    final int position;
    final Context context;
    BigPicAdapter adapter;

    BigPicOpenListener(BigPicAdapter adapter, int position, Context context) {
        this.adapter = adapter;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The intent is built with the adapter's context but started through this listener's own
        // context field.
        Intent intent = new Intent(adapter.context, ProductBigPicActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable requires picList's type to be Serializable; the list goes under "images"
        // and the start index under "currentposition".
        bundle.putSerializable("images", adapter.picList);
        bundle.putInt("currentposition", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
