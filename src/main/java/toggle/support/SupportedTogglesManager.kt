/*
 * A singleton ToggleManager that also declares the toggle model. A Toggle holds a key, an on flag
 * and an optional comma-separated value. SupportedToggles pairs a version with a list of toggles,
 * which a ToggleSourceFactory turns into an Observable.
 */
package toggle.support

import com.vk.toggle.internal.ToggleManager
import io.reactivex.rxjava3.core.Observable

object SupportedTogglesManager : ToggleManager() {

    /**
     * Returns this same object, typed as its base class.
     */
    val manager: ToggleManager get() = this

    data class SupportedToggles(
            val version: Int,
            val toggles: List<Toggle>
    )

    open class Toggle(
            val key: String,
            val enabled: Boolean,
            val value: String?
    ) {
        constructor(key: String) : this(key, false, null)

        /** No key, off and with no value: the base of a toggle source (DebugFeatures). */
        constructor() : this("")

        fun intValues(): IntArray? =
            stringValues()?.map { it.toInt() }?.toIntArray()

        /**
         * A disabled toggle or a null value gives null. Otherwise items are trimmed and trailing
         * empty ones dropped, so " a, b,," yields [a, b].
         */
        fun stringValues(): List<String>? {
            if (!enabled) return null
            return try {
                value?.split(',')?.map { it.trim() }?.dropLastWhile { it.isEmpty() }
            } catch (e: Exception) {
                null
            }
        }

        final override fun toString(): String {
            return "Toggle(key='$key', enable=$enabled, value=$value)"
        }
    }

    interface ToggleSourceFactory {
        fun fetchToggles(toggles: SupportedToggles): Observable<SupportedToggles>
    }

    interface KeyProvider {
        val key: String
    }
}
