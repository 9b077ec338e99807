package games.my.cloud.feature_tariff

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One shared instance, created on first use; SimpleDateFormat is not thread-safe.
 */
internal val viewDateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale.US) }
