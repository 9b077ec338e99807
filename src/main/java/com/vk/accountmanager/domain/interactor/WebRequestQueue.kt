package com.vk.accountmanager.domain.interactor

import com.vk.accountmanager.data.AccountManagerData

/** Orders the system's accounts as the app listed them (by ordinal). */
internal class WebRequestQueue : Comparator<AccountManagerData> {
    override fun compare(a: AccountManagerData, b: AccountManagerData): Int = a.ordinal.compareTo(b.ordinal)
}
