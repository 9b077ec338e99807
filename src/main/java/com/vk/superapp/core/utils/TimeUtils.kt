package com.vk.superapp.core.utils

import android.content.res.Resources
import java.text.DateFormat
import java.util.Date

/** Times as the sign-in screens show them. */
object TimeUtils {

    /** [timeSec] (unix seconds) as a long date and a short time in the resources' locale. */
    @JvmStatic
    fun format(timeSec: Int, resources: Resources): String =
        DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, resources.configuration.locales[0])
            .format(Date(timeSec * 1000L))
}
