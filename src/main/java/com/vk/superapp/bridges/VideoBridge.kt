package com.vk.superapp.bridges

/**
 * Plays the videos mini apps open.
 */
interface VideoBridge
