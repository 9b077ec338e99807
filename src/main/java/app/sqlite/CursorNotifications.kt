/*
 * Static wrappers over a Cursor's notification URI list; the getter throws NullPointerException if
 * the cursor returns null.
 */
package app.sqlite

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

object CursorNotifications {
  @JvmStatic
  fun getNotificationUris(cursor: Cursor): List<Uri> =
      cursor.notificationUris!!

  @JvmStatic
  fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
    cursor.setNotificationUris(cr, uris)
  }
}
