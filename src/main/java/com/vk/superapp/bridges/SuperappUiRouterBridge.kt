package com.vk.superapp.bridges

/**
 * Opens the host app's screens, dialogs and toasts for the kit.
 */
interface SuperappUiRouterBridge
