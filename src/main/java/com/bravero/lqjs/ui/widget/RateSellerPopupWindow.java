/*
 * A PopupWindow subclass that declares no members, so it behaves just like PopupWindow.
 */
package com.bravero.lqjs.ui.widget;

import android.widget.PopupWindow;

public class RateSellerPopupWindow extends PopupWindow{

}
