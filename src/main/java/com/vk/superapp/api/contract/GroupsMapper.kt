/*
 * Turns a groups-by-id response into a list of WebGroupInfo, acting as a one-argument function
 * bound to a GroupsResponseMapper receiver.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.GroupsResponseMapper
import groups.dto.GroupsGetByIdObjectResponseDto
import kotlin.jvm.internal.FunctionReferenceImpl
import web.group.WebGroupInfo

class GroupsMapper(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val response = p1 as GroupsGetByIdObjectResponseDto
        // The bound mapper has to be present.
        receiver as GroupsResponseMapper
        // A null groups list throws IllegalArgumentException, while an empty list maps to an empty
        // result.
        val groups = response.groups ?: throw IllegalArgumentException("There isn't group in response")
        return groups.map {
            val id = it.id.value
            // A missing name or photo becomes an empty string, and a missing closed flag becomes
            // 0.
            val name = it.name ?: ""
            val photo = it.photo ?: ""
            val isClosed = it.isClosed?.value ?: 0
            WebGroupInfo(isClosed, name, photo, id)
        }
    }
}
