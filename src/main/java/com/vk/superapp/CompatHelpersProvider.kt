/*
 * On each invocation, resolves ResolvedService from the DI context of the holder's application and
 * returns its compat helpers.
 */
package com.vk.superapp

import com.vk.di.obtainComponentByClass
import dicontext.DiContexts
import resolved.ResolvedService

internal class CompatHelpersProvider(
    private val holder: ApplicationHolder
) : () -> Any? by {
    obtainComponentByClass(DiContexts.of(holder.application), ResolvedService::class.java)
        .compatHelpers()
}
