package app.ui

/** What [app.dispatch2.ActionRunnable]'s last kind resets; only the call it makes. */
interface StateHolder {
    fun setState(state: Boolean)
}
