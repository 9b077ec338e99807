package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * The list element type is Any, so items carry no static type.
 */
class ObjectListTypeToken : a_2<List<Any>>()
