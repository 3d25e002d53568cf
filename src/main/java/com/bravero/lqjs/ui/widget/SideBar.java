/*
 * A vertical letter index. onMeasure splits the height into letterCount equal rows and makes the
 * width one row plus horizontal padding. onDraw centres one letter per row, and onTouchEvent turns
 * the touch y into a row and reports each newly entered row. Without setLetter the rows are A
 * onward, one per index. An UP event clears the selection and calls slideFinish.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bravero.lqjs.R;

/**
 * 可拖动选择字母的侧边栏
 * 
 */
public class SideBar extends View {
	private Paint paint;
	private int letterCount = 26;
	private int itemHeight;
	private int textSize;
	private boolean touching;
	/**
	 * -1 means no row is selected, so the first row touched always counts as a change.
	 */
	private int selectedIndex = -1;
	private OnSlideListener slideListener;
	private int topOffset;
	private RectF bounds;
	private String[] letters;


	public SideBar(Context context) {
		super(context);
		initPaint();
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		initPaint();
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaint();
	}

	@SuppressWarnings("deprecation")
	private void initPaint(){
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getResources().getColor(R.color.gray_dddddd));
		paint.setTypeface(Typeface.DEFAULT);
		textSize = getResources().getDimensionPixelSize(R.dimen.font_sidebar_letter);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// draw background
		int oldColor = paint.getColor();
		paint.setColor(Color.TRANSPARENT);
		// The background is drawn with a transparent colour, so nothing shows; the corner radius
		// is half the width.
		canvas.drawRoundRect(bounds, this.getMeasuredWidth() / 2, this.getMeasuredWidth() / 2, paint);
		paint.setColor(oldColor);
		// draw letter
		int realTextSize = textSize > itemHeight ? itemHeight : textSize;
		paint.setTextSize(realTextSize);
		for(int i = 0; i < letterCount; i++) {
			// y is the text baseline. With top padding 0, text size 10, row height 12 and i = 2, y
			// = 0 + 10 + 24 + 2 = 36.
			int y = getPaddingTop() + realTextSize + i * itemHeight + topOffset;
			String letter = letters == null ? String.valueOf((char)('A'+i)) : letters[i] ;
			int letterWidth = (int)paint.measureText(letter);
			canvas.drawText(letter, (getMeasuredWidth() - letterWidth) / 2, y, paint);
			
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Integer division drops the remainder: 530 px of height over 26 letters gives 20 px rows
		// and 10 px left unused.
		this.itemHeight =  (measuredHeight - getPaddingTop() - getPaddingBottom()) / letterCount;
		this.topOffset = 2;
		// The width is one row height plus the left and right padding, so each letter gets a
		// roughly square cell.
		setMeasuredDimension(itemHeight + getPaddingLeft() + getPaddingRight(), heightMeasureSpec);
		bounds = new RectF(0, getPaddingTop(), getMeasuredWidth(), measuredHeight - getPaddingTop() - getPaddingBottom());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_UP :
			touching = false;
			selectedIndex = -1;
			if(slideListener != null) {
				slideListener.slideFinish();
			}
			break;
		case MotionEvent.ACTION_DOWN :
		case MotionEvent.ACTION_MOVE :
			touching = true;
			// Row index from the touch y. For example, y = 45, top padding 5 and row height 20
			// give (45 - 5) / 20 = 2, which is "C" with the default letters.
			int selectedIndex = (((int)event.getY()) - getPaddingTop()) / itemHeight;
			// The listener fires only when the row changes, so moving within one row does not
			// repeat the callback, and rows outside 0..letterCount-1 are ignored.
			if(selectedIndex != this.selectedIndex) {
				if(selectedIndex < letterCount && selectedIndex >= 0) {
					this.selectedIndex = selectedIndex;
					
					if(slideListener != null) {
						if(letters == null)
							slideListener.onSlide(String.valueOf((char)('A' + this.selectedIndex)));
						else
							slideListener.onSlide(letters[this.selectedIndex]);
					}
				}
			}
			break;
		}
		
		invalidate();
		// Returning true consumes the whole gesture, so the MOVE and UP events keep arriving here.
		return true;
	}
	
	/**
	 * The array replaces the default letters, and letterCount follows its length. The row height
	 * is recomputed only on the next onMeasure.
	 */
	public void setLetter(String[] letters) {
		this.letters = letters;
		this.letterCount = this.letters.length;
		invalidate();
	}
	
	public void setOnSlideListener(OnSlideListener listener) {
		this.slideListener = listener;
	}

	public interface OnSlideListener {

	    /**
	     * 字母滑动事件监听接口
	     *
	     * @param letter 字母
	     */
	    public void onSlide(String letter);

	    /**
	     * 字母滑动结束事件监听接口
	     */
	    public void slideFinish();
	}
}
