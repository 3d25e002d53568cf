/*
 * Keeps the views of one address row so the adapter can fill them without calling findViewById on
 * every bind.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.YMCtoCAddress;

class AddressViewHolder implements View.OnClickListener {

    final AddressAdapter adapter;
    /**
     * Set by the adapter when it binds a row; the delete and select listeners read it at click
     * time.
     */
    YMCtoCAddress address;
    TextView nameView;
    TextView phoneView;
    TextView provinceView;
    TextView detailView;
    CheckBox defaultCheckBox;
    View divider;
    TextView editView;

    /**
     * All lookups happen once, here; each cast assumes the layout declares that id with the
     * matching widget type, or a ClassCastException is thrown.
     */
    public AddressViewHolder(AddressAdapter adapter, View view) {
        this.adapter = adapter;
        this.nameView = (TextView) view.findViewById(R.id.tv_name);
        this.phoneView = (TextView) view.findViewById(R.id.tv_phone);
        this.provinceView = (TextView) view.findViewById(R.id.tv_province);
        this.detailView = (TextView) view.findViewById(R.id.tv_address_detail);
        this.defaultCheckBox = (CheckBox) view.findViewById(R.id.cb_default);
        this.divider = view.findViewById(R.id.view_divider);
        this.editView = (TextView) view.findViewById(R.id.tv_edit);
        setupViews();
    }

    private void setupViews() {
    }

    @Override
    public void onClick(View v) {

    }

}
