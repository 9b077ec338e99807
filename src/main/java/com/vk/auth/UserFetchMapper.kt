package com.vk.auth

import android.content.Context
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.AuthValidator as AuthFlowConfig
import com.vk.auth.main.AuthValidator.UserEntry as ExchangeUserItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.schedulers.Schedulers

internal class UserFetchMapper(
    private val authManager: AuthValidator,
    private val context: Context
) : Function1<ExchangeUserItem, SingleSource<ExchangeUserItem>> {

    /**
     * loadUser runs on the io scheduler and only once the Single is subscribed.
     */
    override fun invoke(user: ExchangeUserItem): SingleSource<ExchangeUserItem> {
        return Single.fromCallable {
            loadUser(authManager, context, user)
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        private fun loadUser(
            authManager: AuthValidator,
            context: Context,
            user: ExchangeUserItem
        ): ExchangeUserItem {
            // This cast throws ClassCastException when authManager is not an AuthFlowConfig, which
            // fails the Single; otherwise the user is returned unchanged.
            with(user) {
                (authManager as AuthFlowConfig)
            }
            return user
        }
    }
}
