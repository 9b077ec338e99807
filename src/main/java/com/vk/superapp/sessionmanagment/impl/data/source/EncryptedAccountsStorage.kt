package com.vk.superapp.sessionmanagment.impl.data.source

import android.content.SharedPreferences
import stat.SessionStatInteractor

/**
 * The accounts store over encrypted preferences: the same list as [AuthorizedAccountsStorage]
 * keeps, in a file whose values are encrypted.
 */
class EncryptedAccountsStorage(
    prefs: SharedPreferences,
    statInteractor: SessionStatInteractor
) : AuthorizedAccountsStorage(prefs, statInteractor), SourceExecutor
