package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Click payload for the photos section. ownerId and navScreen must always be given. Every event
 * field is optional and stays null unless set. All fields are var, so a caller can fill in events
 * after construction.
 */
data class TypePhotosItem(
    @JsonKey("owner_id")
    var ownerId: Long,
    @JsonKey("nav_screen")
    var navScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    @JsonKey("tabs_event")
    var tabsEvent: MobileOfficialAppsConPhotosStat.TabsEvent? = null,
    @JsonKey("picker_event")
    var pickerEvent: PickerEvent? = null,
    @JsonKey("tab_photos_event")
    var tabPhotosEvent: TabPhotosEvent? = null,
    @JsonKey("tab_albums_event")
    var tabAlbumsEvent: TabAlbumsEvent? = null,
    @JsonKey("photos_settings_event")
    var photosSettingsEvent: MobileOfficialAppsConPhotosStat.PhotosSettingsEvent? = null,
    @JsonKey("albums_settings_event")
    var albumsSettingsEvent: MobileOfficialAppsConPhotosStat.AlbumsSettingsEvent? = null,
    @JsonKey("archive_event")
    var archiveEvent: ArchiveEvent? = null,
    @JsonKey("album_details_event")
    var albumDetailsEvent: AlbumDetailsEvent? = null,
    @JsonKey("album_create_edit_event")
    var albumCreateEditEvent: AlbumCreateEditEvent? = null,
    @JsonKey("photo_viewer_event")
    var photoViewerEvent: PhotoViewerEvent? = null,
    @JsonKey("onboarding_event")
    var onboardingEvent: MobileOfficialAppsConPhotosStat.OnboardingEvent? = null,
    @JsonKey("photo_tags_event")
    var photoTagsEvent: PhotoTagsEvent? = null
) : SchemeStat.TypeClick.ClickEventSupertype
