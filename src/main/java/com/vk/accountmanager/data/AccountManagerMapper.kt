/*
 * Maps SDK auth entries and stored account records into AccessCredentials lists, copying the same
 * five token fields from each; the output keeps the input order, and an empty input gives an empty
 * list.
 */
package com.vk.accountmanager.data

import app.accounts.AuthDataProvider.AuthDataInternal
import credentials.AccessCredentials

fun ArrayList<AuthDataInternal>.convertSdkAccounts(): ArrayList<AccessCredentials> {
    return map {
        AccessCredentials(
            accessToken = it.credentials.accessToken,
            secret = it.credentials.secret,
            userId = it.credentials.userId,
            expiresInSec = it.credentials.expiresInSec,
            createdMs = it.credentials.createdMs
        )
    }.toCollection(ArrayList())
}

/**
 * Records built by the sign-in constructor carry a zero lifetime and a zero creation time into the
 * credentials.
 */
fun List<AccountManagerData>.convertAccountDataList(): ArrayList<AccessCredentials> {
    return map {
        AccessCredentials(
            accessToken = it.accessToken,
            secret = it.secret,
            userId = it.uid,
            expiresInSec = it.expiresInSec,
            createdMs = it.createdMs
        )
    }.toCollection(ArrayList())
}
