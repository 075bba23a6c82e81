/*
 * Scales dp sizes to whole pixels so toast padding tracks screen density.
 */
package com.belbetra.customview.Toast;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels with the context's display density.
 */
public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 35 dp at density 1.5 is 52.5, which becomes 53.
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
