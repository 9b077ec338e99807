package com.my.tracker.obfuscated

/**
 * Stand-in of the attribution SDK's value processor (the SDK is not part of the app): it keeps
 * the last value handed to it.
 */
class TrackerProcessor {
    @Volatile
    var value: String? = null
        private set

    companion object {
        @JvmStatic
        fun processValue(processor: TrackerProcessor, value: String) {
            processor.value = value
        }
    }
}
