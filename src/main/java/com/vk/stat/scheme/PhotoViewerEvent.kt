package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * События просмотра/действий с фотографией
 *
 * Поля:
 * contentType - Тип контента
 * photoViewerCommonInfoEvent - События просмотра/действий с фотографией
 * photoViewerEntrypoint - Точка входа в фотопросмотрщик
 */
data class PhotoViewerEvent(
    @SerializedName("photo_viewer_open_nav_screen")
    val photoViewerOpenNavScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    @SerializedName("content_type")
    val contentType: MobileOfficialAppsConPhotosStat.ContentType,
    @SerializedName("photo_viewer_common_info_event")
    val photoViewerCommonInfoEvent: MobileOfficialAppsConPhotosStat.PhotoViewerCommonInfoEvent? = null,
    @SerializedName("photo_viewer_detailed_info_event")
    val photoViewerDetailedInfoEvent: MobileOfficialAppsConPhotosStat.PhotoViewerDetailedInfoEvent? = null,
    @SerializedName("photo_viewer_entrypoint")
    val photoViewerEntrypoint: MobileOfficialAppsConPhotosStat.PhotoViewerEntrypoint? = null
)
