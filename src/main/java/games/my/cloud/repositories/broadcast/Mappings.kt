package games.my.cloud.repositories.broadcast

import app.broadcast.RepoBroadcast as BroadcastItem
import games.my.cloud.remotedata.dto.BroadcastResponse

/**
 * Преобразует сетевой [BroadcastResponse] в UI [BroadcastItem].
 *
 * Вернёт `null`, если рассылка не показывается (`isShow != true`).
 */
fun BroadcastResponse.toBroadcastViewItem(): BroadcastItem? =
  if (isShow == true) {
    // A missing message becomes an empty string, so a shown broadcast always has text.
    BroadcastItem(message = message.orEmpty())
  } else null
