/*
 * Each call builds a new ProfileWrapper around a fresh ApiMapper(14), and nothing is cached.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.ProfileWrapper
import support.ApiMapper

private class FriendsMapperFactory : Function0<ProfileWrapper> {
    override fun invoke(): ProfileWrapper = ProfileWrapper(ApiMapper(14))
}
