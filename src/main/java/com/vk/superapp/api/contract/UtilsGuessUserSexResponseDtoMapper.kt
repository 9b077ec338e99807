package com.vk.superapp.api.contract

import api.ResponseParser
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.RootResponseDto

/** Reads utils.guessUserSex's reply ({"response": {"sex": ...}}). */
internal class UtilsGuessUserSexResponseDtoMapper : ResponseParser<UtilsGuessUserSexResponseDto> {
    override fun parse(source: JsonReader): UtilsGuessUserSexResponseDto =
        GsonHolder.gson.fromJson<RootResponseDto<UtilsGuessUserSexResponseDto>>(
            source,
            TypeToken.getParameterized(RootResponseDto::class.java, UtilsGuessUserSexResponseDto::class.java).type,
        ).response!!
}
