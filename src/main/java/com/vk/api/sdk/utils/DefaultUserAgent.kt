/*
 * Builds the User-Agent once from app values the caller gives and device facts from Build and the
 * default locale.
 */
package com.vk.api.sdk.utils

import android.graphics.Point
import android.os.Build
import java.util.Locale

/**
 * "<prefix>/<version>-<build> (Android <release>; SDK <level>; <abi>; <maker> <model>; <lang>; <W>x<H>)".
 */
class DefaultUserAgent(
    private val prefix: String,
    private val appVersion: String,
    private val appBuild: String,
    private val displaySize: Point,
) : UserAgentProvider {
    /**
     * Computed on first read, so later locale changes are not picked up.
     */
    override val userAgent: String by lazy {
        // Locale.US keeps the numbers in ASCII digits whatever the device locale.
        String.format(
            Locale.US,
            "%s/%s-%s (Android %s; SDK %d; %s; %s %s; %s; %dx%d)",
            prefix, appVersion, appBuild, Build.VERSION.RELEASE, Build.VERSION.SDK_INT, Build.SUPPORTED_ABIS.firstOrNull(),
            Build.MANUFACTURER, Build.MODEL, Locale.getDefault().language, displaySize.x, displaySize.y
        )
    }
}
