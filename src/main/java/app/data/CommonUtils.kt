package app.data

import android.os.Parcel

/**
 * The parcel read of the SDK's DTOs. (The class stacked other libraries' own helpers under this
 * name: Compose's font flags, pager, velocity tracking, curve fitting and geometry, androidx.core's
 * argument checks, navigation's options builder, Kotlin's regex and equality internals,
 * kotlinx.coroutines' yield, Sentry's sample-rate check and guava's hash smearing; those libraries
 * hold them. Its supertype `com.vk.auth.satauth.h_2` had no member here and exists nowhere else.)
 */
open class CommonUtils {

    companion object {

        @JvmStatic
        fun readNonNullString(parcel: Parcel): String =
            parcel.readString() ?: throw NullPointerException()
    }

}
