/*
 * A vertical letter bar. onMeasure divides the height into letterCount rows and sizes the width to
 * one row plus padding. onDraw paints a dark rounded background while pressed and centres one bold
 * letter per row. onTouchEvent maps the touch y to a row and reports each new row through onSlide,
 * and slideFinish on UP. A new DOWN clears the last selection, so tapping the same letter again
 * reports it again.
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
 * 可拖动选择字母的侧栏
 * 
 */
public class SlideLetterBar extends View {
	private Paint paint;
	private int letterCount = 26;
	private int itemHeight;
	private int textSize;
	/**
	 * True from DOWN or a drag move and false after UP. It selects the background colour.
	 */
	private boolean pressed;
	/**
	 * Starts at 0 and is reset to -1 on each DOWN event.
	 */
	private int selectedIndex;
	private OnSlideListener slideListener;
	private int topOffset;
	private RectF bounds;
	private String[] letters;


	public SlideLetterBar(Context context) {
		super(context);
		initPaint();
	}

	public SlideLetterBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		initPaint();
	}

	public SlideLetterBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initPaint();
	}

	@SuppressWarnings("deprecation")
	private void initPaint(){
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getResources().getColor(R.color.black_333333));
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		textSize = getResources().getDimensionPixelSize(R.dimen.font_slide_letter);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// draw background
		int oldColor = paint.getColor();
		if(pressed) {
			// The dark background appears only while a finger is down, giving press feedback
			// behind the letters.
			paint.setColor(getResources().getColor(R.color.black_232323));
		}else{
			paint.setColor(Color.TRANSPARENT);
		}
		canvas.drawRoundRect(bounds, this.getMeasuredWidth() / 2, this.getMeasuredWidth() / 2, paint);
		paint.setColor(oldColor);
		// draw letter
		int realTextSize = textSize > itemHeight ? itemHeight : textSize;
		paint.setTextSize(realTextSize);
		for(int i = 0; i < letterCount; i++) {
			int y = getPaddingTop() + realTextSize + i * itemHeight + topOffset;
			String letter = letters == null ? String.valueOf((char)('A'+i)) : letters[i] ;
			int letterWidth = (int)paint.measureText(letter);
			canvas.drawText(letter, (getMeasuredWidth() - letterWidth) / 2, y, paint);
			
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
		this.itemHeight =  (measuredHeight - getPaddingTop() - getPaddingBottom()) / letterCount;
		// Centres the text in its row using the paint's current size, which is the one set by the
		// last onDraw. With 20 px rows and 12 px text, topOffset = (20 - 12) / 2 = 4.
		this.topOffset = (int)((itemHeight - paint.getTextSize()) / 2);
		setMeasuredDimension(itemHeight + getPaddingLeft() + getPaddingRight(), heightMeasureSpec);
		bounds = new RectF(0, getPaddingTop(), getMeasuredWidth(), measuredHeight - getPaddingTop() - getPaddingBottom());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
		case MotionEvent.ACTION_UP :
			pressed = false;
			if(slideListener != null) {
				slideListener.slideFinish();
			}
			break;
		case MotionEvent.ACTION_DOWN :
			// Clearing the selection and then falling through to MOVE makes a fresh touch on the
			// previously chosen letter report it again.
			this.selectedIndex = -1;
		case MotionEvent.ACTION_MOVE :
			pressed = true;
			// For example, y = 65, top padding 5 and row height 20 give row 3, which is "D" when
			// no letters are set. Indices outside 0..letterCount-1 are ignored.
			int selectedIndex = (((int)event.getY()) - getPaddingTop()) / itemHeight;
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
		
		// The redraw switches the background between its pressed and released colour.
		invalidate();
		// Consuming every event keeps MOVE and UP coming to this view.
		return true;
	}
	
	/**
	 * letterCount follows the array length, so the array must hold a string for every row drawn.
	 * The row height changes only at the next measure pass.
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
	     * 点击或移动到某个条目
	     * @param letter
	     */
	    public void onSlide(String letter);

	    /**
	     * 选择条目完成
	     */
	    public void slideFinish();

	}
}
