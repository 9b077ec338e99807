/*
 * Gson type token capturing List<Any>, so the generic type survives erasure.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<List<Any>>()
