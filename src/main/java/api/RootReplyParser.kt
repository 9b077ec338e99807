package api

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.RootResponseDto
import java.lang.reflect.Type

/** Reads a method's reply ({"response": ...}) as its [type]: the shared body of the methods' reply parsers. */
open class RootReplyParser<T>(private val type: Type) : ResponseParser<T> {
    override fun parse(source: JsonReader): T =
        GsonHolder.gson.fromJson<RootResponseDto<T>>(
            source,
            TypeToken.getParameterized(RootResponseDto::class.java, type).type,
        ).response!!
}
