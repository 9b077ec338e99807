package com.vk.superapp.bridges

/**
 * Draws the QR codes mini apps show; [kind] is the bridge's kind in the kit's factory.
 */
class SuperappSvgQrBridge(val kind: Int)
