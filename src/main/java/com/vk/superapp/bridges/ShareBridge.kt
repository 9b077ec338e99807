package com.vk.superapp.bridges

/**
 * The kit's own video bridge.
 */
class ShareBridge : VideoBridge
