package com.vk.superapp.api.contract

/**
 * Each call builds a new instance, so invocations share no state.
 */
internal val DefaultConfigFactory: () -> io.sentry.config.b_2 = { io.sentry.config.b_2(15) }
