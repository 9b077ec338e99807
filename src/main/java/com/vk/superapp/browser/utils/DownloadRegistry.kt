package com.vk.superapp.browser.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Downloads a page's file through the device's download manager into the public downloads folder.
 */
object DownloadRegistry {

    private const val POLL_INTERVAL_MS = 500L

    /** The downloads running now: the manager's id and the file's name; [RemoveEntryTask] drops one once it ends. */
    @JvmField
    val downloads = java.util.concurrent.ConcurrentHashMap<Long, String>()

    /**
     * Emits once, when the download of [url] as [filename] ends: (true, 100) when it is saved,
     * (false, the manager's reason code) when it failed or was removed.
     */
    fun observeDownload(context: Context, url: String, filename: String): Observable<Pair<Boolean, Int>> {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return Observable.fromCallable {
            manager.enqueue(
                DownloadManager.Request(Uri.parse(url))
                    .setTitle(filename)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, java.io.File(filename).name)
            ).also { downloads[it] = filename }
        }.flatMap { id ->
            Observable.interval(POLL_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .concatMapMaybe { Maybe.fromCallable { finalState(manager, id) } }
                .take(1)
                .doFinally(RemoveEntryTask(id))
        }
    }

    /** The download's end state, null while it is still pending, running or paused. */
    private fun finalState(manager: DownloadManager, id: Long): Pair<Boolean, Int>? {
        val cursor = manager.query(DownloadManager.Query().setFilterById(id)) ?: return false to DownloadManager.ERROR_UNKNOWN
        cursor.use {
            if (!it.moveToFirst()) return false to DownloadManager.ERROR_UNKNOWN
            return when (it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_SUCCESSFUL -> true to 100
                DownloadManager.STATUS_FAILED -> false to it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                else -> null
            }
        }
    }
}
