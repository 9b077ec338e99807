/*
 * Throttles D-pad key-downs from non-gamepad sources for list items. At the last completely
 * visible item it also turns DPAD_RIGHT into a scroll to the next item. All instances share one
 * timestamp. Consumed events return true, and everything else falls through to default handling.
 */
package ui.keynav

import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import timber.log.Timber

class KeyScrollListener(val position: Int, val recyclerView: WeakReference<RecyclerView>) : View.OnKeyListener {
    companion object {
        /**
         * Kept in the companion, so one key press throttles every item's listener.
         */
        var lastKeyTime = System.currentTimeMillis()
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if(event == null) {
            return false
        }
        // Gamepad input is never handled here.
        if (event.isFromSource(InputDevice.SOURCE_GAMEPAD)) {
            return false
        }

        when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP -> {
                        // Up/down within 100 ms of the last passed key is swallowed without
                        // updating the time. Keys at 0, 50 and 120 ms pass, swallow and pass.
                        if (System.currentTimeMillis() - lastKeyTime < 100) {
                            return true
                        }
                        lastKeyTime = System.currentTimeMillis()
                        return false
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // Scrolls only when this item is the last completely visible one. On an
                        // exception, control falls to the 200 ms throttle below.
                        if ((recyclerView.get()?.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == position) {
                            try {
                                recyclerView.get()?.smoothScrollToPosition(position + 1)
                                Timber.d("Scroll attempting scroll to ${position + 1}")
                                return true
                            } catch (e: Exception) {
                                Timber.d("Scroll Exception ${e.localizedMessage}")
                            }
                        }
                    }
                }
                // Other key-downs, and DPAD_RIGHT not consumed above, use a 200 ms window. A key
                // 150 ms after the last passed one is consumed, while one at 250 ms passes and
                // resets the time.
                if (System.currentTimeMillis() - lastKeyTime < 200) {
                    return true
                }
                lastKeyTime = System.currentTimeMillis()
            }
        }
        return false
    }
}
