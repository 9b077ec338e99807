/*
 * Resolves BridgeService from the DI context of the holder's application on each invocation,
 * reading the application at call time; the cast throws ClassCastException if the component has
 * another type.
 */
package com.vk.superapp

import com.vk.di.obtainComponent
import dicontext.DiContexts
import services.BridgeService

internal class BridgeServiceProvider(
    private val holder: ApplicationHolder
) : () -> BridgeService by {
    obtainComponent(DiContexts.of(holder.application), BridgeService::class) as BridgeService
}
