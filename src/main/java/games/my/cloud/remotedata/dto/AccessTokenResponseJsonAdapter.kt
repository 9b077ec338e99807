/*
 * Converts AccessTokenResponse to and from a JSON object with the keys access_token, refresh_token
 * and expires_in. Reading tracks in a bit mask which keys appeared. When all three appear, it
 * calls the plain constructor. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, and caches that constructor for later calls. Unknown keys are skipped, and writing
 * emits all three keys in a fixed order.
 */
package games.my.cloud.remotedata.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Адаптер для параметра, переданного из сети
 */
class AccessTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccessTokenResponse>() {

    private val options = JsonReader.Options.of("access_token", "refresh_token", "expires_in")

    private val stringNullableAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "accessToken")
    /**
     * javaObjectType asks for the boxed Long adapter, so a JSON null can yield a null expiresIn
     * instead of failing.
     */
    private val longNullableAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "expiresIn")

    @Volatile
    private var constructorRef: Constructor<AccessTokenResponse>? = null

    override fun fromJson(reader: JsonReader): AccessTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = null

        // Starts with every bit set. Keys 0, 1 and 2 clear bits 1, 2 and 4. A key counts as
        // present even when its value is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringNullableAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    refreshToken = stringNullableAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    expiresIn = longNullableAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its three low bits cleared, meaning all three keys were read. Example:
        // only access_token gives -1 and ~1 = -2, so the synthetic constructor is used instead.
        if (mask == -8) {
            return AccessTokenResponse(
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresIn = expiresIn,
            )
        } else {
            // This looks up the synthetic constructor with the three fields, an int mask and the
            // default-constructor marker. Each parameter whose bit is still set in the mask takes
            // its declared default, which is null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AccessTokenResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }
            // The trailing null fills the marker parameter, which exists only to tell this
            // constructor apart from the others.
            return localConstructor.newInstance(
                accessToken,
                refreshToken,
                expiresIn,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws. Null fields are still passed to the nullable adapters instead of being
     * skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: AccessTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringNullableAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        stringNullableAdapter.toJson(writer, value_.refreshToken)
        writer.name("expires_in")
        longNullableAdapter.toJson(writer, value_.expiresIn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccessTokenResponse)"

}
