package com.vk.dto.common.id

/** A real user's id is positive; the default 0 and negative ids stand for no user. */
fun UserId.isReal(): Boolean = value > 0

/** A set id: anything but the default 0. */
val UserId.isValid: Boolean get() = value != 0L
