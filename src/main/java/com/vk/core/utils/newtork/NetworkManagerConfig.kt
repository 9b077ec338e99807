/*
 * Immutable switches built through a chaining builder. By default the builder leaves the feature
 * enabled and internet-availability checking off.
 */
package com.vk.core.utils.newtork

class NetworkManagerConfig(
    val isEnabled: Boolean,
    val isEnabledCheckInternetAvailability: Boolean
) {

    class Builder {
        private var isEnabled: Boolean = true
        private var isEnabledCheckInternetAvailability: Boolean = false

        fun build(): NetworkManagerConfig {
            return NetworkManagerConfig(
                isEnabled = isEnabled,
                isEnabledCheckInternetAvailability = isEnabledCheckInternetAvailability
            )
        }

        /**
         * Each setter changes only its own flag and returns the same builder, so calls can be
         * chained before build.
         */
        fun setIsEnabledCheckInternetAvailability(isEnabledCheckInternetAvailability: Boolean): Builder {
            this.isEnabledCheckInternetAvailability = isEnabledCheckInternetAvailability
            return this
        }

        fun setIsEnabled(isEnabled: Boolean): Builder {
            this.isEnabled = isEnabled
            return this
        }
    }
}
