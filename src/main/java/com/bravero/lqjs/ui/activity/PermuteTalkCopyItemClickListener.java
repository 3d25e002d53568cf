/*
 * Handles a tap in a list of options by copying a string fixed when the listener is built, so each
 * text to copy needs its own instance.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.utility.CTOCUtils;

/**
 * Copy-dialog menu handler. Only the first item copies the captured text, using the context passed
 * in.
 */
class PermuteTalkCopyItemClickListener implements AdapterView.OnItemClickListener {
        /**
         * The string copied on a tap; it is final and set only by the constructor.
         */
        final String text;

        final PermuteTalkActivity activity;

        final Context context;

        PermuteTalkCopyItemClickListener(
                PermuteTalkActivity activity,
                String text,
                Context context) {
            this.activity = activity;
            this.text = text;
            this.context = context;
        }

        @Override
        public void onItemClick(
                AdapterView<?> parent,
                View view,
                int position,
                long id) {
            // Positions count from 0, so only the top row copies; a tap on position 1 or any later
            // row does nothing.
            if (position == 0) {
                CTOCUtils.copy(text,context);
            }
        }
    }
