/*
 * Account-counters predicate that accepts every input and always returns true.
 */
package com.vk.auth.extendtoken

import account.dto.AccountCounters

internal object AlwaysTrueValidator : (AccountCounters) -> Boolean {
    override fun invoke(p1: AccountCounters): Boolean {
        return true
    }
}
