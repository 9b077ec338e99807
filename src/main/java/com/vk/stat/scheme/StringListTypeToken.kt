package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as a_2

/**
 * Like ObjectListTypeToken, but with the list element type fixed to String.
 */
class StringListTypeToken : a_2<List<String>>()
