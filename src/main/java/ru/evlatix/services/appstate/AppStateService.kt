/*
 * Hand-written binder plumbing for the app-state service. Stub dispatches incoming transaction
 * codes to the interface methods, and Proxy turns each method into a transaction on a remote
 * binder. asInterface picks the local object when the binder lives in this process. Each
 * transaction carries the interface token and one string (a package name or null). Each reply
 * carries a no-exception marker and one string, which is non-null only for the version call.
 */
package ru.evlatix.services.appstate

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * The TV platform's app-state service, in the shape of an AIDL interface: apps register as running
 * in the background, leave, and are disposed of; it tells its version.
 */
interface AppStateService : IInterface {

    val versionForSdk: String?

    fun addStatusListener()

    fun removeStatusListener()

    fun disposeApp(packageName: String)

    fun registerBackgroundApp(packageName: String)

    fun unregisterBackgroundApp(packageName: String)

    fun removeProvider(packageName: String)

    abstract class Stub : Binder(), AppStateService {

        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Codes outside the seven this interface owns go to Binder's default handling.
            if (code !in FIRST..LAST) return super.onTransact(code, data, reply, flags)
            data.enforceInterface(DESCRIPTOR)
            // The string is read for every code, because Proxy always writes one; a null becomes
            // an empty string.
            val packageName = data.readString().orEmpty()
            // The range check leaves only REMOVE_PROVIDER for the else branch.
            val version = when (code) {
                VERSION -> versionForSdk
                ADD_LISTENER -> null.also { addStatusListener() }
                REMOVE_LISTENER -> null.also { removeStatusListener() }
                DISPOSE -> null.also { disposeApp(packageName) }
                REGISTER -> null.also { registerBackgroundApp(packageName) }
                UNREGISTER -> null.also { unregisterBackgroundApp(packageName) }
                else -> null.also { removeProvider(packageName) }
            }
            reply?.writeNoException()
            reply?.writeString(version)
            return true
        }

        private class Proxy(private val remote: IBinder) : AppStateService {
            override fun asBinder(): IBinder = remote

            override val versionForSdk: String? get() = call(VERSION, null)

            override fun addStatusListener() { call(ADD_LISTENER, null) }

            override fun removeStatusListener() { call(REMOVE_LISTENER, null) }

            override fun disposeApp(packageName: String) { call(DISPOSE, packageName) }

            override fun registerBackgroundApp(packageName: String) { call(REGISTER, packageName) }

            override fun unregisterBackgroundApp(packageName: String) { call(UNREGISTER, packageName) }

            override fun removeProvider(packageName: String) { call(REMOVE_PROVIDER, packageName) }

            private fun call(code: Int, packageName: String?): String? {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    data.writeString(packageName)
                    remote.transact(code, data, reply, 0)
                    // Rethrows an exception the remote side wrote into the reply, before the
                    // string is read.
                    reply.readException()
                    return reply.readString()
                } finally {
                    // Both parcels go back to the pool whether the transaction succeeded or threw.
                    reply.recycle()
                    data.recycle()
                }
            }
        }

        companion object {
            private const val DESCRIPTOR = "ru.evlatix.services.appstate.AppStateService"
            /**
             * Codes count up from the first user transaction code. A new method needs LAST moved
             * too, or onTransact hands its code to Binder.
             */
            private const val FIRST = IBinder.FIRST_CALL_TRANSACTION
            private const val VERSION = FIRST
            private const val ADD_LISTENER = FIRST + 1
            private const val REMOVE_LISTENER = FIRST + 2
            private const val DISPOSE = FIRST + 3
            private const val REGISTER = FIRST + 4
            private const val UNREGISTER = FIRST + 5
            private const val REMOVE_PROVIDER = FIRST + 6
            private const val LAST = REMOVE_PROVIDER

            /**
             * Returns the Stub itself when the binder is local, so calls skip parceling; otherwise
             * it wraps the binder in a Proxy.
             */
            fun asInterface(binder: IBinder): AppStateService =
                binder.queryLocalInterface(DESCRIPTOR) as? AppStateService ?: Proxy(binder)
        }
    }
}
