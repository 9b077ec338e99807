/*
 * String-resource sets for the passkey dialog, arranged as a sealed hierarchy. Action configs
 * share one fixed title and add primary and secondary button texts plus a stats screen, while the
 * fallback config carries only a title and a description. Each concrete class exposes a DEFAULT
 * instance, and the presenter passes these to the view's showCheckInfo.
 */
package com.vk.auth.passkey

import androidx.annotation.StringRes
import com.vk.stat.sak.scheme.SchemeStatSak
import games.my.cloud.R

sealed class PasskeyDialogConfig(
    @param:StringRes val titleRes: Int,
    @param:StringRes val descriptionRes: Int
) {

    /**
     * descriptionRes is a plain parameter that is only forwarded to the parent, which holds the
     * property.
     */
    sealed class ActionConfig(
        @StringRes descriptionRes: Int,
        @param:StringRes val primaryTextRes: Int,
        val statsScreen: SchemeStatSak.EventScreen
    ) : PasskeyDialogConfig(
        titleRes = R.string.vk_passkey_dialog_title,
        descriptionRes = descriptionRes
    ) {
        // Every action dialog shares the same secondary button text
        @StringRes
        val secondaryTextRes: Int = R.string.vk_passkey_secondary

        /**
         * The default and restore DEFAULT instances differ only in description and primary text,
         * and both report the OTHER stats screen.
         */
        class DefaultActionConfig(descriptionRes: Int, primaryTextRes: Int, statsScreen: SchemeStatSak.EventScreen) : ActionConfig(descriptionRes, primaryTextRes, statsScreen) {
            companion object {

                @JvmField
                val DEFAULT = DefaultActionConfig(
                    descriptionRes = R.string.vk_passkey_default_description,
                    primaryTextRes = R.string.vk_passkey_default_primary,
                    statsScreen = SchemeStatSak.EventScreen.OTHER
                )
            }
        }

        class RestoreActionConfig(descriptionRes: Int, primaryTextRes: Int, statsScreen: SchemeStatSak.EventScreen) : ActionConfig(descriptionRes, primaryTextRes, statsScreen) {
            companion object {

                @JvmField
                val DEFAULT = RestoreActionConfig(
                    descriptionRes = R.string.vk_passkey_restore_description,
                    primaryTextRes = R.string.vk_passkey_restore_primary,
                    statsScreen = SchemeStatSak.EventScreen.OTHER
                )
            }
        }
    }

    /**
     * Unlike the action configs, the fallback config takes its own title, and it has no buttons or
     * stats screen.
     */
    class FallbackConfig(titleRes: Int, descriptionRes: Int) : PasskeyDialogConfig(titleRes, descriptionRes) {
        companion object {

            @JvmField
            val DEFAULT = FallbackConfig(
                titleRes = R.string.vk_passkey_fallback_title,
                descriptionRes = R.string.vk_passkey_fallback_description
            )
        }
    }
}
