/*
 * Builds and shows a centered custom toast from code. Each show call creates a ToastRelativeLayout
 * backdrop holding a white, centered ToastTextView, then puts that layout into the single static
 * Toast and shows it. The static Toast is reused while its current view's window is still visible,
 * and replaced otherwise. The flags overload can force a fresh Toast and can drop the horizontal
 * offset. Text_Padding is set before the text view's padding is computed, because
 * ToastTextView.initPadding reads it, and ToastRelativeLayout reads Shadow_Radius when drawing.
 */
package com.belbetra.customview.Toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class CLDToast {
    private static Toast cldtoast; // CLDToast main object

    /**
     * Base padding unit in pixels. Each show call overwrites it with a dp conversion (35 dp, or 30
     * dp in the flags overload), so 40 holds only until the first show.
     */
    protected static int Text_Padding = 40;
    private static int Text_Margin = 20;
    /**
     * Pixel value used by ToastRelativeLayout as the blur radius, the inset on every side, and the
     * corner radius.
     */
    protected static int Shadow_Radius = 10;
    /**
     * Bit flags that can be combined with OR, e.g. FLAG_ENQUEUE | FLAG_ABSOLUTE_CENTER == 3 turns
     * on both branches in the flags overload.
     */
    public static int FLAG_ENQUEUE = 1;
    public static int FLAG_ABSOLUTE_CENTER = 2;

    @SuppressWarnings("deprecation")

    public static void initToast(Context context) {
        if (cldtoast == null || cldtoast.getView().getWindowVisibility() != View.VISIBLE) {
            cldtoast = new Toast(context);
        }
    }

    @SuppressLint("NewApi")

    public static void show(Context context, String text, boolean isLong) {
        // A null context throws, while a null text only logs and returns without showing anything.
        if (context == null)
            throw new IllegalArgumentException("CLDToast - You cannot use a null context.");
        if (text == null) {
            Log.e("CldToast", "Test string null");
            return;
        }
        // The shared static toast and its views outlive the caller, so they hold the application
        // context rather than an Activity.
        context = context.getApplicationContext();

        Text_Padding = DensityUtil.dip2px(context, 35);
        ToastRelativeLayout rl = new ToastRelativeLayout(context);
        RelativeLayout.LayoutParams layoutp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(layoutp);

        ToastTextView textV = new ToastTextView(context);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textV.setLayoutParams(layoutparams);
        // The text size must be set before initPadding, because initPadding measures the text with
        // the view's current paint.
        textV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);

        textV.setTextColor(Color.WHITE);
        textV.initPadding(text);
        // 700 px matches the threshold that initPadding compares against.
        textV.setMaxWidth(700);
        textV.setGravity(Gravity.CENTER);
        rl.addView(textV);

        initToast(context);

        // The x offset of 60 px moves the toast right of the true center.
        cldtoast.setGravity(Gravity.CENTER, 60, 0);

        cldtoast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

        // The view is attached before show, since the reused Toast gets a fresh layout on every
        // call.
        cldtoast.setView(rl);

        cldtoast.show();
    }

    /**
     * Does the same as the three-argument show, but without its null checks and with 30 dp
     * padding, and lets the flags pick reuse and position.
     */
    public static void show(Context context, String text, boolean isLong, int flags) {
        context = context.getApplicationContext();
        Text_Padding = DensityUtil.dip2px(context, 30);
        ToastRelativeLayout rl = new ToastRelativeLayout(context);
        RelativeLayout.LayoutParams layoutp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(layoutp);

        ToastTextView textV = new ToastTextView(context);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textV.setLayoutParams(layoutparams);
        textV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);

        textV.setTextColor(Color.WHITE);
        textV.initPadding(text);
        textV.setMaxWidth(700);
        textV.setGravity(Gravity.CENTER);
        rl.addView(textV);

        // With FLAG_ENQUEUE set, a new Toast replaces the static one even if the old one is still
        // visible.
        if ((flags & FLAG_ENQUEUE) != 0) {
            cldtoast = new Toast(context);
        } else {
            initToast(context);
        }


        // For example, flags == 2 centers the toast exactly, while flags == 0 or 1 keeps the 60 px
        // right shift.
        if ((flags & FLAG_ABSOLUTE_CENTER) != 0) {
            cldtoast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            cldtoast.setGravity(Gravity.CENTER, 60, 0);
        }

        cldtoast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

        cldtoast.setView(rl);

        cldtoast.show();
    }

    /**
     * Looks up the platform's navigation_bar_width dimension by name and returns it in pixels.
     */
    public static int getNavigationBarWidth(Context activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_width", "dimen", "android");
        resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}
