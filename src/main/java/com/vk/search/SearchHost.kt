package com.vk.search

/**
 * A search screen as ConsumerWrapper's last kind names it: a value it hears refreshes the screen's
 * view.
 */
interface SearchHost {
    val view: SearchView

    interface SearchView {
        fun update()
    }
}
