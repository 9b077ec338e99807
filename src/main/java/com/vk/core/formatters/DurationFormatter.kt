package com.vk.core.formatters

import android.content.Context
import games.my.cloud.R

/**
 * Spells out a duration for screen readers, e.g. 125 seconds as "2 minutes 5 seconds"; a zero
 * part is left out.
 */
class DurationFormatter(private val context: Context) {

    fun format(seconds: Int): String {
        val res = context.resources
        val minutes = seconds / 60
        val rest = seconds % 60
        return listOfNotNull(
            if (minutes > 0) res.getQuantityString(R.plurals.vk_duration_minutes, minutes, minutes) else null,
            if (rest > 0 || minutes == 0) res.getQuantityString(R.plurals.vk_duration_seconds, rest, rest) else null,
        ).joinToString(" ")
    }
}
