/*
 * Paints the toast backdrop: a dark grey rounded rectangle with a solid blur around it, drawn
 * behind the layout's children. CLDToast.Shadow_Radius sets the inset, the blur and the corners,
 * which leaves room inside the bounds for the blur.
 */
package com.belbetra.customview.Toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

public class ToastRelativeLayout extends RelativeLayout {
    @SuppressLint("NewApi")

    public ToastRelativeLayout(Context context) {
        super(context);
        // ViewGroups skip onDraw by default, so without this call the backdrop would never be
        // painted.
        setWillNotDraw(false);
        // Drawing in a software layer lets the BlurMaskFilter take effect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are passed on, so the window's bound on the toast is kept.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Log.e("onmesure", "toast width " + width);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDraw(Canvas canvas) {
        // Children are drawn after onDraw, so the rectangle ends up behind the text.
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Log.e("toast width ", "toast width" + width);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);// 创建画笔

        paint.setColor(Color.rgb(81, 81, 81));
        paint.setMaskFilter(new BlurMaskFilter(CLDToast.Shadow_Radius, BlurMaskFilter.Blur.SOLID));
        // Example: with width 500, height 200 and radius 10, the rectangle spans (10,10) to
        // (490,190).
        RectF rectF = new RectF(CLDToast.Shadow_Radius, CLDToast.Shadow_Radius, width - CLDToast.Shadow_Radius, height
                - CLDToast.Shadow_Radius);// 设置个新的长方形

        canvas.drawRoundRect(rectF, CLDToast.Shadow_Radius, CLDToast.Shadow_Radius, paint);// 第二个参数是x半径，第三个参数是y半径

    }

}
