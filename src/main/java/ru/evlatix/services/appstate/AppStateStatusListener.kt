package ru.evlatix.services.appstate

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

/**
 * Told when the TV platform's app-state service is connected, in the shape of an AIDL callback.
 */
interface AppStateStatusListener : IInterface {

    fun onAppStateConnected()

    abstract class Stub : Binder(), AppStateStatusListener {
        override fun asBinder(): IBinder = this
    }
}
