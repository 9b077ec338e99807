/*
 * Lets toggles be read before login: a blank user id in the default source becomes "anonymous",
 * and syncIfEmpty applies local toggles while the sync state is still Empty. In non-release
 * builds, a logged-in read of a toggle outside anonymousFeatures posts LoggedInAccessError to the
 * UI thread, where it throws.
 */
package com.vk.toggle.anonymous

import android.text.TextUtils
import com.vk.core.apps.BuildInfo
import com.vk.core.util.UiThreadUtils
import com.vk.toggle.anonymous.SakFeatures.Type.*
import com.vk.toggle.internal.ToggleManager
import com.vk.toggle.internal.ToggleManager.InvalidToggleKeyException
import com.vk.toggle.internal.ToggleManager.Source
import com.vk.toggle.internal.ToggleManager.Sync
import kotlin.concurrent.read
import toggle.support.SupportedTogglesManager.KeyProvider

/**
 * isLoggedIn is called on every isFeatureAvailable call; alwaysSync lets syncIfEmpty load even
 * when force is true.
 */
class AnonymousFeatureManager(private val alwaysSync: Boolean, private val isLoggedIn: () -> Boolean) : ToggleManager() {

    @Synchronized
    override fun applyDefaultSource(source: Source) {
        // TextUtils.isEmpty treats null and "" alike, so both get the "anonymous" id.
        if (TextUtils.isEmpty(source.userId)) {
            super.applyDefaultSource(source.copy(userId = "anonymous"))
        } else {
            super.applyDefaultSource(source.copy())
        }
    }

    override fun isFeatureAvailable(type: KeyProvider): Boolean {
        if (isLoggedIn()) {
            if (BuildInfo.isRelease().not() && !anonymousFeatures.contains(type)) {
                // Only posts to the UI thread, so this call still returns the base value and the
                // error is thrown there instead.
                UiThreadUtils.runOnUiThread(LoggedInAccessError(type))
            }
        }
        return super.isFeatureAvailable(type)
    }

    fun syncIfEmpty(force: Boolean) {
        // The state is read under the read lock, and the decision is made after that lock is
        // released.
        stateProtector.read {
            syncState == Sync.Empty
        }.let { needFetch ->
            if (needFetch && (alwaysSync || !force)) {
                synchronized(this) {
                    val localToggles = readLocalToggles()
                    // Keys with leading or trailing whitespace are rejected
                    val invalidToggle = localToggles.toggles.firstOrNull { it.key.trim() != it.key }
                    if (invalidToggle != null) {
                        throw InvalidToggleKeyException(invalidToggle.key)
                    }
                    // Toggles are applied only after every key passed the check; one bad key
                    // aborts the whole batch.
                    applyToggles(featureSource.resolve(localToggles))
                }
            }
        }
    }

    companion object {
        private val anonymousFeatures: List<KeyProvider> =
            listOf(
                FEATURE_TEST_ANONYMOUS_TOGGLE,

                FEATURE_STRONG_PASSWORD,
                FEATURE_VKC_SMARTFLOW_METHODS_CACHE,
                FEATURE_SIGN_ANONYMOUS_TOKEN,
                FEATURE_COM_BUSINESS_REGISTRATION,
                FEATURE_VKC_LIBVERIFY_CALLIN_AUTH,
                FEATURE_VKC_LIBVERIFY_CALLIN_REG,
                FEATURE_VKC_AVAILABLE_OAUTH_LIST,
                FEATURE_VKC_SHOW_FOREIGN_OAUTH_HINT,
                FEATURE_IM_CREATE_EDU_PROFILE_BUTTON,
                FEATURE_CORE_COMPANION_DEVICE_ID,
                FEATURE_CORE_PUSH_ONBOARDING,
                FEATURE_VKC_AUTH_JS_BRIDGE_ANDROID,
                FEATURE_VKC_OAUTH_DI,

                FEATURE_CHOOSE_HOST,
                VKC_SOUND_CAPTCHA_UX,

                FEATURE_IM_PUSHES_REFACTORING,
                INVITE_LINKS,
                LOGOUT_DEBOUNCE,
                FEATURE_VKM_SESSION_MANAGEMENT,
                VKC_CREATE_ACCOUNT,
                VKC_AUTH_ROUTER_WITH_REPLACE,
                FEATURE_VKM_MULTI_ACCOUNT,
                FEATURE_VKM_MULTI_ACCOUNT_BETA,
                VKC_ENTER_PROFILE_REDESING
            )
    }
}
