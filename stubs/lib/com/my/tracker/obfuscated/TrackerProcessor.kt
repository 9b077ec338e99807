package com.my.tracker.obfuscated

/**
 * Stand-in of the attribution SDK's value processor (the SDK is not part of the app): it keeps
 * the last value handed to it, and the last items handed to each group.
 */
class TrackerProcessor {
    @Volatile
    var value: String? = null
        private set

    /** A named group of items. */
    class Group(val name: String)

    val items: MutableMap<Group, List<String>> = java.util.concurrent.ConcurrentHashMap()

    companion object {
        @JvmStatic
        fun processItems(processor: TrackerProcessor, group: Group, items: List<String>) {
            processor.items[group] = items
        }

        @JvmStatic
        fun processValue(processor: TrackerProcessor, value: String) {
            processor.value = value
        }
    }
}
