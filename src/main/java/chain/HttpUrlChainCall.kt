package chain

import com.vk.api.external.ApiCallExecutor
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.exceptions.ApiException
import com.vk.superapp.core.api.models.OAuthResponse
import exceptions.ResponseParseException

/**
 * The innermost link of a call to a page of the OAuth host (e.g. passkey_begin, a mini app's token):
 * posts [call] with the manager's client; the reply is read as an [OAuthResponse], its fields also
 * as [OAuthResponse.params]. An API error object is thrown as the executor throws it; an OAuth error
 * ("error", "error_description") as an [ApiException] with no code (the error as its method, as
 * OAuthResultMapper throws it; a 2xx code would read as scopes to ask for); an empty reply fails to
 * parse. [accessToken] is the token the call is made with ("" or null for none).
 */
internal class HttpUrlChainCall(manager: VKApiManager, private val call: HttpUrlPostCall, val accessToken: String?) : ChainCall<OAuthResponse>(manager) {

    override fun call(args: ChainArgs): OAuthResponse {
        val json = ApiCallExecutor.execute(manager.okHttpExecutor(), call, args).json
            ?: throw ResponseParseException("Empty reply of ${call.url}")
        return OAuthResponse(json).also {
            if (it.error.isNotEmpty()) throw ApiException(0, it.error, it.errorDescription, it.fields)
        }
    }
}
