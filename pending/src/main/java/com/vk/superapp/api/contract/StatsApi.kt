package com.vk.superapp.api.contract

import requests.toApiCommand
import androidx.compose.ui.graphics.colorspace.e_2
import androidx.media3.exoplayer.d0_2
import com.vk.api.generated.stats.dto.StatsTrackVisitorTypeDto
import com.vk.auth.FunctionAdapter
import com.vk.auth.MappingFunctionAdapter
import com.vk.auth.oauth.component.impl.matching.FunctionPredicateMapper
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.api.generated.GsonHolder
import io.reactivex.rxjava3.internal.operators.observable.E_2
import parsers.AddEventsAnonymouslyParser
import parsers.AddEventsParser
import parsers.AddSakMobileEventsParser
import requestparsers.AddSakMobileEventsAnonymouslyParser
import statparsers.TrackEventsParser
import api.request.SuperappBridgeHelper

class StatsApi {

    fun addEvents(events: List<*>): E_2<*, *> {
        val request = ApiRequest("statEvents.add", AddEventsParser(5))
        // The whole list goes out as one JSON array string, so an empty list is sent as [].
        request.addParam("events", GsonHolder.gson.toJson(events))
        val call = toApiCommand(request)
        SuperappBridgeHelper.applyUserAuth(call)
        val observable = call.toObservable(null)
        return E_2(observable, ObservableFunctionAdapter(GeneratedSuperappApi.Stat.AddEventsMapper, 1))
    }

    /**
     * This sends the same payload as addEvents but uses anonymous auth instead of user auth.
     */
    fun addEventsAnonymously(events: List<*>): E_2<*, *> {
        val request = ApiRequest("statEvents.addAnonymously", AddEventsAnonymouslyParser(5))
        request.addParam("events", GsonHolder.gson.toJson(events))
        val call = toApiCommand(request)
        SuperappBridgeHelper.applyAnonymousAuth(call)
        val observable = call.toObservable(null)
        return E_2(observable, d0_2(GeneratedSuperappApi.Stat.AddEventsAnonymouslyMapper))
    }

    fun addSakMobileEvents(events: List<*>): E_2<*, *> {
        val request = ApiRequest("statEvents.addSAKMobile", AddSakMobileEventsParser(7))
        request.addParam("events", GsonHolder.gson.toJson(events))
        val call = toApiCommand(request)
        SuperappBridgeHelper.applyUserAuth(call)
        val observable = call.toObservable(null)
        return E_2(observable, FunctionAdapter(GeneratedSuperappApi.Stat.AddSakMobileEventsMapper, 4))
    }

    /**
     * This is the anonymous counterpart of addSakMobileEvents, with the same JSON payload.
     */
    fun addSakMobileEventsAnonymously(events: List<*>): E_2<*, *> {
        val request = ApiRequest("statEvents.addSAKMobileAnonymously", AddSakMobileEventsAnonymouslyParser(5))
        request.addParam("events", GsonHolder.gson.toJson(events))
        val call = toApiCommand(request)
        SuperappBridgeHelper.applyAnonymousAuth(call)
        val observable = call.toObservable(null)
        return E_2(
            observable,
            FunctionPredicateMapper(GeneratedSuperappApi.Stat.AddSakMobileEventsAnonymouslyMapper, 1)
        )
    }

    fun trackEvents(events: String?): E_2<*, *> {
        val request = ApiRequest("stats.trackEvents", TrackEventsParser(10))
        // The events arrive already serialized and are sent as given, including null.
        request.addParam("events", events)
        val call = toApiCommand(request)
        SuperappBridgeHelper.applyUserAuth(call)
        // Only this call is marked silent among the calls in this class.
        call.isSilent = true
        val observable = call.toObservable(null)
        return E_2(observable, ResponseFunctionAdapter(GeneratedSuperappApi.Stat.TrackEventsMapper, 1))
    }

    fun trackVisitor(
        appId: Long,
        sessionUuid: String,
        sessionDuration: Int?,
        type: StatsTrackVisitorTypeDto
    ): E_2<*, *> {
        val request = ApiRequest("stats.trackVisitor", e_2(8))
        // The Long is narrowed to Int, so ids above Int.MAX_VALUE wrap around: 2147483648 is sent
        // as -2147483648.
        request.addParam("app_id", appId.toInt(), 0)
        request.addParam("session_uuid", sessionUuid)
        // A null duration leaves session_duration out of the request instead of sending a value.
        if (sessionDuration != null) {
            request.addParam("session_duration", sessionDuration, 0)
        }
        request.addParam("type", type.value)
        val call = toApiCommand(request)
        // No auth is applied to this call, and it is allowed to go out without one.
        call.allowNoAuth = true
        val observable = call.toObservable(null)
        return E_2(observable, MappingFunctionAdapter(GeneratedSuperappApi.Stat.TrackVisitorMapper, 1))
    }
}
