package com.vk.auth

import android.view.ViewGroup
import com.vk.auth.utils.KeyboardObserverRegistry

/**
 * What each sign-in screen does when the keyboard opens (its height) or closes, kept under the
 * screen's root view. An entry is also the keyboard observer that runs it.
 */
object ConfigurationActions {

    private val entries = HashMap<ViewGroup, Entry>()

    operator fun get(view: ViewGroup): Entry? = entries[view]

    operator fun set(view: ViewGroup, entry: Entry) {
        entries[view] = entry
    }

    fun remove(view: ViewGroup): Entry? = entries.remove(view)

    class Entry(
        val view: ViewGroup,
        val onSizeChanged: ((Int) -> Unit)?,
        val onCollapsed: (() -> Unit)?
    ) : KeyboardObserverRegistry.Observer {

        override fun onHeightChanged(height: Int) {
            onSizeChanged?.invoke(height)
        }

        override fun onHidden() {
            onCollapsed?.invoke()
        }
    }
}
