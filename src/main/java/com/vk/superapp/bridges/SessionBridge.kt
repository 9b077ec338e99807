package com.vk.superapp.bridges

/**
 * The kit's own sharing bridge.
 */
class SessionBridge : SharingBridge
