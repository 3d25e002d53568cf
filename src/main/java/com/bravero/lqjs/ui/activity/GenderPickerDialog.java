/*
 * Builds a separate YmDialog with the three gender options and routes row clicks to
 * GenderItemClickListener, which writes the choice back to the activity.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.widget.AdapterView;

import com.bravero.ymsdk.widget.YmDialog;

class GenderPickerDialog extends YmDialog {

    YmDialog dialog;
    final EditUserInfoActivity activity;

    String[] genderOptions = new String[] {"不选择","男士","女士"};

    /**
     * Field initializers run before the constructor body, so this listener already exists when it
     * is passed to setItems.
     */
    private AdapterView.OnItemClickListener itemClickListener = new GenderItemClickListener(this);

    public GenderPickerDialog(EditUserInfoActivity activity, Context context) {
        super(context);
        this.activity=activity;
        YmDialog.Builder builder = new YmDialog.Builder(context);
        builder.setTitle("选择性别");
        builder.setItems(genderOptions, null, null,  0,
            itemClickListener);
        // show() opens this inner dialog, not the GenderPickerDialog itself.
        dialog = builder.createYmDialog();
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        dialog.show();
    }
}
