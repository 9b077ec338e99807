package com.vk.superapp.api.contract

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.superapp.api.generated.RootResponseDto
import com.vk.superapp.core.api.models.VkGender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContractMappersTest {
    private inline fun <reified T> root(json: String): T? =
        Gson().fromJson<RootResponseDto<T>>(json, object : TypeToken<RootResponseDto<T>>() {}.type).response

    @Test
    fun repliesMapToResults() {
        assertEquals(VkGender.FEMALE, GuessUserSexMapper(root<UtilsGuessUserSexResponseDto>("""{"response":{"sex":"female"}}""")!!))
        assertEquals(true, OkResponseChecker(root<BaseOkResponseDto>("""{"response":1}""")!!))
        assertEquals(listOf(true, false), listOf(BaseBoolIntDto.YES, BaseBoolIntDto.NO).map(IsYesChecker))
    }
}
