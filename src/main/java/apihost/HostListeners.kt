package apihost

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners told of each API host that SuperappApiCore.setHost sets.
 */
class HostListeners(val context: Context) {
    val listeners: MutableList<(String) -> Unit> = CopyOnWriteArrayList()
}
