/*
 * Maps an apps search response into a WebGroupMessageStatus that pairs the mapped app list with an
 * allowed flag.
 */
package com.vk.superapp.api.contract

import app.search.AppsSearchResponseDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.superapp.api.dto.app.AppListMapper
import kotlin.jvm.internal.FunctionReferenceImpl
import web.group.WebGroupMessageStatus

/**
 * Function reference that maps an [AppsSearchResponseDto] to a [WebGroupMessageStatus].
 */
internal class SearchResultMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val generated = p1 as AppsSearchResponseDto
        // The flag is true only for YES, so any other value, or null, gives false.
        val allowed = generated.allowed == BaseBoolIntDto.YES
        // A null id list is mapped as empty, and the total is passed to the app list mapper
        // unchanged.
        return WebGroupMessageStatus(
            AppListMapper.mapApps(generated.ids.orEmpty(), generated.total),
            allowed
        )
    }
}
