package support

import android.content.res.Resources

/**
 * Density-independent pixels to screen pixels at the system's display density.
 */
fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
