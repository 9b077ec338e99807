/*
 * Defines a one-method binder callback and both of its ends. Stub is the receiving side: it
 * registers itself under DESCRIPTOR, and in onTransact it unpacks the incoming transaction into a
 * call to onSendTokenResponse. Proxy is the sending side: it packs the response into a parcel and
 * sends it one-way over the remote binder. asInterface picks between the two, returning the local
 * object when the binder lives in this process and a Proxy otherwise.
 */
package aidl

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * The callback the partner TV service answers a sent token on, in the shape of an AIDL interface.
 */
interface IResponseListener : IInterface {

    fun onSendTokenResponse(sendTokenResponseDto: SendTokenResponseDto?)

    abstract class Stub : Binder(), IResponseListener {

        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Any other code goes to Binder's own handling, which answers interface queries and
            // rejects unknown codes.
            if (code != TRANSACTION_RESPONSE) return super.onTransact(code, data, reply, flags)
            data.enforceInterface(DESCRIPTOR)
            onSendTokenResponse(data.readParcelable(SendTokenResponseDto::class.java.classLoader, SendTokenResponseDto::class.java))
            return true
        }

        private class Proxy(private val remote: IBinder) : IResponseListener {
            override fun asBinder(): IBinder = remote

            override fun onSendTokenResponse(sendTokenResponseDto: SendTokenResponseDto?) {
                val data = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    data.writeParcelable(sendTokenResponseDto, 0)
                    // FLAG_ONEWAY makes the call return without waiting and passes no reply
                    // parcel, which is why Stub writes no reply.
                    remote.transact(TRANSACTION_RESPONSE, data, null, IBinder.FLAG_ONEWAY)
                } finally {
                    data.recycle()
                }
            }
        }

        companion object {
            private const val DESCRIPTOR = "aidl.IResponseListener"
            private const val TRANSACTION_RESPONSE = IBinder.FIRST_CALL_TRANSACTION

            fun asInterface(binder: IBinder): IResponseListener =
                binder.queryLocalInterface(DESCRIPTOR) as? IResponseListener ?: Proxy(binder)
        }
    }
}
