package com.vk.stat.storage

import com.vk.dto.common.id.UserId

/**
 * One read of a table: [events] by user, the row ids read ([sizes]), the rows to drop unsent
 * ([ids]) and whether more rows wait ([more]).
 */
class EventBatch(
    val ids: List<Int>? = null,
    val sizes: List<Int>? = null,
    val events: Map<UserId, List<String>>? = null,
    val more: Boolean = false
)
