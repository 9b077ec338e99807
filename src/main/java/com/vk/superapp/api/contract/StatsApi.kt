/*
 * Sends analytics events and visitor tracking to the API. Each method builds an ApiRequest, turns
 * it into a command, chooses how the command is authorised, and maps the resulting Observable
 * through IsOkResponseMapper to a Boolean. The four statEvents methods differ only in method name,
 * in user versus anonymous auth, and in the number given to the parser.
 */
package com.vk.superapp.api.contract

import requests.toApiCommand
import com.vk.api.generated.stats.dto.StatsTrackVisitorTypeDto
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.api.generated.GsonHolder
import io.reactivex.rxjava3.core.Observable
import parsing.SuperappResponseParser
import requests.applyAnonymousAuth
import requests.applyUserAuth

class StatsApi {

    fun addEvents(events: List<*>): Observable<Boolean> {
        val request = ApiRequest("statEvents.add", SuperappResponseParser(5))
        // The list is serialised with the shared Gson instance, so an empty list is still sent as
        // the JSON text [].
        request.addParam("events", GsonHolder.gson.toJson(events))
        val call = toApiCommand(request)
        applyUserAuth(call)
        val observable = call.toObservable(null)
        return observable.map(IsOkResponseMapper)
    }

    fun addEventsAnonymously(events: List<*>): Observable<Boolean> {
        val request = ApiRequest("statEvents.addAnonymously", SuperappResponseParser(5))
        request.addParam("events", GsonHolder.gson.toJson(events))
        val call = toApiCommand(request)
        applyAnonymousAuth(call)
        val observable = call.toObservable(null)
        return observable.map(IsOkResponseMapper)
    }

    fun addSakMobileEvents(events: List<*>): Observable<Boolean> {
        val request = ApiRequest("statEvents.addSAKMobile", SuperappResponseParser(7))
        request.addParam("events", GsonHolder.gson.toJson(events))
        val call = toApiCommand(request)
        applyUserAuth(call)
        val observable = call.toObservable(null)
        return observable.map(IsOkResponseMapper)
    }

    fun addSakMobileEventsAnonymously(events: List<*>): Observable<Boolean> {
        val request = ApiRequest("statEvents.addSAKMobileAnonymously", SuperappResponseParser(5))
        request.addParam("events", GsonHolder.gson.toJson(events))
        val call = toApiCommand(request)
        applyAnonymousAuth(call)
        val observable = call.toObservable(null)
        return observable.map(IsOkResponseMapper)
    }

    fun trackEvents(events: String?): Observable<Boolean> {
        val request = ApiRequest("stats.trackEvents", SuperappResponseParser(10))
        // Unlike the statEvents methods, the string is sent as given with no Gson step, and a null
        // value goes straight to addParam.
        request.addParam("events", events)
        val call = toApiCommand(request)
        applyUserAuth(call)
        // User auth is applied and the call is also marked silent; no other method in this class
        // sets that flag.
        call.isSilent = true
        val observable = call.toObservable(null)
        return observable.map(IsOkResponseMapper)
    }

    fun trackVisitor(
        appId: Long,
        sessionUuid: String,
        sessionDuration: Int?,
        type: StatsTrackVisitorTypeDto
    ): Observable<Boolean> {
        val request = ApiRequest("stats.trackVisitor", SuperappResponseParser(8))
        // The Long is sent as its decimal text, so ids above Int.MAX_VALUE keep their value.
        request.addParam("app_id", appId.toString())
        request.addParam("session_uuid", sessionUuid)
        // The duration is optional; when it is null the parameter is left out instead of being
        // sent.
        if (sessionDuration != null) {
            request.addParam("session_duration", sessionDuration, 0)
        }
        // The DTO's value property goes into the request, not the enum constant itself.
        request.addParam("type", type.value)
        val call = toApiCommand(request)
        // No user or anonymous auth is applied here; the command is instead allowed to run without
        // auth.
        call.allowNoAuth = true
        val observable = call.toObservable(null)
        return observable.map(IsOkResponseMapper)
    }
}
