package check

import com.vk.api.external.ApiCallExecutor
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.okhttp.OkHttpExecutor
import com.vk.superapp.core.api.models.OAuthResponse
import exceptions.ResponseParseException

/**
 * The innermost link of a sign-in request's chain: posts [call] with the executor's client and
 * reads the token endpoint's reply. An API error object is thrown as the executor throws it.
 */
internal class PreRequestAvailabilityCheck(
    manager: VKApiManager,
    private val executor: OkHttpExecutor,
    private val call: HttpUrlPostCall
) : ChainCall<OAuthResponse>(manager) {

    override fun call(args: ChainArgs): OAuthResponse {
        val json = ApiCallExecutor.execute(executor, call, args).json
            ?: throw ResponseParseException("Empty reply of ${call.url}")
        return OAuthResponse(json)
    }
}
