package com.vk.core.util

/**
 * Holds a value that may be null, so it can travel through Rx streams that refuse null items.
 */
class OptionalValue<T>(val value: T?)
