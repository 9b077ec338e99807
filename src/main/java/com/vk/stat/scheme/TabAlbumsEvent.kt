package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * События раздела альбомов в фотографиях
 *
 * Поля:
 * contentType - Тип контента
 * tabAlbumsNavigationEvent - Переходы по фотоальбомам
 * tabAlbumsSingleItemActionEvent - Действия над отдельным элементом
 */
data class TabAlbumsEvent(
    @SerializedName("content_type")
    val contentType: MobileOfficialAppsConPhotosStat.ContentType,
    @SerializedName("tab_albums_navigation_event")
    val tabAlbumsNavigationEvent: MobileOfficialAppsConPhotosStat.TabAlbumsNavigationEvent? = null,
    @SerializedName("tab_albums_single_item_action_event")
    val tabAlbumsSingleItemActionEvent: MobileOfficialAppsConPhotosStat.TabAlbumsSingleItemActionEvent? =
        null
)
