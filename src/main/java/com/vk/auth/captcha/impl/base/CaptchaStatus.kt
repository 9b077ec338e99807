/*
 * Models the captcha's states as a sealed hierarchy in which every state carries the seconds left
 * before a refresh is allowed. Ready also holds a playing flag, and Checking holds the submitted
 * text. withRefreshCountdown returns a copy of the same state with only the countdown replaced, so
 * a timer tick changes the number without changing which state is shown.
 */
package com.vk.auth.captcha.impl.base

internal sealed class CaptchaStatus(
    open val refreshCountdown: Int
) {
    data class Inactive(override val refreshCountdown: Int) : CaptchaStatus(refreshCountdown) {
        override fun withRefreshCountdown(refreshCountdown: Int) = copy(refreshCountdown = refreshCountdown)
    }

    data class Loading(override val refreshCountdown: Int) : CaptchaStatus(refreshCountdown) {
        override fun withRefreshCountdown(refreshCountdown: Int) = copy(refreshCountdown = refreshCountdown)
    }

    data class LoadingError(override val refreshCountdown: Int) : CaptchaStatus(refreshCountdown) {
        override fun withRefreshCountdown(refreshCountdown: Int) = copy(refreshCountdown = refreshCountdown)
    }

    data class Ready(
        val isPlaying: Boolean,
        override val refreshCountdown: Int
    ) : CaptchaStatus(refreshCountdown) {
        override fun withRefreshCountdown(refreshCountdown: Int) = copy(refreshCountdown = refreshCountdown)
    }

    data class Checking(
        val input: String,
        override val refreshCountdown: Int
    ) : CaptchaStatus(refreshCountdown) {
        override fun withRefreshCountdown(refreshCountdown: Int) = copy(refreshCountdown = refreshCountdown)
    }

    /**
     * Each subclass implements this with its data-class copy, so other fields such as input or
     * isPlaying carry over unchanged.
     */
    abstract fun withRefreshCountdown(refreshCountdown: Int): CaptchaStatus
}
