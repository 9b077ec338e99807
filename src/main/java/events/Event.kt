package events

/** An event handed to the [EventListener]s registered for it. */
open class Event
