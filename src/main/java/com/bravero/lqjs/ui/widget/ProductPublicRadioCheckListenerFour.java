/*
 * When a SingleSelectionTextItemView reports that it became checked, stores its id as the group's
 * checkId and passes it to initCheck. Reports of unchecking are ignored.
 */
package com.bravero.lqjs.ui.widget;

class ProductPublicRadioCheckListenerFour implements SingleSelectionTextItemView.OnTextCheckChangedListener {
    final ProductPublicRadioGroup radioGroup;

    ProductPublicRadioCheckListenerFour(ProductPublicRadioGroup productPublicRadioGroup) {
        this.radioGroup = productPublicRadioGroup;
    }

    public void onCheckChanged(int checkViewId, boolean isChecked) {
        if (isChecked) {
            this.radioGroup.checkId = checkViewId;
            this.radioGroup.initCheck(this.radioGroup.checkId);
        }
    }
}
