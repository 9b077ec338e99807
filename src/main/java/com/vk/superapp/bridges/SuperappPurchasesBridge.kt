package com.vk.superapp.bridges

/**
 * The host app's in-app purchases as mini apps ask for them.
 */
interface SuperappPurchasesBridge {
    /** A purchase's answer, as MiniAppPurchaseHandler takes it; its callers read none of it. */
    class PurchaseResponse
}
