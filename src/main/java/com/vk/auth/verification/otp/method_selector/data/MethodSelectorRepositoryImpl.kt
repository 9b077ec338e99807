/*
 * Builds anonymous calls that allow no auth: one fetches the list of verification methods, and the
 * others send a one-time code by call reset, email, push or SMS. Each call carries the session id
 * and the device id. The response DTO is turned into an Observable and mapped to a local model.
 * The method list also goes through the registration tracker, and each emitted model replaces the
 * shared cachedMethods field. removeCachedMethod later trims that field by type when the cache
 * feature is on.
 */
package com.vk.auth.verification.otp.method_selector.data

import api.RootReplyParser
import com.vk.core.extensions.removeAllWhere
import com.vk.registration.funnels.RegistrationItemsHelper
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ApiRequest
import com.vk.toggle.anonymous.SakFeatures
import app.ecosystem.dto.EcosystemGetVerificationMethodsResponseDto
import app.ecosystem.dto.EcosystemSendOtpResponseDto
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import mappers.toLocalRange
import methodmodel.MethodItemModel
import methodmodel.MethodSelectorModel
import requests.ApiRequestExecutor
import requests.toApiCommand

object MethodSelectorRepositoryImpl {
    /**
     * Shared by the load stream and removeCachedMethod; null until a load emits, and replaced
     * rather than changed in place.
     */
    @JvmField
    var cachedMethods: MethodSelectorModel? = null

    /**
     * The chain runs from the tracked response to a MethodSelectorModel and then into the cache on
     * each onNext; errors and completion pass through unchanged because the other doOnEach
     * callbacks are empty.
     */
    @JvmStatic
    fun loadVerificationMethods(sid: String): ObservableDoOnEach<*> {
        val deviceId = SuperappApiCore.getDeviceId()
        val request = ApiRequest("ecosystem.getVerificationMethods", RootReplyParser<EcosystemGetVerificationMethodsResponseDto>(EcosystemGetVerificationMethodsResponseDto::class.java))
        request.addParam("sid", sid)
        request.addParam("device_id", deviceId)
        val vkRequest = toApiCommand(request)
        vkRequest.isAnonymous = true
        vkRequest.allowNoAuth = true
        val response = RegistrationItemsHelper.track(
            ApiRequestExecutor.toObservable(vkRequest, SuperappApiCore.getApiManager(), null, null, "", false)
        )
        // Kind 0 makes MappingFunction cast the mapper's result to MethodSelectorModel, so any
        // other result type fails the stream with ClassCastException.
        val mapped = ObservableMap(response, MappingFunction(MethodsResponseMapper, 0))
        // The consumer's kind does not change its behaviour; each model goes straight to
        // SetCachedMethodsAction.
        val onNext = ConsumerAdapter(SetCachedMethodsAction, 0)
        return ObservableDoOnEach(mapped, onNext, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
    }

    fun sendOtpCallReset(sid: String): ObservableMap<*, *> {
        val deviceId = SuperappApiCore.getDeviceId()
        val request = ApiRequest("ecosystem.sendOtpCallReset", RootReplyParser<EcosystemSendOtpResponseDto>(EcosystemSendOtpResponseDto::class.java))
        request.addParam("sid", sid)
        request.addParam("device_id", deviceId)
        val vkRequest = toApiCommand(request)
        vkRequest.isAnonymous = true
        vkRequest.allowNoAuth = true
        val response = ApiRequestExecutor.toObservable(vkRequest, SuperappApiCore.getApiManager(), null, null, "", false)
        // If toLocalRange returns null, the !! throws inside map and the Observable delivers it as
        // onError; the email, push and SMS calls below work the same way.
        return ObservableMap(response, Function<EcosystemSendOtpResponseDto, Any> { SendOtpCallResetMapper(it)!! })
    }

    fun sendOtpEmail(sid: String): ObservableMap<*, *> {
        val deviceId = SuperappApiCore.getDeviceId()
        val request = ApiRequest("ecosystem.sendOtpEmail", RootReplyParser<EcosystemSendOtpResponseDto>(EcosystemSendOtpResponseDto::class.java))
        request.addParam("sid", sid)
        request.addParam("device_id", deviceId)
        val vkRequest = toApiCommand(request)
        vkRequest.isAnonymous = true
        vkRequest.allowNoAuth = true
        val response = ApiRequestExecutor.toObservable(vkRequest, SuperappApiCore.getApiManager(), null, null, "", false)
        return ObservableMap(response, Function<EcosystemSendOtpResponseDto, Any> { SendOtpEmailMapper(it)!! })
    }

    fun sendOtpPush(sid: String): ObservableMap<*, *> {
        val deviceId = SuperappApiCore.getDeviceId()
        val request = ApiRequest("ecosystem.sendOtpPush", RootReplyParser<EcosystemSendOtpResponseDto>(EcosystemSendOtpResponseDto::class.java))
        request.addParam("sid", sid)
        request.addParam("device_id", deviceId)
        val vkRequest = toApiCommand(request)
        vkRequest.isAnonymous = true
        vkRequest.allowNoAuth = true
        val response = ApiRequestExecutor.toObservable(vkRequest, SuperappApiCore.getApiManager(), null, null, "", false)
        return ObservableMap(response, Function<EcosystemSendOtpResponseDto, Any> { SendOtpPushMapper(it)!! })
    }

    fun sendOtpSms(sid: String): ObservableMap<*, *> {
        val deviceId = SuperappApiCore.getDeviceId()
        val request = ApiRequest("ecosystem.sendOtpSms", RootReplyParser<EcosystemSendOtpResponseDto>(EcosystemSendOtpResponseDto::class.java))
        request.addParam("sid", sid)
        request.addParam("device_id", deviceId)
        val vkRequest = toApiCommand(request)
        vkRequest.isAnonymous = true
        vkRequest.allowNoAuth = true
        val response = ApiRequestExecutor.toObservable(vkRequest, SuperappApiCore.getApiManager(), null, null, "", false)
        return ObservableMap(response, Function<EcosystemSendOtpResponseDto, Any> { SendOtpSmsMapper(it)!! })
    }

    /**
     * Does nothing when the feature is off or nothing is cached. Otherwise it stores a new model
     * built from a copied list that keeps every item whose type differs, so for items of types A,
     * B, A with type A, only B remains.
     */
    fun removeCachedMethod(type: VerificationMethodTypes) {
        if (SakFeatures.Type.FEATURE_VKC_SMARTFLOW_METHODS_CACHE.hasFeatureEnabled()) {
            cachedMethods?.let { cachedModel ->
                cachedMethods = MethodSelectorModel(
                    items = cachedModel.items
                        .toMutableList()
                        .apply { removeAllWhere(MethodTypeFilter(type)) }
                )
            }
        }
    }

    /**
     * A missing list gives empty items, and missing timeout or priority becomes 0, info "" and
     * canFallback false. A method whose name is null or matches no methodName throws
     * NullPointerException at !!, which fails the whole load.
     */
    private val MethodsResponseMapper: (Any?) -> Any? = { o ->
        val dto = o as EcosystemGetVerificationMethodsResponseDto
        MethodSelectorModel(
            items = dto.methods?.map { method ->
                MethodItemModel(
                    type = method.name?.let { name ->
                        VerificationMethodTypes.values().firstOrNull { it.methodName == name }
                    }!!,
                    timeout = method.timeout ?: 0,
                    priority = method.priority ?: 0,
                    info = method.info ?: "",
                    canFallback = method.canFallback ?: false
                )
            } ?: emptyList()
        )
    }

    /**
     * Each emission overwrites the cache, so the latest successful load wins.
     */
    private val SetCachedMethodsAction: (Any?) -> Unit = { o ->
        cachedMethods = o as MethodSelectorModel?
    }

    /**
     * The four send mappers all convert through toLocalRange; only the request that uses each one
     * differs.
     */
    private val SendOtpCallResetMapper: (Any?) -> Any? = { o ->
        (o as EcosystemSendOtpResponseDto).toLocalRange()
    }

    private val SendOtpEmailMapper: (Any?) -> Any? = { o ->
        (o as EcosystemSendOtpResponseDto).toLocalRange()
    }

    private val SendOtpPushMapper: (Any?) -> Any? = { o ->
        (o as EcosystemSendOtpResponseDto).toLocalRange()
    }

    private val SendOtpSmsMapper: (Any?) -> Any? = { o ->
        (o as EcosystemSendOtpResponseDto).toLocalRange()
    }

    /**
     * Matches items whose type equals the given one; removeCachedMethod hands it to removeAllWhere
     * on the copied list.
     */
    private class MethodTypeFilter(private val type: VerificationMethodTypes) : (MethodItemModel) -> Boolean {
        override fun invoke(p1: MethodItemModel): Boolean {
            return p1.type == type
        }
    }
}
