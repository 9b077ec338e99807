/*
 * Turns an IBinder into AppStateService via Stub.asInterface; AppStateManagerImpl's default
 * converter.
 */
package ru.evlatix.services.appstate

import android.os.IBinder

internal object BinderHelper : (IBinder) -> AppStateService {
    override fun invoke(binder: IBinder): AppStateService =
        AppStateService.Stub.asInterface(binder)
}
