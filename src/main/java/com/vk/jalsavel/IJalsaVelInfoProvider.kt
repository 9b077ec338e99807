package com.vk.jalsavel

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * The service an installed app of the family offers to hand out silent tokens of its signed-in
 * users, in the shape of an AIDL interface.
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
                }
                TRANSACTION_EXTEND_TOKEN -> {
                    data.enforceInterface(DESCRIPTOR)
                    extendToken(data.readBundle(javaClass.classLoader))
                    reply?.writeNoException()
                }
                else -> return super.onTransact(code, data, reply, flags)
            }
            return true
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
            ): List<JalsaVelInfo> = transact(TRANSACTION_GET_INFO, {
                writeInt(appId)
                listOf(packageName, digestHash, uuid, token, clientDeviceId, clientExternalDeviceId).forEach(::writeString)
            }) { readParcelableList(ArrayList<JalsaVelInfo>(), JalsaVelInfo::class.java.classLoader) }

            override fun extendToken(bundle: Bundle?) = transact(TRANSACTION_EXTEND_TOKEN, { writeBundle(bundle) }) {}

            private fun <R> transact(code: Int, write: Parcel.() -> Unit, read: Parcel.() -> R): R {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    data.write()
                    remote.transact(code, data, reply, 0)
                    reply.readException()
                    return reply.read()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }

        companion object {
            private const val DESCRIPTOR = "com.vk.jalsavel.IJalsaVelInfoProvider"
            private const val TRANSACTION_GET_INFO = IBinder.FIRST_CALL_TRANSACTION
            private const val TRANSACTION_EXTEND_TOKEN = IBinder.FIRST_CALL_TRANSACTION + 1

            @JvmStatic
            fun asInterface(binder: IBinder?): IJalsaVelInfoProvider? =
                binder?.let { it.queryLocalInterface(DESCRIPTOR) as? IJalsaVelInfoProvider ?: Proxy(it) }
        }
    }
}
