/*
 * Exposes survey API calls as Rx streams. Each method builds an ApiRequest, adds its parameters
 * and hands it to send. storeSurveyDecline reduces the OK reply to a Boolean. surveyGetSurveyData
 * passes the raw response object on.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.generated.ApiRequest
import api.ResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.core.SuperappApiCore
import com.google.gson.JsonParser
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import parsing.SuperappResponseParser
import requests.toApiCommand

/** The survey methods, sent through [manager] when subscribed. */
class Survey(private val manager: () -> VKApiManager = SuperappApiCore::getApiManager) {

    val mapper = lazy(SurveyMapperFactory)

    fun storeSurveyDecline(appId: Int): Single<Boolean> {
        val apiRequest = ApiRequest("survey.storeSurveyDecline", SuperappResponseParser(12))
        apiRequest.addParam("app_id", appId, 1)
        // fromCallable emits exactly one item or an error, so singleOrError passes that single
        // item or the error through.
        return send(apiRequest)
            .singleOrError()
            .map(SurveyResponseIsOk)
    }

    /**
     * The survey the app's page may show ([requestId] is the page's, [preload] asks for it ahead),
     * handed on as the reply's "response" object.
     */
    fun surveyGetSurveyData(appId: Int, requestId: String?, preload: Boolean, testMode: Boolean?): Observable<JSONObject> {
        val apiRequest = ApiRequest("survey.getSurveyData", ResponseParser { JSONObject(JsonParser.parseReader(it).asJsonObject.get("response").toString()) })
        apiRequest.addParam("app_id", appId, 1)
        apiRequest.addParam("request_id", requestId)
        apiRequest.addBoolean("preload", preload)
        // test_mode is left out entirely when testMode is null.
        testMode?.let { apiRequest.addBoolean("test_mode", it) }
        return send(apiRequest)
    }

    /**
     * manager() is called inside the callable, so the API manager is looked up when the stream is
     * subscribed, not when Survey is constructed.
     */
    private fun <T : Any> send(request: ApiRequest<T>): Observable<T> = Observable.fromCallable { toApiCommand(request).execute(manager()) }
}
