/*
 * Stub implementation of email matching that is never available and fails at once.
 */
package com.vk.auth.oauth.component.matching

import android.app.Activity
import android.content.Context
import sdk.SilentAuthException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import models.EmailMatchingData

// Fallback used when no OAuth UI component is present: matching always reports an error.
internal class StubEmailMatching : EmailMatching {
    /**
     * Returns false whatever context or data is passed.
     */
    override fun isAvailable(context: Context, data: EmailMatchingData?): Boolean = false

    override fun startMatching(
        activity: Activity?,
        onStateChanged: (EmailMatching.MatchingState) -> Unit
    ): Disposable {
        // The Error state is delivered synchronously, so the callback runs before the caller
        // receives the Disposable.
        onStateChanged(EmailMatching.MatchingState.Error(SilentAuthException("OAuthUiComponent not found", 0)))
        // An empty CompositeDisposable is returned because nothing is in flight; disposing it does
        // nothing.
        return CompositeDisposable()
    }
}
