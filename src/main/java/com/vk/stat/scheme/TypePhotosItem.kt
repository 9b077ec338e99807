/*
 * Click-event payload for photo screens: an owner id and navigation screen are required, and
 * twelve optional sub-event objects each map to their own JSON key. Nothing limits how many
 * sub-events are set at once; any that are null keep their default.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, and the generated equals and hashCode cover all fourteen of them, so
 * changing one after the object is put into a hash-based set or map changes its hash.
 */
data class TypePhotosItem(
    @SerializedName("owner_id")
    var ownerId: Long,
    @SerializedName("nav_screen")
    var navScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    @SerializedName("tabs_event")
    var tabsEvent: MobileOfficialAppsConPhotosStat.TabsEvent? = null,
    @SerializedName("picker_event")
    var pickerEvent: PickerEvent? = null,
    @SerializedName("tab_photos_event")
    var tabPhotosEvent: TabPhotosEvent? = null,
    @SerializedName("tab_albums_event")
    var tabAlbumsEvent: TabAlbumsEvent? = null,
    @SerializedName("photos_settings_event")
    var photosSettingsEvent: MobileOfficialAppsConPhotosStat.PhotosSettingsEvent? = null,
    @SerializedName("albums_settings_event")
    var albumsSettingsEvent: MobileOfficialAppsConPhotosStat.AlbumsSettingsEvent? = null,
    @SerializedName("archive_event")
    var archiveEvent: ArchiveEvent? = null,
    @SerializedName("album_details_event")
    var albumDetailsEvent: AlbumDetailsEvent? = null,
    @SerializedName("album_create_edit_event")
    var albumCreateEditEvent: AlbumCreateEditEvent? = null,
    @SerializedName("photo_viewer_event")
    var photoViewerEvent: PhotoViewerEvent? = null,
    @SerializedName("onboarding_event")
    var onboardingEvent: MobileOfficialAppsConPhotosStat.OnboardingEvent? = null,
    @SerializedName("photo_tags_event")
    var photoTagsEvent: PhotoTagsEvent? = null
) : SchemeStat.TypeClick.ClickEventSupertype
