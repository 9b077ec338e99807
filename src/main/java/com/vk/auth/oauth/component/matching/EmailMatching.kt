/*
 * Defines email matching as an availability check plus a matching run that reports Loading,
 * Success or Error through a callback and returns a Disposable for cancelling it.
 */
package com.vk.auth.oauth.component.matching

import android.app.Activity
import android.content.Context
import io.reactivex.rxjava3.disposables.Disposable
import models.EmailMatchingData

interface EmailMatching {
    sealed class MatchingState {
        class Loading : MatchingState()
        class Success : MatchingState()
        class Error(val throwable: Throwable) : MatchingState()
    }

    fun isAvailable(context: Context, data: EmailMatchingData?): Boolean

    fun startMatching(activity: Activity?, onStateChanged: (MatchingState) -> Unit): Disposable

    companion object {
        /**
         * Lazy, so the instance is created on first access; this factory always yields the stub.
         */
        val factory: Lazy<EmailMatching> = lazy {
            StubEmailMatching()
        }
    }
}
