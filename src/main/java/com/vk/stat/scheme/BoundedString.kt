package com.vk.stat.scheme

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * A string field of a stat event that keeps its value passed through [filter]; Gson writes it as
 * the plain (filtered) string.
 */
@JsonAdapter(BoundedString.Adapter::class)
class BoundedString(private val filter: (String?) -> String?) {

    var value: String? = null
        private set

    fun setValue(value: String?) {
        this.value = filter(value)
    }

    class Adapter : TypeAdapter<BoundedString>() {
        override fun write(out: JsonWriter, bounded: BoundedString?) {
            out.value(bounded?.value)
        }

        override fun read(reader: JsonReader): BoundedString? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            return BoundedString { it }.apply { setValue(reader.nextString()) }
        }
    }
}
