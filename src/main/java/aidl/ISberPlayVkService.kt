/*
 * Defines the binder interface that hands a token to a remote service together with a listener for
 * its answer. Proxy writes the interface token, the token string and the listener's binder, makes
 * a blocking call and rethrows any exception the far side reported. Stub reads the same items in
 * the same order, wraps the binder with IResponseListener.Stub.asInterface, calls sendToken and
 * then writes a no-exception reply. The answer itself arrives later on the listener, not in this
 * call's reply.
 */
package aidl

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * The partner TV platform's account service, in the shape of an AIDL interface: it takes a token
 * and answers on [IResponseListener].
 */
interface ISberPlayVkService : IInterface {

    fun sendToken(token: String, listener: IResponseListener)

    abstract class Stub : Binder(), ISberPlayVkService {

        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code != TRANSACTION_SEND_TOKEN) return super.onTransact(code, data, reply, flags)
            data.enforceInterface(DESCRIPTOR)
            // A null token string becomes empty here instead of reaching sendToken as null.
            sendToken(data.readString().orEmpty(), IResponseListener.Stub.asInterface(data.readStrongBinder()))
            reply?.writeNoException()
            return true
        }

        private class Proxy(private val remote: IBinder) : ISberPlayVkService {
            override fun asBinder(): IBinder = remote

            override fun sendToken(token: String, listener: IResponseListener) {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    data.writeString(token)
                    data.writeStrongBinder(listener.asBinder())
                    remote.transact(TRANSACTION_SEND_TOKEN, data, reply, 0)
                    // readException throws the exception the service wrote into the reply, if any.
                    // Without this call, a failure on the remote side would go unnoticed.
                    reply.readException()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }

        companion object {
            private const val DESCRIPTOR = "aidl.ISberPlayVkService"
            private const val TRANSACTION_SEND_TOKEN = IBinder.FIRST_CALL_TRANSACTION

            fun asInterface(binder: IBinder): ISberPlayVkService =
                binder.queryLocalInterface(DESCRIPTOR) as? ISberPlayVkService ?: Proxy(binder)
        }
    }
}
