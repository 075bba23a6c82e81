/*
 * Robolectric tests for CLDToast's show overloads. Each test reads the posted toast back through
 * ShadowToast and checks its gravity, offset, duration, text styling and padding. Other tests
 * check the navigation bar width and the drawn background. The helpers expect the toast view to be
 * a ToastRelativeLayout whose first child is the ToastTextView, and they lay it out so its size
 * and pixels can be read. Per-test density qualifiers change every dp-to-pixel value.
 */
package com.belbetra.customview.Toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.Toast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CLDToastTest {
    private static final String LONG_TEXT = "Your photo was uploaded and shared with the whole family album";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Relies on the text view being the layout's first child; any other child order breaks the
     * cast.
     */
    private static ToastTextView textOf(Toast toast) {
        ToastRelativeLayout layout = (ToastRelativeLayout) toast.getView();
        return (ToastTextView) layout.getChildAt(0);
    }

    private static View measured(Toast toast, int widthSpec) {
        View view = toast.getView();
        // The height is left unspecified so the view takes its natural height, and the caller
        // chooses the width constraint.
        view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Only layout sets getWidth and getHeight, which the background test needs for its bitmap
        // size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void showCentresStyledTextWithOffset() {
        CLDToast.show(context, "Saved", true);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        // Without flags, the toast is shifted 60 px horizontally even though its gravity is
        // CENTER.
        assertEquals(60, toast.getXOffset());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        ToastTextView text = textOf(toast);
        assertEquals("Saved", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // 35 dp at density 1.5 rounds to 53 px.
        assertEquals(53 * 4, text.getPaddingLeft());
        // The vertical padding is one unit, while the horizontal padding is four units for short
        // text.
        assertEquals(53, text.getPaddingTop());

        // The boolean picks the duration: true gives LENGTH_LONG and false gives LENGTH_SHORT.
        CLDToast.show(context, "Saved", false);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void showRejectsNullContextAndSkipsNullText() {
        assertThrows(IllegalArgumentException.class, () -> CLDToast.show(null, "Saved", false));
        // Null text returns without posting, so no toast exists to read back.
        CLDToast.show(context, null, false);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void flagsChooseOffsetAndEnqueue() {
        CLDToast.show(context, "Next", false, CLDToast.FLAG_ABSOLUTE_CENTER);
        Toast first = ShadowToast.getLatestToast();
        assertEquals(0, first.getXOffset());
        // Under the default density of 1, this flag gives a 30 px padding unit instead of 35, and
        // removes the offset.
        assertEquals(30 * 4, textOf(first).getPaddingLeft());
        // While a toast's view is on screen, only a call without FLAG_ENQUEUE reuses that toast.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(first.getView());
        // Running the main looper lets the activity attach and show the toast's view before the
        // next call.
        shadowOf(Looper.getMainLooper()).idle();
        CLDToast.show(context, "Next", false, CLDToast.FLAG_ENQUEUE | CLDToast.FLAG_ABSOLUTE_CENTER);
        Toast second = ShadowToast.getLatestToast();
        assertNotSame(first, second);
        activity.setContentView(second.getView());
        shadowOf(Looper.getMainLooper()).idle();
        // Flags of 0 reuse the visible toast and restore the default 60 px offset.
        CLDToast.show(context, "Next", false, 0);
        assertSame(second, ShadowToast.getLatestToast());
        assertEquals(60, second.getXOffset());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void navigationBarWidthIsInPixels() {
        // The framework's navigation_bar_width is 48 dp: 96 px at xhdpi.
        assertEquals(96, CLDToast.getNavigationBarWidth(context));
    }

    @Test
    public void longTextGetsNarrowerPaddingAndStaysOnScreen() {
        CLDToast.show(context, LONG_TEXT, true);
        Toast toast = ShadowToast.getLatestToast();
        // Long text gets two units of horizontal padding instead of four.
        assertEquals(35 * 2, textOf(toast).getPaddingLeft());
        assertEquals(35, textOf(toast).getPaddingBottom());
        View view = measured(toast, MeasureSpec.makeMeasureSpec(320, MeasureSpec.AT_MOST));
        // The AT_MOST spec caps the width, so the text wraps instead of running off screen.
        assertTrue(view.getMeasuredWidth() <= 320);
    }

    @Test
    public void backgroundIsGreyRoundedRectangle() {
        CLDToast.show(context, "Saved", false);
        View view = measured(ShadowToast.getLatestToast(), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // A point Shadow_Radius + 20 in from the left edge at mid-height lies inside the fill,
        // while the corner pixel falls outside the rounded edge.
        assertEquals(Color.rgb(81, 81, 81), bitmap.getPixel(CLDToast.Shadow_Radius + 20, view.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
    }
}
