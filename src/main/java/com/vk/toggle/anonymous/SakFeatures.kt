/*
 * Lists the sign-in kit's toggles as enum entries and answers whether each is on through one
 * shared AnonymousFeatureManager, which every entry queries by its lower-cased name.
 */
package com.vk.toggle.anonymous

import toggle.support.SupportedTogglesManager.KeyProvider

/**
 * The sign-in kit's toggles, read before the user signs in; each key is its name in lower case.
 */
object SakFeatures {

    @JvmStatic
    val managerSak = AnonymousFeatureManager(false) { false }

    /**
     * Each entry's name is its key, so renaming an entry changes the key looked up in the manager.
     */
    enum class Type : KeyProvider {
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
        VKC_ENTER_PROFILE_REDESING,
        VKC_SILENT_AUTH_SPEED_UP;

        /**
         * For example, FEATURE_STRONG_PASSWORD gives "feature_strong_password", and INVITE_LINKS
         * gives "invite_links".
         */
        override val key: String get() = name.lowercase()

        /**
         * Reads the state once, at the moment of the call.
         */
        fun hasFeatureEnabled(): Boolean = managerSak.isFeatureAvailable(this)

        /**
         * Returns the manager's stream for this entry, unlike the single read above.
         */
        fun observeFeatureEnabled() = managerSak.observeFeatureEnabled(this)
    }
}
