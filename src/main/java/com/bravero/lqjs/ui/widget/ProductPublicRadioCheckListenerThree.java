/*
 * On a checked report, sets the owning ProductPublicRadioGroup's checkId to the reporting view's
 * id and calls initCheck with it. Unchecked reports change nothing.
 */
package com.bravero.lqjs.ui.widget;

class ProductPublicRadioCheckListenerThree implements SingleSelectionTextItemView.OnTextCheckChangedListener {
    final ProductPublicRadioGroup radioGroup;

    ProductPublicRadioCheckListenerThree(ProductPublicRadioGroup productPublicRadioGroup) {
        this.radioGroup = productPublicRadioGroup;
    }

    public void onCheckChanged(int checkViewId, boolean isChecked) {
        if (isChecked) {
            this.radioGroup.checkId = checkViewId;
            this.radioGroup.initCheck(this.radioGroup.checkId);
        }
    }
}
