package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * Same type argument as ObjectListTypeToken; the two differ only in class name.
 */
class ObjectListTypeTokenSecond : a_2<List<Any>>()
