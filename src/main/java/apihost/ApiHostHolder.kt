package apihost

import android.os.Looper
import java.util.concurrent.ExecutorService

/**
 * The social API host the kit talks to. ThisApp.initVK fills it in: the current and the default
 * host, the setter that hands a new host to the API core, and the io executor that takes a switch
 * off the main thread. [setHost] is registered with the core's host listeners.
 */
object ApiHostHolder {

    @Volatile
    var host: String = ""

    @Volatile
    var defaultHost: String = ""

    var hostSetter: (String) -> Unit = {}

    lateinit var ioExecutorService: ExecutorService

    /**
     * On the main thread the switch is handed to the io executor. A host that is already current is
     * kept and the setter is not called again.
     */
    @JvmName("switchHost")
    fun setHost(url: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ioExecutorService.execute { setHost(url) }
            return
        }
        synchronized(this) {
            if (host != url) {
                host = url
                hostSetter(url)
            }
        }
    }
}
