/*
 * Pairs an activity with a callback that receives an Observable of AuthAccount.
 */
package com.vk.auth.handlers

import androidx.fragment.app.FragmentActivity
import account.AuthAccount
import io.reactivex.rxjava3.core.Observable

class AuthActionHolder(
    val activity: FragmentActivity,
    val authAction: (Observable<AuthAccount>) -> Unit
)
