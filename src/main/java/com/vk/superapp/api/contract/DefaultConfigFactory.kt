/*
 * Creates a new KindConfig, built with 15, on each call.
 */
package com.vk.superapp.api.contract

internal val DefaultConfigFactory: () -> io.sentry.config.KindConfig = { io.sentry.config.KindConfig(15) }
