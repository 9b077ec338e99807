package com.vk.superapp.api.core

import com.vk.api.sdk.VKApiManager
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.internal.requests.app.AlwaysTrueRequest

/**
 * A social API call kept in [WebPersistentRequestManager]'s queue until the server takes it: its
 * method and parameters, written through the [Serializer] so that the queue outlives the process.
 */
data class ScriptBuilder(val method: String, val params: Map<String, String>) : Serializer.StreamParcelableAdapter() {

    /** Sends the call through [manager]; throws when it fails. */
    fun execute(manager: VKApiManager) {
        val request = AlwaysTrueRequest(method)
        params.forEach { (name, value) -> request.put(name, value) }
        request.execute(manager)
    }

    override fun serializeTo(s: Serializer) {
        s.writeString(method)
        s.writeInt(params.size)
        params.forEach { (name, value) ->
            s.writeString(name)
            s.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<ScriptBuilder> {
            override fun createFromSerializer(s: Serializer): ScriptBuilder {
                val method = s.readString()!!
                val params = LinkedHashMap<String, String>()
                repeat(s.readInt()) { params[s.readString()!!] = s.readString()!! }
                return ScriptBuilder(method, params)
            }
        }
    }
}
