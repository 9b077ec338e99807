package com.vk.superapp.bridges

/**
 * Shares what mini apps hand to the host app.
 */
interface SharingBridge
