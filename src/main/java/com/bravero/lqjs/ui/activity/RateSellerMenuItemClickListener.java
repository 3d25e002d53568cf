/*
 * Performs the chosen edit menu action on the rating comment input. Position 0 trims the text and
 * selects all of it. Position 1 copies the content captured when the menu was built. Position 2
 * appends the trimmed clipboard text and moves the cursor to the end. Any other position does
 * nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.bravero.lqjs.utility.CTOCUtils;

class RateSellerMenuItemClickListener implements AdapterView.OnItemClickListener {
    final RateSellerActivity activity;
    final String content;
    final Context context;
    final EditText editText;

    RateSellerMenuItemClickListener(RateSellerActivity rateSellerActivity, String content, Context context, EditText editText) {
        activity = rateSellerActivity;
        this.content = content;
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 1) {
            CTOCUtils.copy(content, context);
        } else if (position == 0) {
            // Trimming rewrites the whole text, so selectAll then covers exactly the trimmed text.
            editText.setText(editText.getText().toString().trim());
            editText.selectAll();
        } else if (position == 2) {
            // Both parts are trimmed before they are joined. For example, an input of " ab " and a
            // clipboard of " cd" become "abcd", with the cursor after the final "d".
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // an empty clipboard has no text
            CharSequence clipText = clipboard.getText();
            editText.setText((new StringBuilder()).append(editText.getText().toString().trim()).append(clipText == null ? "" : clipText.toString().trim()).toString());
            editText.setSelection(editText.length());
        }
    }
}
