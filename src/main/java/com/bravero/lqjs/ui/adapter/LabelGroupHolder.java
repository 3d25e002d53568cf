/*
 * State for a HotAdapter label-group row: the labels to show, the selected label and the listener
 * for label clicks.
 */
package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.net.model.Label;
import com.bravero.lqjs.ui.widget.LabelGroupView;

import java.util.ArrayList;

class LabelGroupHolder {
    ArrayList<Label> labels;
    Label selectedLabel;
    LabelGroupView.OnLabelClickListener labelClickListener;

    final HotAdapter adapter;

    LabelGroupHolder(HotAdapter adapter) {
        this.adapter = adapter;
    }
}
