/*
 * Handles JSON carrying a saved phone: it stores the phone as the fragment's result, finishes the
 * activity, clears both JS handler registries and replies with result 1.
 */
package com.vk.superapp.browser.internal.ui.changephone

import com.vk.superapp.browser.internal.bridges.js.features.JsHandlerRegistry
import org.json.JSONObject

/**
 * Обработчик на сохранение телефона.
 */
internal class PhoneResultHandler(private val fragment: VkChangePhoneFragment) : Function1<JSONObject?, JSONObject?> {
    override fun invoke(data: JSONObject?): JSONObject? {
        // Null input returns null and leaves the fragment and both registries untouched.
        if (data == null) return null
        // A missing phone key throws here, before any state changes.
        val phone = data.getString("phone")

        fragment.result = ChangePhoneResult.PhoneChangeResult(phone)
        fragment.requireActivity().finish()

        JsHandlerRegistry.handlers.clear()
        JsHandlerRegistry.asyncHandlers.clear()

        return JSONObject()
            .put("result", 1)
    }
}
