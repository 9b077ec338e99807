/*
 * Binds the games onboarding row by shrinking its background image so twice its height fits the
 * screen height. When the image is wider than the screen, it also starts an endless back-and-forth
 * horizontal pan. All sizes are recomputed each time the bind callback runs, from the drawable's
 * intrinsic size and the display metrics.
 */
package games.my.cloud.feature_onboarding.adapters

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import binding.AdapterItem
import games.my.cloud.feature_onboarding.R
import games.my.cloud.feature_onboarding.databinding.ItemOnboardingGamesBinding

object OnboardingGamesBinder : (AdapterItem<OnboardingGamesItem, ItemOnboardingGamesBinding>) -> Unit {
    override fun invoke(delegate: AdapterItem<OnboardingGamesItem, ItemOnboardingGamesBinding>) {
        // If the drawable is null, width falls back to 0, so no pan starts, and height falls back
        // to 1.
        delegate.bindCallback = {
            val drawable = ContextCompat.getDrawable(delegate.context, R.drawable.spb_games_background)
            val imageWidth = (drawable?.intrinsicWidth ?: 0).toFloat()
            val displayWidth = delegate.context.resources.displayMetrics.widthPixels

            // Shrink the image so that twice its height fits into the screen height
            val scale =
                ((drawable?.intrinsicHeight ?: 1).toFloat() * 2).let { scaledHeight ->
                    val displayHeight = delegate.context.resources.displayMetrics.heightPixels
                    // Example: an intrinsic height of 1200 doubles to 2400, and on a 1920 px tall
                    // screen the scale is 0.8. When the doubled height fits, the scale stays 1.
                    if (scaledHeight > displayHeight) displayHeight.toFloat() / scaledHeight else 1.0f
                }

            delegate.binding.image.scaleX = scale
            delegate.binding.image.scaleY = scale

            // Pan back and forth across the part of the image wider than the screen
            (imageWidth - displayWidth).takeIf { it > 0.0f }?.let { scroll ->
                val start = (scroll - scroll * scale)
                // Example: a 3000 px image on a 1080 px screen gives scroll 1920, and at scale 0.8
                // the start is 384 and the end 1536. At scale 1 the pan runs from 0 to the full
                // scroll.
                val end = scroll - start
                // The X offsets are negated absolute pixels, so the image shifts left from -start
                // to -end while Y stays at 0.
                val animation = TranslateAnimation(
                    android.view.animation.Animation.ABSOLUTE,
                    -start, android.view.animation.Animation.ABSOLUTE,
                    -end,
                    android.view.animation.Animation.ABSOLUTE,
                    0.0f, android.view.animation.Animation.ABSOLUTE,
                    0.0f).apply {
                    // One pass lasts 20 seconds, and INFINITE with REVERSE plays it forward and
                    // back without end.
                    duration = 20000
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.REVERSE
                }
                // Each bind starts a fresh animation, which replaces any animation already set on
                // the image view.
                delegate.binding.image.startAnimation(animation)
            }

        }
    }
}
