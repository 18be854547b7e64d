package com.jalrorex.shopping.utils;

import android.content.Context;

/**
 * Converts between density-independent and physical pixels.
 */
public class MeasureUtils {

    /**
     * Returns dpValue in pixels for the display density of context, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
