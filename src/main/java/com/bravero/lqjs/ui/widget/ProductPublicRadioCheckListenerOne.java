/*
 * When a text item reports a change to checked, the radio group's checkId is updated to that view
 * id and initCheck is called with it. Unchecked reports are ignored.
 */
package com.bravero.lqjs.ui.widget;

class ProductPublicRadioCheckListenerOne implements SingleSelectionTextItemView.OnTextCheckChangedListener {
    final ProductPublicRadioGroup radioGroup;

    ProductPublicRadioCheckListenerOne(ProductPublicRadioGroup productPublicRadioGroup) {
        this.radioGroup = productPublicRadioGroup;
    }

    public void onCheckChanged(int checkViewId, boolean isChecked) {
        if (isChecked) {
            this.radioGroup.checkId = checkViewId;
            this.radioGroup.initCheck(this.radioGroup.checkId);
        }
    }
}
