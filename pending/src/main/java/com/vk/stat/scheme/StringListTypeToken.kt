package com.vk.stat.scheme

import P5.a_2

/**
 * Like ObjectListTypeToken, but with the list element type fixed to String.
 */
class StringListTypeToken : a_2<List<String>>()
