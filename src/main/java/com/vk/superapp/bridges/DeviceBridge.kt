package com.vk.superapp.bridges

/**
 * The kit's own links bridge.
 */
class DeviceBridge : LinksBridge
