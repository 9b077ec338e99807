/*
 * Finds other installed apps that expose a service for the anonymous-token signing action, binds
 * to each one and stores a single signed token. findSigningServices supplies the component list.
 * sign then runs one SignTokenCallable per component on a two-thread pool shared by every
 * instance, and it calls unbindAll to release the bindings before saving.
 */
package signtoken

import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import app.token.SignTokenProvider
import com.vk.api.external.anonymous.AnonymousTokenSigner
import strings.BoundServiceConnection
import strings.ServiceCallback
import storage.TokenStorage
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AnonymousTokenSignerConnection : BoundServiceConnection<SignTokenProvider>(), AnonymousTokenSigner {

    override fun getActionName(): String = "com.vk.signtoken.action.SIGN_ANONYMOUS_TOKEN"

    override fun bindProvider(receiver: ServiceCallback<SignTokenProvider>?, service: IBinder?) {
        // The raw binder is wrapped with Stub.asInterface and handed to the waiting callback. A
        // null receiver drops it.
        receiver?.service = SignTokenProvider.Stub.asInterface(service)
    }

    fun findSigningServices(): ArrayList<ComponentName> {
        // The app's own package is filtered out, so it never asks itself to sign.
        val resolveInfo = context.packageManager.queryIntentServices(Intent("com.vk.signtoken.action.SIGN_ANONYMOUS_TOKEN"), 0)
            .mapNotNull { it.serviceInfo }
            .filterNot { it.packageName == context.packageName }

        return ArrayList(resolveInfo.map { ComponentName(it.packageName, it.name) })
    }

    private val executor: ExecutorService = SHARED_EXECUTOR

    /**
     * Asks every signing service found, two at a time, and saves the first signed token; with no
     * service, or none that signs, the storage keeps its token.
     */
    override fun sign(storage: TokenStorage) {
        val answers = findSigningServices().map { executor.submit(SignTokenCallable(this, it, BIND_TIMEOUT_MS, BIND_DELAY_MS)) }
        // Each get blocks in list order, so the chosen token is the earliest listed success, not
        // the fastest. All tasks have finished before unbindAll runs.
        val signed = answers.map { it.get() }.firstOrNull { it.isSigned && !it.token.isNullOrEmpty() }
        unbindAll()
        signed?.token?.let { storage.saveToken(it) }
    }

    private companion object {
        const val BIND_TIMEOUT_MS = 3000L
        const val BIND_DELAY_MS = 20L
        /**
         * The pool sits in the companion, so sign calls from several instances share the same two
         * threads.
         */
        val SHARED_EXECUTOR: ExecutorService = Executors.newFixedThreadPool(2)
    }
}
