package com.vk.auth.satauth

import android.os.Looper
import authapi.ValidateSuperAppTokenResponse
import com.vk.api.sdk.exceptions.ApiException
import com.vk.superapp.api.dto.account.ProfileShortInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import io.reactivex.rxjava3.core.Single
import stubs.social.SocialStandInTest

/**
 * The super-app token check SatAuthController starts (ProfileShortInfoWithSATProvider), in the
 * started app against the social stand-in. A sandbox of its own: the kit keeps the API config it
 * reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.satauth"])
class SuperAppTokenValidationTest : SocialStandInTest() {
    private val data = ProfileProviderData(ProfileShortInfo(5, "Ann", "Lee", "+7900", null, null, null, null), "sat-1")

    @Test
    fun theTokenIsValidatedAndItsAnswerPairedWithTheProfile() {
        server.answer("auth.validateSuperAppToken", """{"need_password":true,"token":"next-sid"}""")

        val (response, sent) = await(ProfileShortInfoWithSATProvider().validateSuperAppToken(data))

        assertEquals(ValidateSuperAppTokenResponse(needPassword = true, token = "next-sid"), response)
        assertSame(data, sent)
        assertEquals("sat-1", server.calls.last { it.method == "auth.validateSuperAppToken" }.params["token"])
    }

    // A token the API rejects as SAT: the profile is loaded again for a new token; the host has
    // none, so the rejection comes back. Any other error comes back at once.
    @Test
    fun aRejectedTokenIsRetriedOnlyWhenTheHostHasAnother() {
        server.error("auth.validateSuperAppToken", 100, "SAT is invalid")
            .answer("account.getProfileShortInfo", """{"user_id":5,"first_name":"Ann"}""")
        server.calls.clear()

        val rejected = runCatching { await(ProfileShortInfoWithSATProvider().validateSuperAppToken(data)) }.exceptionOrNull()

        assertEquals(100, (rejected as ApiException).code)
        assertEquals(listOf("auth.validateSuperAppToken", "account.getProfileShortInfo"), requests())

        server.error("auth.validateSuperAppToken", 5, "User authorization failed")
        server.calls.clear()
        val failed = runCatching { await(ProfileShortInfoWithSATProvider().validateSuperAppToken(data)) }.exceptionOrNull()

        assertEquals(5, (failed as ApiException).code)
        assertEquals(listOf("auth.validateSuperAppToken"), requests())
    }

    // The started app's stats engine sends its events to the same stand-in on its own schedule.
    private fun requests() = server.calls.map { it.method }.filter { it != "statEvents.addSAKMobile" }

    // The profile is loaded through the main thread, so it is idled while the check runs.
    private fun <T : Any> await(single: Single<T>): T {
        var result: Result<T>? = null
        single.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        val end = System.currentTimeMillis() + 10_000
        while (result == null) {
            check(System.currentTimeMillis() < end) { "no answer" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!.getOrThrow()
    }
}
