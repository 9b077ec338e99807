package services

import com.vk.di.component.DiComponent

/**
 * The bridge service component of the application's DI context, as BridgeServiceProvider looks
 * it up.
 */
interface BridgeService : DiComponent
