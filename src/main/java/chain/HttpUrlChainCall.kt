package chain

import com.vk.api.external.ApiCallExecutor
import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.a_2
import com.vk.api.sdk.chain.b_2
import exceptions.ResponseParseException

/**
 * The innermost link of a call to a page of the OAuth host (e.g. passkey_begin): posts [call] with
 * the manager's client; the reply's fields are its [Result.params]. An API error object is thrown as
 * the executor throws it; an empty reply fails to parse.
 */
internal class HttpUrlChainCall(manager: VKApiManager, private val call: HttpUrlPostCall, private val name: String) : b_2<HttpUrlChainCall.Result>(manager) {

    class Result(val params: Map<String, String>)

    override fun a(args: a_2): Result {
        val json = ApiCallExecutor.execute(a.c(), call, args).json
            ?: throw ResponseParseException("Empty reply of ${name.ifEmpty { call.url }}")
        return Result(json.keys().asSequence().associateWith { json.optString(it) })
    }
}
