/*
 * Supplies the exchange-login screen with its saved accounts and answers its actions. loadUsers
 * reads the stored accounts off the main thread and drops the ids in usersToFilter. It maps each
 * one to a UserEntry with its avatar-cache index, keeps the selection by user id and pushes the
 * list to the view. If no account remains, it routes to the login screen instead. Removing an
 * account clears its stored items and reloads, and the terms and privacy actions open the matching
 * links.
 */
package com.vk.auth.init.exchange

import android.os.Bundle
import bridges.SuperappBridges
import com.vk.auth.init.carousel.BaseProfileCarouselPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.terms.TermsScreen
import com.vk.auth.utils.AuthUtils
import com.vk.core.extensions.parseUriOrFile
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.analytics.RegistrationStatFlowType
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import auth.model.UserEntry

open class ExchangeLoginPresenter(
        savedInstanceState: Bundle?,
        private val usersToFilter: List<UserId>
) : BaseProfileCarouselPresenter<ExchangeLoginView>(savedInstanceState), TermsScreen {

    override fun openTerms() {
        SuperappBridges.getLinksBridge().openUri(context, authModel.getTermsLink().parseUriOrFile())
    }

    override fun onUserSelected(index: Int, allUsers: List<UserEntry>) {
        // Removing an account: its stored items are cleared by user id, then the list is read
        // again so the view reflects the removal.
        val anonymUserId = allUsers[index].userId
        authValidator.clearItems(context, anonymUserId)

        loadUsers(false)

        // if there are still any users, update the view
        if (allUsers.size > 1) {
            view?.updateUsers(0, allUsers)
        }
    }

    fun loadUsers(needNotify: Boolean) {
        val disposable = authValidator.getItems(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { users ->
                    val allUsers = users.filter { !usersToFilter.contains(it.userId) }.map { exchangeUserItem ->
                        val userId = exchangeUserItem.userId
                        // The avatar index is looked up by the raw user id value, with -1 as the
                        // default when the cache has no entry.
                        val index = avatarCache.get(userId.value, -1)!!
                        UserEntry(
                                userId,
                                exchangeUserItem.exchangeToken,
                                exchangeUserItem.firstName,
                                exchangeUserItem.lastName,
                                exchangeUserItem.avatar,
                                exchangeUserItem.phone,
                                exchangeUserItem.email,
                                index,
                                exchangeUserItem.profileType,
                                exchangeUserItem.timestamp
                        )
                    }
                    // The position is looked up in the old list before it is replaced; if nothing
                    // was selected or the id is gone, it falls back to 0. Example: the selected
                    // user was at 2 and the new list has 2 entries, so 2 is out of range and index
                    // 1 is used.
                    val newSelectedItem = selectedUserId?.let {
                        this.users.withIndex().find { item -> item.value.userId == it }?.index
                    } ?: 0
                    this.users.clear()
                    this.users.addAll(allUsers)
                    if (this.users.isNotEmpty()) {
                        // Fall back to the last user if the previously selected position is out of range
                        val activeUserIndex = if (newSelectedItem < this.users.size) newSelectedItem else this.users.lastIndex
                        selectedUserId = this.users[activeUserIndex].userId
                        view?.showSelectedUserName(activeUserIndex, this.users)
                        view?.updateUsers(activeUserIndex, this.users)
                        fetchUserEntries()
                    } else {
                        // The switch to the login screen is posted to the main handler with a 10
                        // ms delay instead of being called from inside the subscriber.
                        AuthUtils.mainHandler.postDelayed({ onAllUsersRemoved() }, 10L)
                    }
                }
        // Registering the subscription lets the presenter's disposable tracking end it.
        addDisposable(disposable)
    }

    /** No saved account is left: the sign-in by login takes the screen's place. */
    open fun onAllUsersRemoved() = authRouter.openAuth(true)

    /**
     * Logs the login button and marks the flow as password-less; openAuth gets false here, whereas
     * the empty-list path passes true.
     */
    open fun onLoginClick() {
        statSender.sendElement(AuthStatSender.Screen.EXCHANGE_LOGIN, AuthStatSender.Status.EXCHANGE_LOGIN, AuthStatSender.Element.LOGIN_BUTTON)
        RegistrationStatParamsFactory.flowType = RegistrationStatFlowType.AUTH_WITHOUT_PASSWORD
        authRouter.openAuth(false)
    }

    override fun getScreen() = AuthStatSender.Screen.EXCHANGE_LOGIN

    override fun close() {
        // Closing the screen opens the privacy-policy link.
        SuperappBridges.getLinksBridge().openUri(context, authModel.getPrivacyLink().parseUriOrFile())
    }

}
