package com.vk.superapp.bridges

/**
 * The kit's own purchases bridge.
 */
class RecyclerPositionSaver : SuperappPurchasesBridge
