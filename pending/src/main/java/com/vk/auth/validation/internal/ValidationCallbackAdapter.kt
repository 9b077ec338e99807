package com.vk.auth.validation.internal

import android.content.DialogInterface
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.common.collect.ImmutableList
import dialogs.ButtonClickListener
import io.sentry.F0_2
import io.sentry.J_2
import io.sentry.P_2
import media.TrackGroup

/** Shared callback implementation; [view] and [meta] hold the values captured by whichever callback is used. */
internal class ValidationCallbackAdapter(
    val view: Any?,
    val meta: Any?,
) : ButtonClickListener, F0_2, DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TextTrackInfo> {
    /**
     * Builds one TextTrackInfo per track. supportedTrackTypes needs at least trackGroup.length
     * entries, or indexing throws. view must be DefaultTrackSelector.Parameters and meta a String
     * or null, or the casts fail.
     */
    override fun create(rc: Int, trackGroup: TrackGroup, supportedTrackTypes: IntArray): ImmutableList<DefaultTrackSelector.TextTrackInfo> {
        val builder = ImmutableList.builder<DefaultTrackSelector.TextTrackInfo>()

        for (k in 0..<trackGroup.length) {
            val support = supportedTrackTypes[k]
            val parameters = view as DefaultTrackSelector.Parameters
            val language = meta as String?
            val trackSelection = DefaultTrackSelector.TextTrackInfo(
                rc, trackGroup, k, parameters,
                support, language
            )

            builder.add(trackSelection)
        }

        return builder.build()
    }

    /**
     * Requires view to be a PhoneValidationView and meta a HourTariff. Button values other than
     * neutral, negative and positive do nothing.
     */
    override fun onButtonClick(which: Int) {
        val view = view as PhoneValidationView
        val metaInfo = meta as HourTariff
        when (which) {
            DialogInterface.BUTTON_NEUTRAL -> view.callbacks.openValidationInfo(metaInfo)
            DialogInterface.BUTTON_NEGATIVE -> if (metaInfo.skipBehaviour.canSkip()) {
                view.callbacks.openValidationInfo(metaInfo)
            } else {
                view.callbacks.onSkipBehaviour(metaInfo)
            }

            DialogInterface.BUTTON_POSITIVE -> view.callbacks.onResendRequested(metaInfo)
        }
    }

    /**
     * meta must be a P_2 or null, or the cast throws.
     */
    override fun d(scope: J_2) {
        scope.s(
            io.sentry.android.core.f_2(
                meta as P_2?, scope
            )
        )
    }
}
