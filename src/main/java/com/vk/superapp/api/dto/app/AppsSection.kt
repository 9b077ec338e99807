/*
 * Only scopes ViewType, an enum of five list and carousel display kinds.
 */
package com.vk.superapp.api.dto.app

class AppsSection {
    enum class ViewType {
        LIST_SIMPLE,
        CAROUSEL,
        LIST_CAROUSEL,
        CAROUSEL_BANNER_COLOR,
        CAROUSEL_BANNER_IMAGE,
    }
}
