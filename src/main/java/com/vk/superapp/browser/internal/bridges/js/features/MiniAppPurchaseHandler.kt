package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.bridges.SuperappPurchasesBridge

/**
 * Обработчик результата покупки мини-приложения.
 *
 * Результат здесь не разбирается: вызов всегда завершается [NullPointerException].
 */
internal class MiniAppPurchaseHandler(
    internal val outerDelegate: JsClientDelegate,
) : (SuperappPurchasesBridge.PurchaseResponse) -> Unit {

    override fun invoke(result: SuperappPurchasesBridge.PurchaseResponse) {
        throw NullPointerException()
    }
}
