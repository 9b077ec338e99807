/*
 * Describes saved accounts as UserEntry values and serves them from the shared
 * ExchangeTokenInfoRequests.savedUsers map, locking on that map for every access. getItems copies
 * the map's values into a list only when subscribed, and clearItems removes one user by id; EMPTY
 * keeps these defaults as they stand.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoRequests
import io.reactivex.rxjava3.core.Observable
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

interface AuthValidator {

    data class UserEntry(
        val userId: UserId,
        val firstName: String,
        val lastName: String?,
        val phone: String?,
        val email: String?,
        val avatar: String?,
        val exchangeToken: String,
        val loggedIn: Boolean,
        val profileType: AccountProfileType
    ) {

        /**
         * Declared in the body, so timestamp is not a constructor property and is left out of
         * equals, hashCode and toString.
         */
        var timestamp: Long = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserEntry) return false
            if (userId != other.userId) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (phone != other.phone) return false
            if (email != other.email) return false
            if (avatar != other.avatar) return false
            if (exchangeToken != other.exchangeToken) return false
            if (loggedIn != other.loggedIn) return false
            if (profileType != other.profileType) return false
            return true
        }

        /**
         * Folds the fields in declaration order with multiplier 31, a null field counting as 0, so
         * entries equal by equals get equal hashes.
         */
        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + (lastName?.hashCode() ?: 0)
            result = 31 * result + (phone?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (avatar?.hashCode() ?: 0)
            result = 31 * result + exchangeToken.hashCode()
            result = 31 * result + loggedIn.hashCode()
            result = 31 * result + profileType.hashCode()
            return result
        }

        /**
         * The exchange token is printed in full.
         */
        override fun toString(): String {
            return "UserEntry(userId=$userId, firstName=$firstName, lastName=$lastName, " +
                "phone=$phone, email=$email, " +
                "avatar=$avatar, exchangeToken=$exchangeToken, " +
                "loggedIn=$loggedIn, profileType=$profileType)"
        }
    }

    /** Told when the info of a signed-in account's exchange token has been saved; nothing by default. */
    fun onExchangeTokenInfoSaved(context: Context) {}

    /** The exchange users saved on this device, the latest of each. */
    fun getItems(context: Context): Observable<List<UserEntry>> =
        Observable.fromCallable { synchronized(ExchangeTokenInfoRequests.savedUsers) { ExchangeTokenInfoRequests.savedUsers.values.toList() } }

    /** Forgets the saved exchange user [userId]. */
    fun clearItems(context: Context, userId: UserId) {
        // Locks the same map as getItems, so a removal does not overlap the copy made there; an
        // unknown userId leaves the map unchanged.
        synchronized(ExchangeTokenInfoRequests.savedUsers) { ExchangeTokenInfoRequests.savedUsers.remove(userId) }
    }

    companion object {
        /**
         * Keeps every default body, so it still reads and clears the shared saved users.
         */
        val EMPTY: AuthValidator = object : AuthValidator {}
    }
}
