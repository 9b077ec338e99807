/*
 * Feeds Gson-parsed replies straight to the mapper functions, without a server, and checks the
 * model each one returns. The root helper unwraps the response field of a RootResponseDto for the
 * requested type.
 */
package com.vk.superapp.api.contract

import account.AccountAnonymousFeature
import account.AccountAnonymousToggles
import account.dto.AccountGetTogglesResponseDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.superapp.api.contract.mappers.AccountAuthMapper
import com.vk.superapp.api.generated.RootResponseDto
import com.vk.superapp.core.api.models.VkGender
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import runstats.RunEntry
import runsteps.RunStepsItem

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContractMappersTest {
    /**
     * The anonymous TypeToken subclass keeps T's type argument at runtime, so Gson builds
     * RootResponseDto of T. The result is null when the JSON has no response field.
     */
    private inline fun <reified T> root(json: String): T? =
        Gson().fromJson<RootResponseDto<T>>(json, object : TypeToken<RootResponseDto<T>>() {}.type).response

    @Test
    fun repliesMapToResults() {
        assertEquals(VkGender.FEMALE, GuessUserSexMapper(root<UtilsGuessUserSexResponseDto>("""{"response":{"sex":"female"}}""")!!))
        assertEquals(true, OkResponseChecker(root<BaseOkResponseDto>("""{"response":1}""")!!))
        // IsYesChecker is passed as a function: YES maps to true and NO to false.
        assertEquals(listOf(true, false), listOf(BaseBoolIntDto.YES, BaseBoolIntDto.NO).map(IsYesChecker))
    }

    @Test
    fun runStepsAndTogglesMapToTheirModels() {
        val steps = Gson().fromJson("""[{"date":"2024-03-05","steps":900,"distance":2500,"manual_distance":500}]""", Array<RunStepsItem>::class.java).toList()
        // The expected date is midnight of 2024-03-05 in the default time zone, in epoch
        // milliseconds, which is what the mapper must produce for that entry.
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse("2024-03-05")!!.time
        // distance 2500 becomes 2.5f and manual_distance 500 becomes 0.5f, so both are divided by
        // 1000. steps 900 is kept as is.
        assertEquals(listOf(RunEntry(900, 2.5f, day, 0, 0.5f)), VkRunEntriesMapper(VkRun())(steps))

        val toggles = Gson().fromJson("""{"version":3,"toggles":[{"id":"b","enabled":true,"value":"x"},{"id":"a","enabled":false}]}""", AccountGetTogglesResponseDto::class.java)
        val mapper = CredentialsMapAdapter(1, AccountAuthMapper(), AccountAuthMapper::class.java, "mapToggles", "", 0)
        // Toggles keep their order and version 3 is copied. Toggle "a" has no value, so its
        // feature carries null.
        assertEquals(AccountAnonymousToggles(3, listOf(AccountAnonymousFeature("b", true, "x"), AccountAnonymousFeature("a", false, null))), mapper(toggles))
    }
}
