package com.vk.accountmanager.domain.interactor

import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.content.pm.Signature
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.vk.accountmanager.data.AccountManagerData
import com.vk.accountmanager.di.AccountManagerComponent
import com.vk.api.sdk.auth.AccountProfileType
import bridges.SuperappBridges
import com.vk.superapp.bridges.AccountBridge
import com.vk.superapp.bridges.LogoutReason
import com.vk.di.getComponent
import com.vk.dto.common.id.UserId
import games.my.cloud.ThisApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scopes.ScopeHolder

/** sdk-system-account: removing the app's system account (the system binds the authenticator service) signs its user out. */
@RunWith(RobolectricTestRunner::class)
class VkAccountAuthenticatorServiceTest {

    @Test
    fun removingTheSystemAccountSignsItsUserOut() {
        val app = ApplicationProvider.getApplicationContext<ThisApp>()
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        // the tokens are encrypted with a key over the app's signature
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b0c0d"))
        // the kit's auth bridge, listened to: its own sign-out needs the session store, which nothing registers yet
        val loggedOut = mutableListOf<Pair<LogoutReason, UserId>>()
        val kitBridge = SuperappBridges.authBridge
        SuperappBridges.authBridge = object : AccountBridge by kitBridge {
            override fun logout(reason: LogoutReason, uid: UserId) {
                loggedOut += reason to uid
            }
        }
        val account = getComponent(ScopeHolder.wrap(this), AccountManagerComponent::class).accountManagerRepository().getAccount(
            AccountManagerData(UserId(5), "ann@example.org", "token-5", null, 3600, null, 1_000L, 0, "", AccountProfileType.NORMAL, null)
        )!!
        val results = mutableListOf<Bundle>()
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(result: Bundle) {
                results += result
            }
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) = error("$errorCode $errorMessage")
        }

        val binder = Robolectric.setupService(VkAccountAuthenticatorService::class.java)
            .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        IAccountAuthenticator.Stub.asInterface(binder).getAccountRemovalAllowed(response, account)

        assertTrue(results.single().getBoolean(AccountManager.KEY_BOOLEAN_RESULT))
        assertEquals(listOf(LogoutReason.USER to UserId(5)), loggedOut)
    }
}
