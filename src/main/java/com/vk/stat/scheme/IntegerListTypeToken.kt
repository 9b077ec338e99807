package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * The subclass records List<Int> in its generic superclass signature, which erasure would
 * otherwise drop at runtime.
 */
class IntegerListTypeToken : a_2<kotlin.collections.List<kotlin.Int>>()
