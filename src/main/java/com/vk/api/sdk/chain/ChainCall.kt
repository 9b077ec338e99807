package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager

/**
 * One link of a method call's chain: [a] runs it (and the links it wraps) and returns the result.
 */
abstract class ChainCall<T>(@JvmField val a: VKApiManager) {

    abstract fun a(args: ChainArgs): T
}
