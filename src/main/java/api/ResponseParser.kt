package api

import com.google.gson.stream.JsonReader

/** Reads a method's whole reply ({"response": ...}) from [source] into the method's result. */
fun interface ResponseParser<T> {
    fun parse(source: JsonReader): T
}
