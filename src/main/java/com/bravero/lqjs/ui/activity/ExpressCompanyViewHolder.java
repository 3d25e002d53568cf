/*
 * Caches the logo, name and description views of one company row. They are looked up once when the
 * row is inflated, so ExpressCompanyAdapter can rebind recycled rows without searching the layout
 * again.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.utility.ViewHolderUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

class ExpressCompanyViewHolder {
    final ExpressCompanyListActivity activity;

    WebImageView logoView;

    TextView nameView;

    TextView infoView;

    public ExpressCompanyViewHolder(ExpressCompanyListActivity activity, View parent) {
        this.activity = activity;

        logoView = ViewHolderUtils.get(parent, R.id.img_iconitem);
        nameView = ViewHolderUtils.get(parent, R.id.txt_companyname);
        infoView = ViewHolderUtils.get(parent, R.id.txt_companydiscription);
    }
}
