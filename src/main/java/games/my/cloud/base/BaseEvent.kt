package games.my.cloud.base

/**
 * A one-time event a screen's view model sends to its fragment.
 */
interface BaseEvent

typealias ScreenEvent = BaseEvent
