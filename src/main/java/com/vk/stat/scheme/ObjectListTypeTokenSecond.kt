/*
 * A second Gson type token capturing the same List<Any> type.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class ObjectListTypeTokenSecond : TypeToken<List<Any>>()
