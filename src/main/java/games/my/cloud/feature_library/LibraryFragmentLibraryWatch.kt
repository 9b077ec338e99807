package games.my.cloud.feature_library

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

// Restores the saved scroll position once the content is measured, waiting at most two seconds.
internal suspend fun CoroutineScope.libraryWatch(isScreenReady: MutableState<Boolean>, scrollState: ScrollState, savedScrollPosition: MutableIntState) =
    withTimeout(2000L) {
        while (!isScreenReady.value) {
            // Int.MAX_VALUE means the content is not yet measured. It also waits until the saved
            // offset fits within maxValue.
            if (scrollState.maxValue != Int.MAX_VALUE
                && scrollState.maxValue >= savedScrollPosition.intValue
            ) {
                // A failed scroll leaves the flag false and retries after a short delay. Past 2000 ms,
                // withTimeout throws.
                runCatching {
                    scrollState.scrollBy(
                        (savedScrollPosition.intValue - scrollState.value).toFloat()
                    )
                    isScreenReady.value = true
                }.onFailure { delay(200L) }
            } else delay(200L)
        }
    }
