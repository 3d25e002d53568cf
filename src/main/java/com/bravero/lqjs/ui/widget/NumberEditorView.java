/*
 * A numeric stepper: a text field between a decrement and an increment button, holding
 * currentNumber within minNumber..maxNumber (0 to 1 by default). setMaxNumber and setMinNumber
 * clamp the stored number and switch the buttons on or off, and setText clamps a requested value
 * and writes it to the field. Clicks, text edits and focus changes go to listener objects built
 * with this view. Call setMaxNumber before setMinNumber when the minimum exceeds the current
 * maximum; with the default maximum of 1, setMinNumber(5) yields a minimum of 1.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.bravero.lqjs.R;

public class NumberEditorView extends LinearLayout {

    ImageButton decrementButton;
    private ImageButton incrementButton;

    EditText editText;

    /**
     * The setters below clamp this stored number into minNumber..maxNumber.
     */
    int currentNumber = 0;
    int maxNumber = 1;
    int minNumber = 0;

    boolean suppressChange = false;
    String textValue = null;
    
    /**
     * Callback stored by setEditTextChangedListener; null until that is called.
     */
    onTextChangedListener textChangedListener;

    public NumberEditorView(Context context) {
        super(context);
        initView(context);
    }

    public NumberEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumberEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor runs this. It inflates into this view itself so the three children can be
     * found by id, and passes this view to each listener so they can reach its fields.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_number_editor, this);

        decrementButton = (ImageButton) findViewById(R.id.decrement);
        incrementButton = (ImageButton) findViewById(R.id.increment);
        editText = (EditText) findViewById(R.id.et_num);

        decrementButton.setOnClickListener(new DecrementClickListener(this));
        incrementButton.setOnClickListener(new IncrementClickListener(this));
        editText.addTextChangedListener(new NumberTextWatcher(this));
        editText.setOnFocusChangeListener(new SelectAllOnFocusListener(this));
    }

    /**
     * Reads the typed text, not currentNumber, and does not clamp it. Empty text becomes "0" and
     * yields 0; text that fails to parse, such as "12a" or "99999999999", prints a stack trace and
     * also yields 0.
     */
    public int getEditTextNumber() {
        String text = editText.getText().toString();
        text = TextUtils.isEmpty(text) ? "0" : text;
        int number = 0;
        try {
            number = Integer.parseInt(text);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return number;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public int getMinNumber() {
        return minNumber;
    }

    /**
     * Uses setClickable, not setEnabled, so the enabled state from setLeftEnable, setRightEnable
     * and the range setters is left as it was.
     */
    public void setEable(boolean enable) {
        editText.setEnabled(enable);
        if (enable) {
            decrementButton.setClickable(true);
            incrementButton.setClickable(true);
        } else {
            decrementButton.setClickable(false);
            incrementButton.setClickable(false);
        }
    }

    /**
     * The field is made non-focusable first, so a tap reaches the click listener instead of
     * starting text entry.
     */
    public void setEditOnClickListener(View.OnClickListener onClickListener) {
        setUnFocuseAble();
        editText.setClickable(true);
        editText.setOnClickListener(onClickListener);
    }

    public void setEditTextChangedListener(onTextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    public void setEditTextColor(int color) {
        editText.setTextColor(color);
    }

    /**
     * Overrides the state chosen by setMinNumber until the next range setter recomputes it.
     */
    public void setLeftEnable(boolean b) {
        decrementButton.setEnabled(b);
    }

    /**
     * Example: with minNumber 2, setMaxNumber(0) stores 2. Only the increment button is updated
     * here.
     */
    public void setMaxNumber(int max) {
        maxNumber = max;

        if (maxNumber < minNumber) {
            maxNumber = minNumber;
        }

        if (currentNumber >= maxNumber) {
            incrementButton.setEnabled(false);
        } else {
            incrementButton.setEnabled(true);
        }

        // The text is rewritten only when the stored number overflows the new maximum.
        if (currentNumber > maxNumber) {
            currentNumber = maxNumber;
            editText.setText("" + maxNumber);
        }
    }

    /**
     * Always resets currentNumber to the new minimum, even when it was already in range, then sets
     * both buttons. Example: with max 10, setMinNumber(3) shows "3" with decrement off and
     * increment on.
     */
    public void setMinNumber(int min) {
        if (min > maxNumber) {
            currentNumber = maxNumber;
            minNumber = maxNumber;
        } else {
            currentNumber = min;
            minNumber = min;
        }

        editText.setText("" + currentNumber);

        if (currentNumber <= minNumber) {
            decrementButton.setEnabled(false);
        } else {
            decrementButton.setEnabled(true);
        }

        if (currentNumber >= maxNumber) {
            incrementButton.setEnabled(false);
        } else {
            incrementButton.setEnabled(true);
        }

    }

    public void setRightEnable(boolean b) {
        incrementButton.setEnabled(b);
    }

    /**
     * With min 0 and max 10: 15 shows "10", -3 shows "0", 4 shows "4". Button states are not
     * updated here.
     */
    public void setText(int number) {
        if (number > maxNumber) {
            editText.setText("" + maxNumber);
            currentNumber = maxNumber;
        } else if (number <= minNumber) {
            editText.setText("" + minNumber);
            currentNumber = minNumber;
        } else {
            editText.setText("" + number);
            currentNumber = number;
        }
        
        // Puts the caret after the last digit.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * Both flags are cleared, so neither keyboard navigation nor a touch can focus the field.
     */
    public void setUnFocuseAble() {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    public interface onTextChangedListener {
        void onNumberChanged(int changedNumber);
    }
}
