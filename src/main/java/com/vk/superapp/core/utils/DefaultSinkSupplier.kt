/*
 * Lazily supplies WebLogger's default sink: a composite over a mutable set that starts with only a
 * LegacyLogSink.
 */
package com.vk.superapp.core.utils

internal object DefaultSinkSupplier : () -> WebLogger.CompositeLogSink {

    override fun invoke(): WebLogger.CompositeLogSink {
        val sinks = hashSetOf<WebLogger.LogSink>()
        sinks += WebLogger.LegacyLogSink()
        return WebLogger.CompositeLogSink(sinks)
    }
}
