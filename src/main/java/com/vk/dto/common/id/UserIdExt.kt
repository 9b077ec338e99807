package com.vk.dto.common.id

/** An id of a signed-up user: above zero (DEFAULT and community ids are not). */
fun UserId.isReal(): Boolean = value > 0
