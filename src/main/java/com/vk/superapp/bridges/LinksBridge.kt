package com.vk.superapp.bridges

/**
 * Opens the links the kit's screens hand to the host app.
 */
interface LinksBridge
