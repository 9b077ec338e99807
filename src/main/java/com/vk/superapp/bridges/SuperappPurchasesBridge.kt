package com.vk.superapp.bridges

/**
 * The host app's in-app purchases as mini apps ask for them.
 */
interface SuperappPurchasesBridge
