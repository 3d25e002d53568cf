/*
 * When a text item becomes checked, the group's checkId is set to that view id and initCheck is
 * called with it. An unchecked report leaves the group unchanged.
 */
package com.bravero.lqjs.ui.widget;

class ProductPublicRadioCheckListenerTwo implements SingleSelectionTextItemView.OnTextCheckChangedListener {
    final ProductPublicRadioGroup radioGroup;

    ProductPublicRadioCheckListenerTwo(ProductPublicRadioGroup productPublicRadioGroup) {
        this.radioGroup = productPublicRadioGroup;
    }

    public void onCheckChanged(int checkViewId, boolean isChecked) {
        if (isChecked) {
            this.radioGroup.checkId = checkViewId;
            this.radioGroup.initCheck(this.radioGroup.checkId);
        }
    }
}
