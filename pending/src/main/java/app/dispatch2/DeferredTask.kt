/*
 * Runs one deferred action picked by `kind`: for 0 it copies whether the DropdownField input's
 * popup is showing into the field, both through `setPopupState` and the `popupShowing` property.
 * For any other kind it calls `c()` on a `G_2` target.
 */
package app.dispatch2

import com.vk.core.extensions.G_2

class DeferredTask(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val exposedListView = (target as DropdownField).input.isPopupShowing
                target.setPopupState(exposedListView)
                target.popupShowing = exposedListView
            }
            else -> {
                (target as G_2).c()
            }
        }
    }
}
