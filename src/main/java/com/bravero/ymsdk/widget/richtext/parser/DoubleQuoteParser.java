/*
 * Scans a text one character at a time into a new builder and replaces each closed quoted run with
 * its inner words under a QuoteSpan. Every span reads the parser's single listener at click time,
 * so a listener set after parse still takes effect.
 */
package com.bravero.ymsdk.widget.richtext.parser;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Turns each part of a text written between double quotes (“...” or "...") into a clickable
 * span: the quote marks are dropped, the quoted words are shown in the link colour and a click on
 * them calls the OnClickSpanListener.
 */
public class DoubleQuoteParser {
    private static final int LINK_COLOR = 0xff3d9ae8;

    public interface OnClickSpanListener {
        void onClickSpan();
    }

    private OnClickSpanListener onClickSpanListener;

    /**
     * Returns a new parser on each call, not a shared one.
     */
    public static DoubleQuoteParser getInstance() {
        return new DoubleQuoteParser();
    }

    public void setOnClickSpanListener(OnClickSpanListener listener) {
        this.onClickSpanListener = listener;
    }

    public CharSequence parse(String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (text == null) {
            return sb;
        }
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            // A curly opening mark pairs only with a curly closing one, a straight mark with the
            // next straight one; any other character gets 0, meaning no closing mark.
            char close = c == '\u201c' ? '\u201d' : c == '"' ? '"' : 0;
            int end = close == 0 ? -1 : text.indexOf(close, i + 1);
            // An opening mark with no closing mark after it is kept as plain text, so 'a "b' stays
            // as written.
            if (end < 0) {
                sb.append(c);
                i++;
                continue;
            }
            int start = sb.length();
            // Copies only the words between the marks: 'x "ab" y' becomes 'x ab y' with ab
            // clickable; empty quotes leave an empty span.
            sb.append(text, i + 1, end);
            sb.setSpan(new QuoteSpan(), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = end + 1;
        }
        return sb;
    }

    private class QuoteSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (onClickSpanListener != null) {
                onClickSpanListener.onClickSpan();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(LINK_COLOR);
            ds.setUnderlineText(false);
        }
    }
}
