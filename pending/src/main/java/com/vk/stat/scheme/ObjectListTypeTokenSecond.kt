package com.vk.stat.scheme

import P5.a_2

/**
 * Same type argument as ObjectListTypeToken; the two differ only in class name.
 */
class ObjectListTypeTokenSecond : a_2<List<Any>>()
