package requests

import api.RequestSpec
import api.request.VersionedApiRequest
import com.google.gson.stream.JsonReader
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import com.vk.superapp.api.internal.ApiRequest
import java.io.StringReader

/**
 * The call that sends [request] (its method and its parameters as they are now) through the SDK's
 * API manager, in the API version the SDK's methods are written for; the request's parser reads the
 * reply.
 */
fun <T> toApiCommand(request: RequestSpec<T>): VersionedApiRequest<T> =
    VersionedApiRequest("5.236", { reply -> request.responseParser.parse(JsonReader(StringReader(reply.toString()))) }, request.methodName).apply {
        request.params.forEach { (name, value) -> put(name, value) }
    }

/**
 * Readies a sign-up step's call, which runs before any user is signed in: it carries the sign-up
 * funnel's stat params and is sent anonymously.
 */
fun configureRequest(request: ApiRequest<*>) {
    RegistrationStatParamsFactory.create().forEach { (name, value) -> request.put(name, value) }
    request.isAnonymous = true
    request.allowNoAuth = true
    request.includeStatParams = true
}

/** Sends [request] with the signed-in user's token. */
fun applyUserAuth(request: ApiRequest<*>) {
    request.isAnonymous = false
}

/** Sends [request] anonymously (the app's anonymous token, else its client id and secret). */
fun applyAnonymousAuth(request: ApiRequest<*>) {
    request.isAnonymous = true
}
