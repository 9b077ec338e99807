package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

/**
 * The flow's latest value as Compose state, starting from initial until the flow emits.
 */
@Composable
fun <T> rememberCollectedState(flow: Flow<T>, initial: T): State<T> = flow.collectAsState(initial)
