package com.vk.superapp.api.contract

import com.vk.superapp.api.generated.ApiRequest
import io.reactivex.rxjava3.core.Single
import parsing.SuperappResponseParser
import requests.toApiCommand

class Survey {

    val mapper = lazy(SurveyMapperFactory)

    /**
     * Emits true only for an OK answer; singleOrError fails if the stream emits no value or more
     * than one.
     */
    fun storeSurveyDecline(appId: Int): Single<Boolean> {
        val apiRequest = ApiRequest("survey.storeSurveyDecline", SuperappResponseParser(12))
        apiRequest.addParam("app_id", appId, 1)
        return toApiCommand(apiRequest)
            .toObservable(null)
            .singleOrError()
            .map(SurveyResponseIsOk)
    }
}
