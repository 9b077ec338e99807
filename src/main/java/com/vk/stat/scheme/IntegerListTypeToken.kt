/*
 * Captures List<Int> as a full generic type, so Gson keeps the element type.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class IntegerListTypeToken : TypeToken<kotlin.collections.List<kotlin.Int>>()
