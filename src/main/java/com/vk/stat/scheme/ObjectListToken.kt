/*
 * Subclasses TypeToken so Gson can read List<Any> at runtime.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class ObjectListToken : TypeToken<List<Any>>()
