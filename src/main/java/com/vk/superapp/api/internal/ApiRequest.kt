package com.vk.superapp.api.internal

import app.support2.HeartbeatOrObservableCallable
import com.vk.api.external.InternalMethodCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import com.vk.dto.common.id.UserId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * A social API method call: its name, its parameters and how its reply object is read. Runs
 * through the manager's call chain.
 */
abstract class ApiRequest<T>(val method: String) : ApiCommand<T>() {

    val params = LinkedHashMap<String, String>()

    /** Sent anonymously: with the app's anonymous token, else its client id and secret, not the user's token. */
    @JvmField
    var isAnonymous = false

    /** A sign-up step's call: it may go before any user is signed in, carrying the sign-up funnel's stat params. */
    @JvmField
    var allowNoAuth = false

    @JvmField
    var includeStatParams = false

    /** The check hash of the token this call carries, sent as check_hash. */
    @JvmField
    var tokenCheckHash: String? = null

    /** The token's check sign, sent as check_sign. */
    @JvmField
    var tokenCheckSign: String? = null

    /** Marks of the contract calls (a call that needs the user, one not to repeat, one not to report); the call chain reads none. */
    @JvmField
    var authRequired = false

    @JvmField
    var noRetry = false

    @JvmField
    var isSilent = false

    /**
     * The account the call is made for (the modal sign-in sheet's pick); read by nothing, as the
     * kit sends every call with the signed-in user's token.
     */
    @JvmField
    var userId: UserId? = null

    /** Sends this call with [token] instead of the signed-in user's. */
    fun setAccessToken(token: String) = put("access_token", token)

    /** The API version this call is written for ("v"); null for the config's. */
    open fun getVersion(): String? = null

    abstract fun parseResponse(responseJson: JSONObject): T

    fun put(name: String, value: String) {
        params[name] = value
    }

    fun putParam(name: String, value: String?) {
        if (value != null) params[name] = value
    }

    fun addString(name: String, value: String?) = putParam(name, value)

    fun addParam(name: String, value: String) = put(name, value)

    fun addLong(value: Long, name: String) = put(name, value.toString())

    fun addInt(value: Int, name: String) = put(name, value.toString())

    fun addList(name: String, values: List<Any?>) = put(name, values.joinToString(","))

    fun addOwnerId(ownerId: UserId) = put("owner_id", ownerId.value.toString())

    /**
     * Sends this call through the kit's API manager when subscribed, on [scheduler], else on the io
     * scheduler, and emits its result; disposed while it is out, it ends quietly (see [quietCall]).
     */
    @Suppress("UNCHECKED_CAST")
    fun toObservable(scheduler: Scheduler?): Observable<T & Any> =
        quietCall { (HeartbeatOrObservableCallable(1, this) as Callable<T & Any>).call() }.subscribeOn(scheduler ?: Schedulers.io())

    override fun execute(manager: VKApiManager): T {
        val call = InternalMethodCall.Builder().method(method).forceAnonymous(isAnonymous)
        params.forEach { (k, v) -> call.args(k, v) }
        tokenCheckHash?.let { call.args("check_hash", it) }
        tokenCheckSign?.let { call.args("check_sign", it) }
        getVersion()?.let { call.args("v", it) }
        return manager.execute(call.build()) { parseResponse(it) }
    }
}

/**
 * Emits what [call] returns when subscribed. A call disposed while it is out ends quietly, as
 * ApiCallOnSubscribe does: its error is dropped and the thread's interrupt cleared.
 */
fun <T : Any> quietCall(call: () -> T): Observable<T> =
    Observable.create { emitter ->
        try {
            emitter.onNext(call())
            emitter.onComplete()
        } catch (error: Throwable) {
            emitter.tryOnError(error)
        } finally {
            Thread.interrupted()
        }
    }
