/*
 * Defines a one-method binder interface for signing an anonymous token. A Stub serves the call and
 * a Proxy makes it across processes. The Proxy writes the descriptor and the token string; the
 * Stub checks the descriptor and replies with a Bundle.
 */
package app.token

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/**
 * The service a helper app offers to sign anonymous tokens, in the shape of an AIDL interface: the
 * answer holds the token under "Token" and whether it was signed under "IsTokenSigned".
 */
interface SignTokenProvider : IInterface {

    fun signAnonymousToken(token: String?): Bundle

    abstract class Stub : Binder(), SignTokenProvider {

        init {
            // Registering this object under the descriptor lets asInterface find it directly
            // within the same process.
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code != TRANSACTION_SIGN) return super.onTransact(code, data, reply, flags)
            // The call fails unless the caller first wrote this same descriptor, as the Proxy
            // does.
            data.enforceInterface(DESCRIPTOR)
            val result = signAnonymousToken(data.readString())
            // The no-exception marker goes first because the Proxy reads it before reading the
            // Bundle.
            reply?.writeNoException()
            reply?.writeBundle(result)
            return true
        }

        private class Proxy(private val remote: IBinder) : SignTokenProvider {
            override fun asBinder(): IBinder = remote

            override fun signAnonymousToken(token: String?): Bundle {
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken(DESCRIPTOR)
                    data.writeString(token)
                    remote.transact(TRANSACTION_SIGN, data, reply, 0)
                    reply.readException()
                    // A null Bundle in the reply becomes an empty one.
                    return reply.readBundle(SignTokenProvider::class.java.classLoader) ?: Bundle()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }

        companion object {
            private const val DESCRIPTOR = "app.token.SignTokenProvider"
            private const val TRANSACTION_SIGN = IBinder.FIRST_CALL_TRANSACTION

            /**
             * A null binder gives null. A binder in this process is used directly, and any other
             * binder is wrapped in a Proxy.
             */
            fun asInterface(binder: IBinder?): SignTokenProvider? =
                binder?.let { it.queryLocalInterface(DESCRIPTOR) as? SignTokenProvider ?: Proxy(it) }
        }
    }
}
