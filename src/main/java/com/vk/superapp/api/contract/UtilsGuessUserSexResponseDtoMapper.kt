package com.vk.superapp.api.contract

import api.RootReplyParser
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto

/** Reads utils.guessUserSex's reply ({"response": {"sex": ...}}). */
internal class UtilsGuessUserSexResponseDtoMapper :
    RootReplyParser<UtilsGuessUserSexResponseDto>(UtilsGuessUserSexResponseDto::class.java)
