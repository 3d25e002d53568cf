/*
 * Builds a horizontal row of equal-width, centred TextViews, one per label, each tagged with its
 * Label. refreshLabels compares each tag with selectedLabel and marks the match with the selected
 * state and red text; every other label gets dark-gray text. setData rebuilds every child and then
 * refreshes. refreshLabels casts each child to TextView, so views other than setData's must not be
 * added to this row.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.net.model.Label;

import java.util.ArrayList;

/**
 * A row of labels, one selected; a tap selects a label and reports it.
 */
public class LabelGroupView extends LinearLayout {

    public interface OnLabelClickListener {
        void onLabelClick(Label label);
    }

    OnLabelClickListener onLabelClickListener;
    Label selectedLabel;

    public LabelGroupView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the labels; selected is shown as chosen.
     */
    public void setData(ArrayList<Label> labels, Label selected) {
        selectedLabel = selected;
        removeAllViews();
        // Ten density-independent pixels turned into pixels: at density 2.0 the padding is 20 px
        // on every side.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        // A null list leaves the row empty, since the old views were already removed.
        for (int i = 0; labels != null && i < labels.size(); i++) {
            TextView labelView = new TextView(getContext());
            labelView.setText(labels.get(i).getLabelName());
            labelView.setGravity(Gravity.CENTER);
            labelView.setPadding(padding, padding, padding, padding);
            labelView.setTag(labels.get(i));
            labelView.setOnClickListener(new LabelClickListener(this));
            // Width 0 with weight 1 splits the row evenly, so three labels each get a third.
            addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refreshLabels();
    }

    public void setonLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    /**
     * Marks the selected label (by its name, so that a reloaded copy matches too).
     */
    public void refreshLabels() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView labelView = (TextView) getChildAt(i);
            Label label = (Label) labelView.getTag();
            // A match is by identity or equal name. A null selectedLabel clears every mark. A
            // label with a null name matches only the same object.
            boolean selected = selectedLabel != null && label != null
                    && (label == selectedLabel || (label.labelName != null && label.labelName.equals(selectedLabel.labelName)));
            labelView.setSelected(selected);
            labelView.setTextColor(selected ? Color.RED : Color.DKGRAY);
        }
    }
}
