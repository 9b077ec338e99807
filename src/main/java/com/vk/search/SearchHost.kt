package com.vk.search

/**
 * A search screen as ConsumerWrapper's last kind names it: a value it hears refreshes the screen's
 * view. Nothing in the first commit makes one.
 */
interface SearchHost {
    val view: SearchView

    interface SearchView {
        fun update()
    }
}
