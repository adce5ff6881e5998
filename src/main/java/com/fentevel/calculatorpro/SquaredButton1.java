package com.fentevel.calculatorpro;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button whose height always equals its measured width, so it stays square.
 */
public class SquaredButton1 extends AppCompatButton {

	public SquaredButton1(Context context) {
		super(context);
	}

	public SquaredButton1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquaredButton1(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
