/*
 * Keeps the stock editor's two step buttons in line with the entered number, and raises the
 * editor's minimum to at least 1 on each change.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.ui.widget.NumberEditorView;

class NumberChangeListener implements NumberEditorView.onTextChangedListener{

    final PublicProductActivity activity;

    NumberChangeListener(PublicProductActivity activity){
        this.activity = activity;
    }


    @Override
    public void onNumberChanged(int number) {
        if(activity.stockInput.getMinNumber() <= 0){
            activity.stockInput.setMinNumber(1);
        }
        // Example with a max of 50: 0 disables only left, 20 enables both, and 50 or more disables
        // only right.
        if (number <= 0) {
            activity.stockInput.setLeftEnable(false);
            activity.stockInput.setRightEnable(true);
        } else if (number > 0 && number < activity.stockInput.getMaxNumber()){
            activity.stockInput.setLeftEnable(true);
            activity.stockInput.setRightEnable(true);
        }else{
            activity.stockInput.setLeftEnable(true);
            activity.stockInput.setRightEnable(false);
        }
    }
}
