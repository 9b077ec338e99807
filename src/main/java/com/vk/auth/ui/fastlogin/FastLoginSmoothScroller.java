/*
 * Smooth scroller for the fast-login list that slows scrolling by scaling the base per-pixel time.
 */
package com.vk.auth.ui.fastlogin;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FastLoginSmoothScroller extends LinearSmoothScroller {
    public FastLoginSmoothScroller(Context context) {
        super(context);
    }

    // Scrolls four times slower than the default
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The value is milliseconds per pixel: a base of 0.0625 becomes 0.25, so a 1000-pixel
        // scroll takes about 250 ms instead of 62.5.
        return super.calculateSpeedPerPixel(displayMetrics) * 4.0F;
    }
}
