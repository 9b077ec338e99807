package games.my.cloud.repositories.broadcast

import app.broadcast.RepoBroadcast
import games.my.cloud.remotedata.dto.BroadcastResponse

/**
 * Преобразует сетевой [BroadcastResponse] в UI [RepoBroadcast].
 *
 * Вернёт `null`, если рассылка не показывается (`isShow != true`).
 */
fun BroadcastResponse.toBroadcastViewItem(): RepoBroadcast? =
  if (isShow == true) {
    // A missing message becomes an empty string, so a shown broadcast always has text.
    RepoBroadcast(message = message.orEmpty())
  } else null
