/*
 * Builds a new UserFullMapper wrapping ApiMapper(14) on each call, for Users' lazy mapper.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.UserFullMapper
import support.ApiMapper

internal object UsersMapperFactory : () -> UserFullMapper {
    override fun invoke(): UserFullMapper {
        return UserFullMapper(ApiMapper(14))
    }
}
