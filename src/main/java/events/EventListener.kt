package events

/** Hears the [Event]s it was registered for. */
fun interface EventListener {
    fun onEvent(event: Event)
}
