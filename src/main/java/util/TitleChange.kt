package util

import kotlinx.coroutines.yield

/**
 * The queue screen's title cycler suspends here between titles: other work on the main thread
 * runs first, and the cycler ends once its view's scope is cancelled.
 */
suspend fun awaitTitleChange() = yield()
