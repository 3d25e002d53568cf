/*
 * Click handler for a LabelGroupView's label views, whose tag must be the Label each one shows. It
 * marks the tapped label as selected, tells the group's listener if one is set, and redraws the
 * labels.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.net.model.Label;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class LabelClickListener extends NoDoubleClickListener {
    final LabelGroupView labelGroup;

    LabelClickListener(LabelGroupView labelGroup) {
        this.labelGroup = labelGroup;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.labelGroup.selectedLabel = ((Label) v.getTag());
        if (this.labelGroup.onLabelClickListener != null) {
            this.labelGroup.onLabelClickListener.onLabelClick(this.labelGroup.selectedLabel);
        }
        // Comes after selectedLabel is set, so the redraw shows the new selection.
        this.labelGroup.refreshLabels();
    }
}
