package com.vk.stat.scheme

import P5.a_2

/**
 * The list element type is Any, so items carry no static type.
 */
class ObjectListTypeToken : a_2<List<Any>>()
