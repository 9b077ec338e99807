/*
 * Names the two banner ad kinds: a plain banner and a portlet banner.
 */
package com.vk.superapp.api.dto.ad

enum class BannerAdType {
    BANNER,
    BANNER_PORTLET,
}
