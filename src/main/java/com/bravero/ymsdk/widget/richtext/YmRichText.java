/*
 * Builds the shown text in one SpannableStringBuilder that lives as long as the view: each addText
 * appends to its end and passes the whole builder to setText again, while reset and setRichText
 * empty it first. Styles and click handlers are spans laid over just the appended range, so text
 * added later stays plain.
 */
package com.bravero.ymsdk.widget.richtext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bravero.ymsdk.widget.richtext.parser.DoubleQuoteParser;

/**
 * A TextView built up from pieces: addText appends plain, coloured/sized or clickable text,
 * reset starts over; setRichText shows a text with its quoted parts made clickable.
 */
public class YmRichText extends TextView {
    /**
     * Holds every piece added since the last reset or setRichText; the methods below change only
     * this builder and then show it.
     */
    private final SpannableStringBuilder content = new SpannableStringBuilder();

    public YmRichText(Context context) {
        super(context);
    }

    public YmRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YmRichText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void reset() {
        content.clear();
        // clearSpans removes any span still on the builder, so no style or click handler from
        // before carries over.
        content.clearSpans();
        setText(null);
    }

    public void addText(String text) {
        if (text != null) {
            content.append(text);
            setText(content);
        }
    }

    /**
     * Appends text in sizeSp (sp) and color.
     */
    public void addText(String text, int sizeSp, int color) {
        if (text == null) {
            return;
        }
        // start is the old end, so the spans below cover only the new text; after "ab", adding
        // "cd" styles positions 2 to 4.
        int start = content.length();
        content.append(text);
        // EXCLUSIVE_EXCLUSIVE stops a later append from widening the span; the true flag reads
        // sizeSp in density-independent units.
        content.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(color), start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(content);
    }

    /**
     * Appends text in color that calls listener when clicked.
     */
    public void addText(String text, final int color, final View.OnClickListener listener) {
        if (text == null) {
            return;
        }
        int start = content.length();
        content.append(text);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Colour and no underline are set at draw time, so the clickable text looks like
                // the coloured addText pieces.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan gets no touches; the transparent highlight
        // hides the background shown on a pressed link.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        setText(content);
    }

    public void setRichText(String text, DoubleQuoteParser parser) {
        content.clear();
        content.clearSpans();
        // Replaces the content wholly with the parser's output; a null text leaves the view empty,
        // as parse then returns an empty builder.
        content.append(parser.parse(text));
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        setText(content);
    }
}
