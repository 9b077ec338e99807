package com.vk.api.generated.users.dto

/** The user fields a users.get call asks for ("fields"), by their names in the social API. */
enum class UsersFieldsDto(
    val value: String,
) {
    CITY("city"),
    SEX("sex"),
    COUNTRY("country"),
    PHOTO("photo"),
    PHOTO_50("photo_50"),
    PHOTO_100("photo_100"),
    PHOTO_200("photo_200"),
    PHOTO_400("photo_400"),
    PHOTO_BASE("photo_base"),
    PHOTO_MAX_ORIG("photo_max_orig"),
    TIMEZONE("timezone"),
    BDATE("bdate"),
    BDATE_VISIBILITY("bdate_visibility"),
    FIRST_NAME_NOM("first_name_nom"),
    LAST_NAME_NOM("last_name_nom"),
}
