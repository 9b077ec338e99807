/*
 * Fills a game session row with the session id, game name, start time and duration. On a row click
 * it copies the id's digits to the clipboard and stores them as the session number in
 * PlanCancelPreferences.
 */
package games.my.cloud.feature_settings.adelegates

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast

import games.my.cloud.feature_settings.R
import games.my.cloud.feature_settings.databinding.ItemGameSessionBinding
import games.my.cloud.interfaces.PlanCancelPreferences

import binding.AdapterItem

class SessionsHistoryBinder(
    private val adapter: AdapterItem<SessionsHistoryItem, ItemGameSessionBinding>,
    private val preferences: PlanCancelPreferences
) :
    () -> Unit {

    override fun invoke() {
        adapter.binding.sessionId.text = adapter.item.id
        adapter.binding.gameName.text = adapter.item.name
        adapter.binding.sessionStart.text = adapter.item.startTime
        adapter.binding.duration.text = adapter.item.duration
        adapter.binding.root.setOnClickListener {
            // Copy the digits of the session id and remember them as the session number
            val clipboard = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the digits of id reach the clipboard, so "#12-34" becomes "1234"; the clip
            // label comes from the cloud_session_id string.
            val clip = ClipData.newPlainText(adapter.context.getString(R.string.cloud_session_id), adapter.item.id.filter { it.isDigit() })
            clipboard.setPrimaryClip(clip)

            // The toast shows only up to API 32 (S_V2); from API 33 the system shows its own
            // confirmation when an app copies to the clipboard.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                Toast.makeText(adapter.context, R.string.text_copied_to_clipboard, Toast.LENGTH_LONG).show()
            }

            // The same digit filter is parsed as a Long. An id with no digits gives "", and too
            // many digits overflow; both yield null and store 0.
            preferences.setSessionNumber(adapter.item.id.filter { it.isDigit() }.toLongOrNull() ?: 0L)
        }
    }
}
