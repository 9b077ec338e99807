package tracking

/** What a sign-in observer reports its events to. */
interface EventTracker
