package com.vk.superapp.bridges

/**
 * The kit's own image bridge, used when the host app hands in none.
 */
object DefaultSuperappUiBridge : SuperappImageBridge
