package com.vk.stat.scheme

/**
 * Photos part of the analytics scheme. Its types are only carried as fields of the photos
 * payloads; no caller reads a member of them.
 */
class MobileOfficialAppsConPhotosStat private constructor() {

    /** The kind of content a photos event concerns. */
    class ContentType

    class TabsEvent

    class PickerSelectionEvent

    class PickerUploadEvent

    class TabAlbumsNavigationEvent

    class TabAlbumsSingleItemActionEvent

    class PhotosSettingsEvent

    class AlbumsSettingsEvent

    class OnboardingEvent

    class PhotoViewerCommonInfoEvent

    class PhotoViewerDetailedInfoEvent

    class PhotoViewerEntrypoint

    class PhotoTagsCommonEvent

    class PhotoTagsDetailedEvent
}
