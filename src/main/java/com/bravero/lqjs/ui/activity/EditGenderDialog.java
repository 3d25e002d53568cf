/*
 * A bottom-sheet dialog whose taps write a gender code and its label straight into the owning
 * activity's fields and then close. It keeps no state of its own.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bravero.lqjs.R;

/**
 * The gender choice of EditUserInfoActivity, at the bottom of the screen: 男士 sets gender 0 and
 * 女士 gender 1 on the activity, which sends it when the profile is saved.
 */
class EditGenderDialog extends Dialog implements View.OnClickListener {

    final EditUserInfoActivity activity;

    EditGenderDialog(EditUserInfoActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_gender);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Spans the full screen width with only the height its content needs.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A tap outside closes the dialog and leaves gender unchanged.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.edit_gender_male).setOnClickListener(this);
        findViewById(R.id.edit_gender_female).setOnClickListener(this);
        findViewById(R.id.edit_gender_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_gender_male) {
            activity.gender = 0;
            activity.genderView.setText("男士");
        } else if (id == R.id.edit_gender_female) {
            activity.gender = 1;
            activity.genderView.setText("女士");
        }
        // Every button closes the dialog; cancel does so without touching gender or its label.
        dismiss();
    }
}
