package com.vk.jalsavel

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * The service another app of the family offers (action "com.vk.jalsavel.action.GET_INFO"), in the
 * shape of an AIDL interface: the silent tokens of its signed-in users for the asking app, and the
 * extension of one of them.
 */
interface IJalsaVelInfoProvider : IInterface {

    fun getJalsaVelInfo(
        appId: Int,
        packageName: String?,
        digestHash: String?,
        uuid: String?,
        token: String?,
        clientDeviceId: String?,
        clientExternalDeviceId: String?
    ): List<JalsaVelInfo>

    fun extendToken(bundle: Bundle?)

    abstract class Stub : Binder(), IJalsaVelInfoProvider {

        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            when (code) {
                TRANSACTION_GET_INFO -> {
                    data.enforceInterface(DESCRIPTOR)
                    val result = getJalsaVelInfo(
                        data.readInt(), data.readString(), data.readString(), data.readString(),
                        data.readString(), data.readString(), data.readString()
                    )
                    reply?.writeNoException()
                    reply?.writeParcelableList(result, 0)
                    return true
                }
                TRANSACTION_EXTEND -> {
                    data.enforceInterface(DESCRIPTOR)
                    extendToken(data.readBundle(IJalsaVelInfoProvider::class.java.classLoader))
                    reply?.writeNoException()
                    return true
                }
            }
            return super.onTransact(code, data, reply, flags)
        }

        private class Proxy(private val remote: IBinder) : IJalsaVelInfoProvider {

            override fun asBinder(): IBinder = remote

            override fun getJalsaVelInfo(
                appId: Int,
                packageName: String?,
                digestHash: String?,
                uuid: String?,
                token: String?,
                clientDeviceId: String?,
                clientExternalDeviceId: String?
            ): List<JalsaVelInfo> = transact(TRANSACTION_GET_INFO, { data ->
                data.writeInt(appId)
                listOf(packageName, digestHash, uuid, token, clientDeviceId, clientExternalDeviceId).forEach(data::writeString)
            }) { reply -> reply.readParcelableList(ArrayList<JalsaVelInfo>(), JalsaVelInfo::class.java.classLoader) }

            override fun extendToken(bundle: Bundle?) = transact(TRANSACTION_EXTEND, { it.writeBundle(bundle) }) { }

            private fun <R> transact(code: Int, write: (Parcel) -> Unit, read: (Parcel) -> R): R {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    write(data)
                    remote.transact(code, data, reply, 0)
                    reply.readException()
                    return read(reply)
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }

        companion object {
            private const val DESCRIPTOR = "com.vk.jalsavel.IJalsaVelInfoProvider"
            private const val TRANSACTION_GET_INFO = IBinder.FIRST_CALL_TRANSACTION
            private const val TRANSACTION_EXTEND = IBinder.FIRST_CALL_TRANSACTION + 1

            @JvmStatic
            fun asInterface(binder: IBinder?): IJalsaVelInfoProvider? =
                binder?.let { it.queryLocalInterface(DESCRIPTOR) as? IJalsaVelInfoProvider ?: Proxy(it) }
        }
    }
}
