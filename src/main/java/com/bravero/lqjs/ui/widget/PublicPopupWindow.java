/*
 * A full-screen popup built from product_public_popup_layout with three buttons. The left and
 * right buttons run listeners supplied by the caller. The cancel button gets a
 * PublicPopupDismissListener built with this window. The window is focusable and sits over a
 * semi-transparent dark background.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravero.lqjs.R;

/**
 * @ClassName: PublicPopupWindow
 * @Description: 弹出窗口
 */
public class PublicPopupWindow extends PopupWindow
{

    private View contentView;
    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;

    public PublicPopupWindow(Context context, View.OnClickListener leftListener, View.OnClickListener rightListener)
    {
        // Inflated with no parent, since the PopupWindow hosts the view once setContentView runs
        // below.
        contentView = LayoutInflater.from(context).inflate(R.layout.product_public_popup_layout, null);

        firstButton = (TextView) contentView.findViewById(R.id.left_button);
        firstButton.setClickable(true);
        secondButton = (TextView) contentView.findViewById(R.id.right_button);
        secondButton.setClickable(true);
        firstButton.setOnClickListener(leftListener);
        secondButton.setOnClickListener(rightListener);
        thirdButton = (TextView) contentView.findViewById(R.id.canel_button);
        thirdButton.setClickable(true);
        thirdButton.setOnClickListener(new PublicPopupDismissListener(this));
        setContentView(contentView);
        // MATCH_PARENT in both directions makes the popup cover the whole window it is shown over.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable window takes key input, so the back key goes to the popup rather than the
        // screen behind it.
        setFocusable(true);
        // ARGB black at alpha 0xb0 (176 of 255) gives the dimmed backdrop behind the buttons.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
