package com.vk.stat.scheme

/**
 * A part of the analytics scheme. Nothing reads its types' members: each is a plain type with the
 * adapter the scheme's Gson ([GsonProvider]) registers for it.
 */
class MobileOfficialAppsProfileStat private constructor() {
    class AvatarEvent {
        class AvatarEventAdapter : SchemeTypeAdapter<AvatarEvent>(AvatarEvent::class.java)
    }
    class EditProfileEvent {
        class EditProfileEventAdapter : SchemeTypeAdapter<EditProfileEvent>(EditProfileEvent::class.java)
    }
}
