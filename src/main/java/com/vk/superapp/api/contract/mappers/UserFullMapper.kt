/*
 * Turns full user DTOs into AppProfile objects, either one at a time or as a list, and leaves
 * image mapping to the given ApiMapper.
 */
package com.vk.superapp.api.contract.mappers

import support.ApiMapper
import profile.AppProfile
import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.api.generated.users.dto.UsersUserFullDto

class UserFullMapper(private val apiMapper: ApiMapper) {
    fun mapUser(dto: UsersUserFullDto): AppProfile {
        // The first name falls back to the nickname and then to an empty string, and the last name
        // falls back to the maiden name. The flags are true only when explicitly true, so an
        // online value of null gives false.
        return AppProfile(
            id = dto.id,
            firstName = dto.firstName ?: dto.nickname ?: "",
            lastName = dto.lastName ?: dto.maidenName ?: "",
            isFemale = dto.sex == BaseSexDto.FEMALE,
            isOnline = dto.online == true,
            isVerified = dto.verified == true,
            image = apiMapper.mapImage(dto),
            access = dto.cover?.title
        )
    }

    fun mapUsers(generated: List<UsersUserFullDto>): ArrayList<AppProfile> {
        // The list is presized to the input size and keeps the input order.
        return generated.mapTo(ArrayList(generated.size)) { mapUser(it) }
    }
}
