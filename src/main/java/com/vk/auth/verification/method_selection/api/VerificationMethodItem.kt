/*
 * Models the entries of a verification method list as an immutable sealed hierarchy. RestoreType
 * holds only a title, a priority and an accessibility description, while every DetailedMethodItem
 * subtype also carries info text, an icon resource id and a timeout in seconds. Because both
 * levels are sealed, a when over VerificationMethodItem or DetailedMethodItem can be exhaustive
 * without an else branch. Timeouts change only through withTimeoutSeconds, which each subtype
 * answers with a data class copy, so an updated item is a new object and the old one stays as it
 * was.
 */
package com.vk.auth.verification.method_selection.api

/**
 * Subclasses override title and priority with their own constructor properties and pass the same
 * values up, so reading them through the base type or through the subtype gives the same result.
 */
sealed class VerificationMethodItem(open val title: String, open val priority: Int) {

    /**
     * Has no icon, info or timeout, so it is not a DetailedMethodItem and has no
     * withTimeoutSeconds.
     */
    data class RestoreType(
        override val title: String,
        override val priority: Int,
        val descriptionForTalkback: String
    ) : VerificationMethodItem(title, priority)

    /**
     * All eight subtypes declare the same six fields, and as data classes their equals and
     * hashCode compare every one of them, so two items that differ only in timeoutSeconds are not
     * equal.
     */
    sealed class DetailedMethodItem(
        override val title: String,
        override val priority: Int,
        open val descriptionForTalkback: String,
        open val info: String,
        open val iconResId: Int,
        open val timeoutSeconds: Int,
    ) : VerificationMethodItem(title, priority) {

        data class CallReset(
            override val title: String,
            override val priority: Int,
            override val descriptionForTalkback: String,
            override val info: String,
            override val iconResId: Int,
            override val timeoutSeconds: Int,
        ) : DetailedMethodItem(title, priority, descriptionForTalkback, info, iconResId, timeoutSeconds) {
            /**
             * copy keeps the runtime subtype, so the result is still a CallReset even though the
             * declared return type is DetailedMethodItem.
             */
            override fun withTimeoutSeconds(timeoutSeconds: Int): DetailedMethodItem =
                copy(timeoutSeconds = timeoutSeconds)
        }

        data class AppGeneratorType(
            override val title: String,
            override val priority: Int,
            override val descriptionForTalkback: String,
            override val info: String,
            override val iconResId: Int,
            override val timeoutSeconds: Int,
        ) : DetailedMethodItem(title, priority, descriptionForTalkback, info, iconResId, timeoutSeconds) {
            override fun withTimeoutSeconds(timeoutSeconds: Int): DetailedMethodItem =
                copy(timeoutSeconds = timeoutSeconds)
        }

        data class PushType(
            override val title: String,
            override val priority: Int,
            override val descriptionForTalkback: String,
            override val info: String,
            override val iconResId: Int,
            override val timeoutSeconds: Int,
        ) : DetailedMethodItem(title, priority, descriptionForTalkback, info, iconResId, timeoutSeconds) {
            override fun withTimeoutSeconds(timeoutSeconds: Int): DetailedMethodItem =
                copy(timeoutSeconds = timeoutSeconds)
        }

        data class ReserveType(
            override val title: String,
            override val priority: Int,
            override val descriptionForTalkback: String,
            override val info: String,
            override val iconResId: Int,
            override val timeoutSeconds: Int,
        ) : DetailedMethodItem(title, priority, descriptionForTalkback, info, iconResId, timeoutSeconds) {
            override fun withTimeoutSeconds(timeoutSeconds: Int): DetailedMethodItem =
                copy(timeoutSeconds = timeoutSeconds)
        }

        data class PasswordType(
            override val title: String,
            override val priority: Int,
            override val descriptionForTalkback: String,
            override val info: String,
            override val iconResId: Int,
            override val timeoutSeconds: Int,
        ) : DetailedMethodItem(title, priority, descriptionForTalkback, info, iconResId, timeoutSeconds) {
            override fun withTimeoutSeconds(timeoutSeconds: Int): DetailedMethodItem =
                copy(timeoutSeconds = timeoutSeconds)
        }

        data class PasskeyType(
            override val title: String,
            override val priority: Int,
            override val descriptionForTalkback: String,
            override val info: String,
            override val iconResId: Int,
            override val timeoutSeconds: Int,
        ) : DetailedMethodItem(title, priority, descriptionForTalkback, info, iconResId, timeoutSeconds) {
            override fun withTimeoutSeconds(timeoutSeconds: Int): DetailedMethodItem =
                copy(timeoutSeconds = timeoutSeconds)
        }

        data class Sms(
            override val title: String,
            override val priority: Int,
            override val descriptionForTalkback: String,
            override val info: String,
            override val iconResId: Int,
            override val timeoutSeconds: Int,
            ) : DetailedMethodItem(title, priority, descriptionForTalkback, info, iconResId, timeoutSeconds) {
            /**
             * For example, an Sms with timeoutSeconds 0 given withTimeoutSeconds(60) returns a new
             * Sms with 60 and every other field unchanged, while the receiver still holds 0.
             */
            override fun withTimeoutSeconds(timeoutSeconds: Int): DetailedMethodItem =
                copy(timeoutSeconds = timeoutSeconds)
        }

        data class EmailType(
            override val title: String,
            override val priority: Int,
            override val descriptionForTalkback: String,
            override val info: String,
            override val iconResId: Int,
            override val timeoutSeconds: Int,
        ): DetailedMethodItem(title, priority, descriptionForTalkback, info, iconResId, timeoutSeconds) {
            override fun withTimeoutSeconds(timeoutSeconds: Int): DetailedMethodItem =
                copy(timeoutSeconds = timeoutSeconds)
        }

        /**
         * Every concrete subtype must implement this, so a subtype added to this sealed class does
         * not compile until it supplies its own copy-based version.
         */
        abstract fun withTimeoutSeconds(timeoutSeconds: Int): DetailedMethodItem
    }
}
