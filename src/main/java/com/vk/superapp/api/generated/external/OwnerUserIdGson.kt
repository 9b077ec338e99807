/*
 * Builds a new Gson on each invoke call that reads UserId through UserIdAdapter(true) and also
 * registers the JsonStringDto and boolean flag adapters.
 */
package com.vk.superapp.api.generated.external

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vk.dto.common.id.UserId
import app.json.JsonStringDto

internal object OwnerUserIdGson : () -> Gson {
    override fun invoke(): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(UserId::class.java, UserId.UserIdAdapter(true))
        builder.registerTypeAdapter(JsonStringDto::class.java, JsonStringDto.Adapter2())
        // Gson looks up adapters by exact type, so boxed and primitive Boolean each need an entry.
        builder.registerTypeAdapter(Boolean::class.javaObjectType, BooleanFlagAdapter())
        builder.registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanFlagAdapter())
        builder.disableHtmlEscaping()
        return builder.create()
    }
}
