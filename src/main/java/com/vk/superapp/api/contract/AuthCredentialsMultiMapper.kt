package com.vk.superapp.api.contract

import com.vk.api.generated.auth.dto.AuthGetCredentialsForServiceMultiErrorDto
import app.auth.dto.AuthGetCredentialsForServiceMultiResponseDto
import com.vk.api.generated.auth.dto.AuthGetCredentialsForServiceMultiSuccessDto
import com.vk.api.generated.auth.dto.AuthSilentTokenDto
import app.auth.AuthCredentialsMultiResponse
import app.auth.AuthSilentTokenIndexed
import app.auth.AuthSilentTokenIndexedError
import app.auth.AuthSilentTokenModel

internal object AuthCredentialsMultiMapper {

    /**
     * Kept as a lambda value so it can be passed directly wherever a function from the response
     * DTO is expected.
     */
    val CREDENTIALS_MAPPER = { authCredentialsMultiResponseDto: AuthGetCredentialsForServiceMultiResponseDto ->
        authCredentialsMultiResponseDto.toDomainModel()
    }

    private fun AuthGetCredentialsForServiceMultiResponseDto.toDomainModel(): AuthCredentialsMultiResponse {
        return AuthCredentialsMultiResponse(
            success = success.map { it.toDomainModel() },
            errors = errors.map { it.toDomainModel() }
        )
    }

    private fun AuthGetCredentialsForServiceMultiSuccessDto.toDomainModel(): AuthSilentTokenIndexed {
        return AuthSilentTokenIndexed(
            index = index,
            token = token.toDomainModel()
        )
    }

    private fun AuthGetCredentialsForServiceMultiErrorDto.toDomainModel(): AuthSilentTokenIndexedError {
        return AuthSilentTokenIndexedError(
            index = index,
            description = description
        )
    }

    /**
     * Copies each token field one to one, with no conversion and no defaults.
     */
    private fun AuthSilentTokenDto.toDomainModel(): AuthSilentTokenModel {
        return AuthSilentTokenModel(
            token = token,
            firstName = firstName,
            lastName = lastName,
            uuid = uuid,
            ttl = ttl,
            expires = expires,
            photo50 = photo50,
            photo100 = photo100,
            photo200 = photo200,
            photoBase = photoBase,
            phone = phone,
            email = email,
            userHash = userHash,
            appServiceId = appServiceId,
            weight = weight
        )
    }
}
