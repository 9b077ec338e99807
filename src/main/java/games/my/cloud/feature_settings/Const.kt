/*
 * Lazily created, shared formatter for day.month.year, 24-hour time strings.
 */
package games.my.cloud.feature_settings

import java.text.SimpleDateFormat
import java.util.Locale

val viewDateTimeFormat by lazy { SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.US) }
