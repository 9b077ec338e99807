package com.vk.superapp.bridges

/**
 * The host app's signed-in accounts as the kit reads them.
 */
interface AccountBridge
