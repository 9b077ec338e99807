package com.vk.dto.common.id

/** A real user's id is positive; the default 0 and negative ids stand for no user. */
fun UserId.isReal(): Boolean = value > 0
