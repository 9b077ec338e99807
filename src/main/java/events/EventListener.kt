package events

/** Hears the [Event2]s it was registered for. */
fun interface EventListener {
    fun onEvent(event: Event2)
}
