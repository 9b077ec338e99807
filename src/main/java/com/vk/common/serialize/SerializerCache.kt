package com.vk.common.serialize

import android.os.Parcel
import com.vk.superapp.api.core.SuperappApiCore
import io.reactivex.rxjava3.core.Observable
import java.io.File

/**
 * Values kept by key in the kit application's files ("serializer_cache/<key>"), written as a
 * [Parcel]: strings, numbers, lists and the [com.vk.core.serialize.Serializer]'s parcelables.
 */
object SerializerCache {

    /** The value stored under [key]; fails (as with no value) when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String): Observable<T> = Observable.fromCallable { read(key) as T }

    @Synchronized
    fun set(key: String, value: Any?) {
        val parcel = Parcel.obtain()
        try {
            parcel.writeValue(value)
            file(key).apply { parentFile?.mkdirs() }.writeBytes(parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    @Synchronized
    private fun read(key: String): Any? {
        val file = file(key)
        if (!file.exists()) return null
        val bytes = file.readBytes()
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return parcel.readValue(SerializerCache::class.java.classLoader)
        } finally {
            parcel.recycle()
        }
    }

    private fun file(key: String) = File(SuperappApiCore.config.application.filesDir, "serializer_cache/$key")
}
