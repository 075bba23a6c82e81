/*
 * A TextView whose initPadding sets the text and then picks padding from the measured text width.
 */
package com.belbetra.customview.Toast;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ToastTextView extends TextView {
	public ToastTextView (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ToastTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The text must be non-null, and the text size must already be set, because the bounds are
	 * measured with the current paint.
	 */
	public void initPadding(String text) {
		setText(text);
		Rect bounds = new Rect();
		// text内容
		getPaint().getTextBounds(text, 0, text.length(), bounds);
		int width = bounds.width();
		// Short text gets wider horizontal padding
		if ((width + CLDToast.Text_Padding * 8) < 700) {
			setPadding(CLDToast.Text_Padding * 4, CLDToast.Text_Padding, CLDToast.Text_Padding * 4,
					CLDToast.Text_Padding);
		} else {
			setPadding(CLDToast.Text_Padding * 2, CLDToast.Text_Padding, CLDToast.Text_Padding * 2,
					CLDToast.Text_Padding);
		}

	}

	public ToastTextView(Context context) {
		super(context);
	}



	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
