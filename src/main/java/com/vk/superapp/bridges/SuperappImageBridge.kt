package com.vk.superapp.bridges

/**
 * Loads the images the kit's screens show.
 */
interface SuperappImageBridge
