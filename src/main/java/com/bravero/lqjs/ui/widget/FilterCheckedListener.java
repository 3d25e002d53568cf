/*
 * Radio-group listener for the filter popup that sets the city option from whichever of two radio
 * buttons is checked, or clears the city when neither is.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.bravero.lqjs.R;

class FilterCheckedListener implements OnCheckedChangeListener {

    final FilterPopupWindow window;
    
    final View view;
    
    FilterCheckedListener(FilterPopupWindow window, View view) {
        this.window = window;
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton budget = (RadioButton) this.view.findViewById(R.id.btn_model_choice);
        RadioButton free = (RadioButton) this.view.findViewById(R.id.btn_area_choice);
        // The model-choice button maps to option 1 and the area-choice button to option 2; both
        // calls pass the model-choice button.
        if (budget.isChecked()) {
            window.setCityOption(budget, 1);
        } else if(free.isChecked()) {
            window.setCityOption(budget, 2);
        } else {
            window.filterOptions.cityName = "";
            budget.setText(R.string.free_city);
        }
    }
    
}
