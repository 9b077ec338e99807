package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager

/**
 * One link of a method call's chain: [call] runs it (and the links it wraps) and returns the result.
 */
abstract class ChainCall<T>(@JvmField val manager: VKApiManager) {

    abstract fun call(args: ChainArgs): T
}
