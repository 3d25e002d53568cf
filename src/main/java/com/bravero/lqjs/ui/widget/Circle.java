/*
 * Draws one anti-aliased circle in a fixed color. The radius and color come from constructor
 * arguments or the circle styleable attributes; with neither, the radius stays 0.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bravero.lqjs.R;

public class Circle extends View {

	private int radius = 0;
	/**
	 * Runs after super() and before each constructor body, so the accent color is the fallback
	 * that attributes or arguments replace.
	 */
	private int color = this.getResources().getColor(R.color.colorAccent);

	public Circle(int color, int radius, Context context) {
		super(context);
		this.color = color;
		this.radius = radius;
	}

	public Circle(Context context) {
		super(context);
	}

	public Circle(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.circle);
			radius = a.getDimensionPixelSize(R.styleable.circle_radius, 0);
			color = a.getColor(R.styleable.circle_color, color);
			a.recycle();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Half the width is used for both x and y of the center: a 100px-wide view centers at (50,
		// 50), whatever its height.
		int cr = this.getWidth() / 2;
		Paint p = new Paint();
		p.setStrokeWidth(1.0f);
		p.setAntiAlias(true);
		p.setColor(color);
		canvas.drawCircle(cr, cr, radius, p);
	}
}
