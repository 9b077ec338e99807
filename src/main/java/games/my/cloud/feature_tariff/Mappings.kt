package games.my.cloud.feature_tariff

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One shared instance, created on first use; SimpleDateFormat is not thread-safe.
 */
internal val viewDateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale.US) }

/**
 * Epoch millis as a day, e.g. "05.03.2024".
 */
fun Long.toDayString(): String = viewDateFormat.format(java.util.Date(this))

/**
 * Minutes as hours and minutes, e.g. 90 gives "1 h 30 min".
 */
fun Long.minutesToHumanTimeFormat(): String = "${this / 60} h ${this % 60} min"
