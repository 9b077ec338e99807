package com.vk.superapp.base.js.bridge

/**
 * Asks for and remembers the permissions a mini app holds on the user's data.
 */
interface VkUiPermissionsHandler
