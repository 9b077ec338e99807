package com.vk.superapp.bridges

import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.ApiRequest
import io.reactivex.rxjava3.core.Observable
import jsonutils.toStringList
import org.json.JSONObject

/**
 * Machine translation of a mini app's texts (translations.translate), asked off the main thread
 * through [manager] and answered on the main thread.
 */
class TranslationsApi(private val manager: () -> VKApiManager = SuperappApiCore::getApiManager) {

    /** The texts in the language asked and the language they were found in. */
    class Translation(val texts: List<String>?, val sourceLang: String?)

    fun translate(texts: List<String>, language: String): Observable<Translation> {
        val request = object : ApiRequest<Translation>("translations.translate") {
            override fun parseResponse(responseJson: JSONObject): Translation {
                val response = responseJson.getJSONObject("response")
                return Translation(
                    response.optJSONArray("texts")?.toStringList(),
                    response.optString("source_lang").ifEmpty { null }
                )
            }
        }.apply {
            addList("texts", texts)
            put("translation_language", language)
        }
        return callOffMain(manager, request)
    }
}
