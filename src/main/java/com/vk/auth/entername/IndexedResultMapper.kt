package com.vk.auth.entername

import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import kotlin.jvm.functions.Function1
import app.model.AppItemModel

@Suppress("UNCHECKED_CAST")
class IndexedResultMapper(val callback: Function1<Any?, Any?>, val type: Int) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    /**
     * Casts by type; values other than 0 and 1 expect VkRestoreConfirmInstantResult. A null
     * result throws (RxJava streams carry no null).
     */
    override fun apply(t: Any): Any = when (type) {
        0 -> callback(t) as String
        1 -> callback(t) as AppItemModel
        else -> callback(t) as VkRestoreConfirmInstantResult
    }
}
