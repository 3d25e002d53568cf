/*
 * Builds a dialog whose whole panel is assembled in code from the settings collected on
 * YmDialog.Builder. createYmDialog stacks, top to bottom, a bold centred title, the message, a
 * list of items and a row of up to two buttons, adding each part only when it has been set. A
 * one-pixel grey line goes above the list and above the buttons. The window is made transparent
 * and 85% of the screen wide. Item rows are drawn by an adapter that reads the builder's fields
 * when each row is drawn, and the click handlers read the listener fields at click time.
 */
package com.bravero.ymsdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The app's dialog: a white panel, built in code, with an optional title, a message or a list of
 * items, and up to two buttons (left and right). Built through YmDialog.Builder. Clicking a button
 * or an item calls its listener and closes the dialog.
 */
public class YmDialog extends Dialog {

    /**
     * Told which list item (by position) was picked.
     */
    public interface YmListDialogInterface {
        /**
         * position is the zero-based index into the items array, the same index an
         * AdapterView.OnItemClickListener receives.
         */
        void onItemClick(int position);
    }

    public YmDialog(Context context) {
        // Theme 0 lets the platform pick its default dialog theme.
        this(context, 0);
    }

    public YmDialog(Context context, int theme) {
        super(context, theme);
        // The title bar is turned off here, before any content is set, because window features
        // must be requested before setContentView; the builder draws its own title inside the
        // panel instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        /**
         * These are fixed ARGB colours: dark grey for the title, message and labels, light grey
         * for the second texts, and the separator colour for lines and the button divider.
         */
        private static final int TEXT_COLOR = 0xff333333;
        private static final int HINT_COLOR = 0xff999999;
        private static final int LINE_COLOR = 0xffe5e5e5;

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence leftText;
        private DialogInterface.OnClickListener leftListener;
        private CharSequence rightText;
        private DialogInterface.OnClickListener rightListener;
        private String[] items;
        private int[] flags;
        private String[] entries;
        /**
         * -1 matches no row position, so no tick is drawn unless setItems supplies one.
         */
        private int checkedItem = -1;
        private AdapterView.OnItemClickListener itemClickListener;
        private YmListDialogInterface listListener;
        private boolean largeText;
        /**
         * This alignment applies to the message, and also to item labels when neither flags nor
         * second texts are given.
         */
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(int contentId) {
            return setContent(context.getString(contentId));
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftBtn(int textId, DialogInterface.OnClickListener listener) {
            return setLeftBtn(context.getString(textId), listener);
        }

        public Builder setLeftBtn(String text, DialogInterface.OnClickListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightBtn(int textId, DialogInterface.OnClickListener listener) {
            return setRightBtn(context.getString(textId), listener);
        }

        public Builder setRightBtn(String text, DialogInterface.OnClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        /**
         * Items from a string array resource; the listener learns the picked position.
         */
        public Builder setItems(int itemsId, YmListDialogInterface listener) {
            // Only items and listListener change here; flags, entries, checkedItem and
            // itemClickListener keep whatever an earlier setItems call left.
            this.items = context.getResources().getStringArray(itemsId);
            this.listListener = listener;
            return this;
        }

        /**
         * Items from resources: itemsId a string array of labels, entriesId (if above 0) a string
         * array of second texts shown at the right, flagId (if above 0) an array of drawables shown
         * before each label; checked is the position shown ticked (-1 for none).
         */
        public Builder setItems(int itemsId, int entriesId, int flagId, int checked,
                                AdapterView.OnItemClickListener listener) {
            // flagIds stays null when flagId is not above 0, which the adapter reads as no
            // drawables for any row.
            int[] flagIds = null;
            if (flagId > 0) {
                android.content.res.TypedArray array = context.getResources().obtainTypedArray(flagId);
                flagIds = new int[array.length()];
                for (int i = 0; i < flagIds.length; i++) {
                    // An entry that is not a resource gives 0, which the adapter skips, so that
                    // row has no drawable.
                    flagIds[i] = array.getResourceId(i, 0);
                }
                // The typed array is returned to the resources for reuse once its IDs are copied
                // out.
                array.recycle();
            }
            return setItems(context.getResources().getStringArray(itemsId), flagIds,
                    entriesId > 0 ? context.getResources().getStringArray(entriesId) : null, checked, listener);
        }

        /**
         * Labels, with optional drawables before them (flags, 0 for none) and second texts at
         * the right (entries); checked is the position shown ticked (-1 for none).
         */
        public Builder setItems(String[] items, int[] flags, String[] entries, int checked,
                                AdapterView.OnItemClickListener listener) {
            this.items = items;
            this.flags = flags;
            this.entries = entries;
            // checked is not compared with the length of items; a position outside the list simply
            // ticks no row.
            this.checkedItem = checked;
            this.itemClickListener = listener;
            return this;
        }

        /**
         * Larger (18sp instead of 16sp) text for the message and the items.
         */
        public Builder isSetTextSize(boolean large) {
            this.largeText = large;
            return this;
        }

        /**
         * How the message is aligned, e.g. Gravity.CENTER or Gravity.LEFT.
         */
        public Builder setIsGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        private int dp(float value) {
            // The value is rounded to the nearest pixel: at density 2.75, dp(16) is 16 × 2.75 +
            // 0.5 = 44.5, which is cut to 44.
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        private TextView text(CharSequence value, float sp, int color) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            return view;
        }

        private View line() {
            View line = new View(context);
            line.setBackgroundColor(LINE_COLOR);
            // The line is one pixel high, not one dp, so it stays a hairline on any density.
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return line;
        }

        public YmDialog createYmDialog() {
            final YmDialog dialog = new YmDialog(context);
            // This one size serves the message and the item rows; the title stays at 18sp and the
            // buttons at 16sp whatever largeText says.
            float textSize = largeText ? 18 : 16;
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setBackgroundColor(Color.WHITE);
            // An empty title or message is treated like none, so no empty padded view is added.
            if (title != null && title.length() > 0) {
                TextView titleView = text(title, 18, TEXT_COLOR);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(dp(16), dp(16), dp(16), dp(8));
                panel.addView(titleView);
            }
            if (content != null && content.length() > 0) {
                TextView contentView = text(content, textSize, TEXT_COLOR);
                contentView.setGravity(gravity);
                contentView.setPadding(dp(20), dp(8), dp(20), dp(16));
                panel.addView(contentView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (items != null) {
                panel.addView(line());
                ListView list = new ListView(context);
                // textSize is fixed per dialog and passed in, while items, flags, entries and
                // checkedItem are read from the builder each time a row is drawn.
                list.setAdapter(new ItemAdapter(textSize));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The dialog is dismissed before any listener runs. If both listeners are
                        // set, both are called, the AdapterView one first.
                        dialog.dismiss();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(parent, view, position, id);
                        }
                        if (listListener != null) {
                            listListener.onItemClick(position);
                        }
                    }
                });
                panel.addView(list, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The button row and the line above it appear only when at least one button text is
            // set; a listener set without text shows nothing.
            if (leftText != null || rightText != null) {
                panel.addView(line());
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                if (leftText != null) {
                    // The left button reports BUTTON_NEGATIVE and the right one BUTTON_POSITIVE to
                    // its DialogInterface.OnClickListener.
                    buttons.addView(button(dialog, leftText, leftListener, DialogInterface.BUTTON_NEGATIVE));
                }
                // The vertical divider is added only when both buttons are present, so a single
                // button fills the row on its own.
                if (leftText != null && rightText != null) {
                    View divider = new View(context);
                    divider.setBackgroundColor(LINE_COLOR);
                    buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (rightText != null) {
                    buttons.addView(button(dialog, rightText, rightListener, DialogInterface.BUTTON_POSITIVE));
                }
                panel.addView(buttons);
            }
            dialog.setContentView(panel);
            Window window = dialog.getWindow();
            // getWindow can return null, so the transparent background and the width are applied
            // only when a window exists.
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The width is 85% of the screen in pixels, truncated: on a 1080-pixel-wide
                // screen, 1080 × 0.85 = 918.
                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private View button(final YmDialog dialog, CharSequence label,
                            final DialogInterface.OnClickListener listener, final int which) {
            TextView button = text(label, 16, 0xffff3939);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, dp(12), 0, dp(12));
            // Width 0 with weight 1 gives each present button an equal share of the row, with the
            // one-pixel divider between them.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, and also when there is no
                    // listener, so every button closes it.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
            return button;
        }

        private class ItemAdapter extends BaseAdapter {
            private final float textSize;

            ItemAdapter(float textSize) {
                this.textSize = textSize;
            }

            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(dp(20), dp(12), dp(20), dp(12));
                TextView label = text(items[position], textSize, TEXT_COLOR);
                // The bounds check lets flags be shorter than items; rows past its end, or with a
                // 0 entry, get no drawable.
                if (flags != null && position < flags.length && flags[position] != 0) {
                    label.setCompoundDrawablesWithIntrinsicBounds(flags[position], 0, 0, 0);
                    label.setCompoundDrawablePadding(dp(8));
                }
                // Labels follow the builder's gravity only when neither flags nor entries are set;
                // otherwise they are left-aligned.
                label.setGravity(entries == null && flags == null ? gravity : Gravity.LEFT);
                row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                if (entries != null && position < entries.length && entries[position] != null) {
                    // Second texts are 2sp smaller than the labels: 14sp normally, or 16sp with
                    // large text.
                    row.addView(text(entries[position], textSize - 2, HINT_COLOR));
                }
                // The checked row gets a tick in the button colour after its texts.
                if (position == checkedItem) {
                    TextView tick = text("\u2713", textSize, 0xffff3939);
                    tick.setPadding(dp(8), 0, 0, 0);
                    row.addView(tick);
                }
                return row;
            }
        }
    }
}
