/*
 * Builds a new Gson on each invoke call, set up like OwnerUserIdGson except that UserIdAdapter
 * gets false.
 */
package com.vk.superapp.api.generated.external

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vk.dto.common.id.UserId
import app.json.JsonStringDto

internal object PlainUserIdGson : () -> Gson {
    override fun invoke(): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(UserId::class.java, UserId.UserIdAdapter(false))
        builder.registerTypeAdapter(JsonStringDto::class.java, JsonStringDto.Adapter2())
        builder.registerTypeAdapter(Boolean::class.javaObjectType, BooleanFlagAdapter())
        builder.registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanFlagAdapter())
        // Characters such as < and & are written as-is instead of as unicode escapes.
        builder.disableHtmlEscaping()
        return builder.create()
    }
}
