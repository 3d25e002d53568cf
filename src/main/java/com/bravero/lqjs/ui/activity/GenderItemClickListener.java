/*
 * Applies a pick from the gender dialog: it shows the chosen label in the activity's gender view
 * and stores a matching gender code.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class GenderItemClickListener implements AdapterView.OnItemClickListener {
    final GenderPickerDialog dialog;

    GenderItemClickListener(GenderPickerDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        dialog.activity.genderView.setText(dialog.genderOptions[i]);
        // Positions follow genderOptions, so row 0 stores -1, row 1 stores 0 and row 2 stores 1.
        switch (i) {
            case 0:
                dialog.activity.gender = -1;
                break;
            case 1:
                dialog.activity.gender = 0;
                break;
            case 2:
                dialog.activity.gender = 1;
                break;
        }
    }
}
